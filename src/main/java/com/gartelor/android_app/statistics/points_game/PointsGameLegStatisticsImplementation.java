/*
 * Keeps statistics for one leg of a points game. The base leg class receives storage, the player
 * factory, the throw statistics factory and the players. A
 * PointsGameCommonStatisticsImplementation holds per-player invalid darts and scored points,
 * addressed by each player's position in players. A new leg builds its common statistics from the
 * player list; a leg built from a data map gets them in init, from the wrapper's obj. serialize
 * tags the map as a leg and merges in the common statistics, and the best opponents' remaining
 * score when it is non-zero. update reads those same keys back.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.LegStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

@AutoFactory(
  implementing = PointsGameLegStatisticsFactory.class,
  className = "PointsGameLegStatisticsFactoryImplementation"
)
public class PointsGameLegStatisticsImplementation extends LegStatisticsImplementation implements PointsGameLegStatistics {
  public PointsGameCommonStatisticsImplementation commonStatistics;
  /**
   * Zero stands for unset: init resets it to 0, and serialize writes no rs key while it is 0.
   */
  public int bestOpponentsRemainingScore;

  public PointsGameLegStatisticsImplementation(
    @Provided StorageController storageController,
    @Provided GamePlayerFactory gamePlayerFactory,
    @Provided PointsGameThrowStatisticsFactory throwStatisticsFactory,
    List<GamePlayer> players
  ) {
    super(storageController, gamePlayerFactory, throwStatisticsFactory, players, null);
    String.format("Constructor: %s", players);
    commonStatistics = new PointsGameCommonStatisticsImplementation(gamePlayerFactory, players);
  }

  public PointsGameLegStatisticsImplementation(
    @Provided StorageController storageController,
    @Provided GamePlayerFactory gamePlayerFactory,
    @Provided PointsGameThrowStatisticsFactory throwStatisticsFactory,
    Map<String, Object> data
  ) throws NotInDatabaseException {
    super(storageController, gamePlayerFactory, throwStatisticsFactory, data, data);
    String.format("Constructor by data: %s", data);
  }

  @Override
  public void init(Object data) {
    super.init(data);
    bestOpponentsRemainingScore = 0;
    // init must receive the base class's InitDataWrapper, whose obj is a map or null; any other
    // argument throws ClassCastException. When obj is null, this method leaves commonStatistics
    // untouched.
    @SuppressWarnings("unchecked") Map<String, Object> commonStatisticsData = (Map<String,Object>) ((LegStatisticsImplementation.InitDataWrapper) data).obj;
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
    data.put("type", "leg");
    // The common statistics are merged into the same flat map, which is why update can pass the
    // whole incoming map on to commonStatistics.update.
    data.putAll(commonStatistics.serialize());
    if (bestOpponentsRemainingScore != 0) {
      data.put("rs", bestOpponentsRemainingScore);
    }
    return data;
  }

  @Override
  public void update(Map<String, Object> data) throws NotInDatabaseException {
    super.update(data);
    if (data.containsKey("rs")) {
      // The stored value must be an Integer. If the key is missing, the current score is kept. For
      // example, a map serialized while the score was 0 has no rs, so applying it leaves a score
      // of 140 at 140.
      this.bestOpponentsRemainingScore = ((Integer) data.get("rs")).intValue();
    }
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
  public void setBestOpponentsRemainingScore(int score) {
    this.bestOpponentsRemainingScore = score;
  }

  @Override
  public int getBestOpponentsRemainingScore() {
    return bestOpponentsRemainingScore;
  }

  @Override
  public String toString() {
    return String.format("<PtsLeg:%s>", id);
  }
}
