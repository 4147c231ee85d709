/*
 * Records one float per completed throw, the sum of the player's current score and that throw's
 * total, building a series for a burndown chart. Incomplete throws add nothing, and getResult
 * hands out the live list, which keeps growing as more throws are processed.
 */
package com.gartelor.android_app.calculators.points_game;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import java.util.ArrayList;

@AutoFactory(className = "PointsGameBurndownStatisticsCalculatorFactory")
public class PointsGameBurndownStatisticsCalculator implements PointsGameThrowStatisticsCalculator, HasListResult {
    public static final String TAG = "ThrowPtsHistoryCalc";

    public ArrayList<Float> values = new ArrayList<>();

    @Override
    public void process(PointsGameThrowStatistics throwStatistics) {
        if (!throwStatistics.isComplete()) {
            return;
        }

        int remainingPoints = throwStatistics.getOwnCurrentScore() + throwStatistics.getThrowTotalScore();
        values.add((float) remainingPoints);
    }

    @Override
    public ArrayList<Float> getResult() {
        return values;
    }
}
