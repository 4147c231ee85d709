/*
 * Contract for calculators that consume points-game statistics one dart at a time.
 */
package com.gartelor.android_app.calculators.points_game;

import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;

public interface PointsGameDartStatisticsCalculator {
    public void process(PointsGameDartStatistics dartStatistics);
}
