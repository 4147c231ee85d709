/*
 * Keeps statistics for one set of a points game. The base set class receives storage, the player
 * factory, the leg statistics factory and the players. A PointsGameCommonStatisticsImplementation
 * tracks per-player invalid darts and scored points by each player's position in players. A new
 * set builds its common statistics from the player list; a set built from a data map gets them in
 * init. Unlike a leg, a set has no remaining-score field, so serialize and update handle only the
 * base data and the common statistics.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatisticsImplementation;

import java.util.List;
import java.util.Map;

@AutoFactory(
  implementing = PointsGameSetStatisticsFactory.class,
  className = "PointsGameSetStatisticsFactoryImplementation"
)
public class PointsGameSetStatisticsImplementation extends SetStatisticsImplementation implements PointsGameSetStatistics {
  public PointsGameCommonStatisticsImplementation commonStatistics;

  public PointsGameSetStatisticsImplementation(
    @Provided StorageController storageController,
    @Provided GamePlayerFactory gamePlayerFactory,
    @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
    List<GamePlayer> players
  ) {
    super(storageController, gamePlayerFactory, legStatisticsFactory, players, null);
    String.format("Constructor: %s", players);
    commonStatistics = new PointsGameCommonStatisticsImplementation(gamePlayerFactory, players);
  }

  public PointsGameSetStatisticsImplementation(
    @Provided StorageController storageController,
    @Provided GamePlayerFactory gamePlayerFactory,
    @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
    Map<String, Object> data
  ) throws NotInDatabaseException {
    super(storageController, gamePlayerFactory, legStatisticsFactory, data, data);
    String.format("Constructor by data: %s", data);
  }

  @Override
  public void init(Object data) {
    super.init(data);
    // init must receive the base class's InitDataWrapper, whose obj is a map or null; any other
    // argument throws ClassCastException. When obj is null, this method leaves commonStatistics
    // untouched.
    @SuppressWarnings("unchecked") Map<String, Object> commonStatisticsData = (Map<String,Object>) ((SetStatisticsImplementation.InitDataWrapper) data).obj;
    if (commonStatisticsData != null) {
      try {
        commonStatistics = new PointsGameCommonStatisticsImplementation(gamePlayerFactory, commonStatisticsData);
      } catch (NotInDatabaseException ignored) {
      }
    }
  }

  @Override
  public Map<String, Object> serialize() {
    Map<String, Object> data = super.serialize();
    data.put("type", "set");
    // The common statistics are merged into the same flat map, which lets update pass the whole
    // incoming map on to commonStatistics.update.
    data.putAll(commonStatistics.serialize());
    return data;
  }

  @Override
  public void update(Map<String, Object> data) throws NotInDatabaseException {
    super.update(data);
    commonStatistics.update(data);
  }

  @Override
  public void setInvalidDarts(GamePlayer player, int invalidDarts) {
    setupPlayers();
    // indexOf returns -1 for a player not in players, and that index goes to the common statistics
    // unchanged.
    commonStatistics.setInvalidDarts(players.indexOf(player), invalidDarts);
  }

  @Override
  public int getInvalidDarts(GamePlayer player) {
    setupPlayers();
    return commonStatistics.getInvalidDarts(players.indexOf(player));
  }

  @Override
  public void setScoredPoints(GamePlayer player, int points) {
    setupPlayers();
    commonStatistics.setScoredPoints(players.indexOf(player), points);
  }

  @Override
  public int getScoredPoints(GamePlayer player) {
    setupPlayers();
    return commonStatistics.getScoredPoints(players.indexOf(player));
  }

  @Override
  public String toString() {
    return String.format("<PtsSet:%s>", id);
  }
}
