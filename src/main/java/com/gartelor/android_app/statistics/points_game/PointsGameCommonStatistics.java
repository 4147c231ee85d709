/*
 * Declares per-player statistics shared by points-game records, namely scored points and invalid
 * darts, which can be read and written per player and serialized to a map.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.MapSerializable;

public interface PointsGameCommonStatistics extends MapSerializable {
  int getInvalidDarts(GamePlayer player);

  int getScoredPoints(GamePlayer player);

  void setInvalidDarts(GamePlayer player, int value);

  void setScoredPoints(GamePlayer player, int value);
}
