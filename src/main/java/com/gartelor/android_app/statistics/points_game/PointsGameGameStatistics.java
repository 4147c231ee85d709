/*
 * Adds a game's required points and checkout type to the game statistics and the per-player common
 * statistics.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.statistics.GameStatistics;

public interface PointsGameGameStatistics extends GameStatistics, PointsGameCommonStatistics {
  public CheckoutType getCheckoutType();
  public int getRequiredPoints();
}
