/*
 * Adds the best opponent's remaining score to the leg statistics, alongside the per-player common
 * statistics.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.LegStatistics;

public interface PointsGameLegStatistics extends LegStatistics, PointsGameCommonStatistics {
  public int getBestOpponentsRemainingScore();
  public void setBestOpponentsRemainingScore(int value);
}
