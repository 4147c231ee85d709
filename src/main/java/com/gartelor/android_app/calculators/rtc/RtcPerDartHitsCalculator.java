/*
 * Tallies hits and attempts by dart position within a throw into a three-row table that getResult
 * returns. Darts whose position is above 2 are reported to Crashlytics and left uncounted.
 */
package com.gartelor.android_app.calculators.rtc;

import com.crashlytics.android.Crashlytics;
import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasStackedBarResult;
import com.gartelor.android_app.statistics.rtc.RtcDartStatistics;

@AutoFactory(className = "RtcPerDartHitsCalculatorFactory")
public class RtcPerDartHitsCalculator implements RtcDartStatisticsCalculator, HasStackedBarResult {

    public static final String TAG = "DartHitsCalc";
    // Per dart in a throw: [0] = hits, [1] = attempts
    public int[][] hitsPerDart = new int[3][2];


    @Override
    public int[][] getResult() {
        return hitsPerDart;
    }

    @Override
    public void process(RtcDartStatistics statistics) {
        // Positions are used as zero-based row indexes, so a position above 2 has no row.
        if (statistics.getDartCountThrow() > 2) {
            Exception ex = new RuntimeException("Dart is 4. Dart in Throw:\n" + statistics.serialize());
            Crashlytics.logException(ex);
            return;
        }
        if(statistics.isHit()){
            hitsPerDart[statistics.getDartCountThrow()][0]++;
        }
        // Every accepted dart counts as an attempt, hit or miss: a hit with the second dart turns
        // row 1 from {0,0} into {1,1}.
        hitsPerDart[statistics.getDartCountThrow()][1]++;
    }



}
