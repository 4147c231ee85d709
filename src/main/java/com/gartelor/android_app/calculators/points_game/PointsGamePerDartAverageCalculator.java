/*
 * Accumulates, for each dart position within a throw, the points scored and the number of darts
 * thrown, so the average for position i is dartTotals[i][0] / dartTotals[i][1]. process is called
 * once per dart, and getResult returns the live array, so later calls keep changing what a caller
 * holds.
 */
package com.gartelor.android_app.calculators.points_game;

import com.crashlytics.android.Crashlytics;
import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasStackedBarResult;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;

import ui.format.FormatHelper;

@AutoFactory(className = "PointsGamePerDartAverageCalculatorFactory")
public class PointsGamePerDartAverageCalculator implements PointsGameDartStatisticsCalculator, HasStackedBarResult {
    public static final String TAG = "DartAverageCalc";
    /**
     * Rows 0 to 2 are dart positions; column 0 sums points and column 1 counts darts.
     */
    public int[][] dartTotals = new int[3][2]; // Points, count

    @Override
    public int[][] getResult() {
        return dartTotals;
    }

    @Override
    public void process(PointsGameDartStatistics dartStatistics) {
        // Positions above 2 have no row, so they are logged and dropped instead of indexing past
        // the array.
        if (dartStatistics.getDartCountThrow() > 2) {
            Crashlytics.logException(
                    new RuntimeException(FormatHelper.newBuilderWith("Dart is 4. Dart in Throw:\n")
                            .append(dartStatistics.serialize())
                            .toString()));
            return;
        }
        int dartPoints = 0;
        // Invalid or no-score darts add 0 points but are still counted, which lowers the average;
        // a modifier of 3 on 20 points adds 3 * 20 = 60.
        if (!dartStatistics.isInvalid() && !dartStatistics.isNoScore()) {
            dartPoints = dartStatistics.getModifier() * dartStatistics.getPoints();
        }
        dartTotals[dartStatistics.getDartCountThrow()][0] += dartPoints;
        dartTotals[dartStatistics.getDartCountThrow()][1]++;
    }
}
