/*
 * Contract for calculators that take throw statistics one at a time through process.
 */
package com.gartelor.android_app.calculators.points_game;

import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

public interface PointsGameThrowStatisticsCalculator {
  void process(PointsGameThrowStatistics stats);
}
