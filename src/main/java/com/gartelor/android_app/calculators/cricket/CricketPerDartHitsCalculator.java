/*
 * Tallies the summed hit count and the number of darts seen for each of the three dart positions
 * within a throw, so callers can compare hits by position.
 */
package com.gartelor.android_app.calculators.cricket;

import com.crashlytics.android.Crashlytics;
import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasStackedBarResult;
import com.gartelor.android_app.statistics.cricket.CricketDartStatistics;

@AutoFactory(className = "CricketPerDartHitsCalculatorFactory")
public class CricketPerDartHitsCalculator implements CricketDartStatisticsCalculator, HasStackedBarResult {
    public static final String TAG = "DartHitsCalc";

    // per dart position in the throw: [0] = summed hits, [1] = number of darts
    public int[][] hitsPerDart;



    public CricketPerDartHitsCalculator() {
        hitsPerDart = new int[3][2];
    }

    @Override
    public int[][] getResult() {
        // Returns the live array, so later process calls keep changing what callers hold.
        return hitsPerDart;
    }

    @Override
    public void process(CricketDartStatistics dart) {
        // Positions past index 2 are reported as a non-fatal exception and dropped, so only
        // indexes 0 to 2 reach the array; e.g. a dart at index 1 with 2 hits turns row 1 from
        // {3,2} into {5,3}.
        if (dart.getDartCountThrow() > 2){
            Crashlytics.logException(new RuntimeException("Dart is 4. Dart in Throw:\n" + dart.serialize()));
        } else {
            hitsPerDart[dart.getDartCountThrow()][0] += dart.getNumHits();
            hitsPerDart[dart.getDartCountThrow()][1]++;
        }
    }
}
