/*
 * Declares the points-game set factory contract by restating the three SetStatisticsFactory
 * methods: a new set from players, a stored set looked up by id, and a set built from a data map.
 * Implementations may return a narrower type than SetStatistics.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.SetStatisticsFactory;

import java.util.List;
import java.util.Map;

public interface PointsGameSetStatisticsFactory extends SetStatisticsFactory {
  @Override
  SetStatistics createSet(List<GamePlayer> players);

  @Override
  SetStatistics findSetById(String id) throws NotInDatabaseException;

  @Override
  SetStatistics createSetFromData(Map<String, Object> data) throws NotInDatabaseException;
}
