/*
 * Counts darts in a 22-by-6 table whose row is the dart's points, with anything above 20 in row
 * 21, and whose column is its kind: inner single 0, outer single 1, otherwise the modifier, bounce
 * 4, miss 5.
 */
package com.gartelor.android_app.calculators;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;

@AutoFactory(className = "PointsHistogramCalculatorFactory")
public class PointsHistogramCalculator implements DartStatisticsCalculator, HasStackedBarResult {
    public static final String TAG = "BarHistogramCalc";
    public int[][] histogram;

    public PointsHistogramCalculator() {
        histogram = new int[22][6];
    }

    @Override
    public int[][] getResult() {
        return histogram;
    }

    @Override
    public void process(DartStatistics statistics) {
        int column;
        if (statistics.getPoints() == 0) {
            if (statistics.getRegion() == DartRegion.BOUNCE) {
                column = 4;
            } else if (statistics.getRegion() == DartRegion.MISS) {
                column = 5;
            } else {
                // Zero-point darts other than bounces and misses, and singles outside the inner
                // and outer regions, are not counted.
                return;
            }
        } else {
            if (statistics.getModifier() == 1) {
                if (statistics.getRegion() == DartRegion.INNER) {
                    column = 0;
                } else if (statistics.getRegion() == DartRegion.OUTER) {
                    column = 1;
                } else {
                    return;
                }
            } else {
                column = statistics.getModifier();
            }
        }

        // Bounces and misses land in row 0; a 25 goes to row 21, and a triple 20 to
        // histogram[20][3].
        int subarray = statistics.getPoints() > 20 ? 21 : statistics.getPoints();
        histogram[subarray][column]++;
    }
}
