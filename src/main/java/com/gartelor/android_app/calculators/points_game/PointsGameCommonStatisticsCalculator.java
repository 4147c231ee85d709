/*
 * Contract for calculators that take one game's common statistics and its points-game statistics
 * together in a single process call.
 */
package com.gartelor.android_app.calculators.points_game;

import com.gartelor.android_app.statistics.CommonStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameCommonStatistics;

public interface PointsGameCommonStatisticsCalculator {
    public void process(CommonStatistics common, PointsGameCommonStatistics points);
}
