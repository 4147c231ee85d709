/*
 * Builds PointsGameStatsGatherer objects for a given player list and set of stat types, using
 * dependency injection. The constructor keeps ten javax.inject providers, and each call to create
 * asks every provider for a value, checks it for null, and passes the ten values, followed by the
 * players and stat types, into a new gatherer. Gatherers share only what the providers themselves
 * hand out.
 */
package com.gartelor.android_app.calculators.points_game;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.EnumSet;
import java.util.List;

public final class PointsGameStatsGathererFactory {
  /**
   * Providers are kept rather than their values, so each value is fetched only when create runs,
   * once per call.
   */
  public final javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactory;

  public final javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactory;

  public final javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactory;

  public final javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactory;

  public final javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactory;

  public final javax.inject.Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactory;

  public final javax.inject.Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactory;

  public final javax.inject.Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactory;

  public final javax.inject.Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactory;

  public final javax.inject.Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishes;

  /**
   * Called by the injector; a null provider fails here, at construction, rather than later in
   * create.
   */
  @javax.inject.Inject
  public PointsGameStatsGathererFactory(
      javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactory,
      javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactory,
      javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactory,
      javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactory,
      javax.inject.Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactory,
      javax.inject.Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactory,
      javax.inject.Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactory,
      javax.inject.Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactory,
      javax.inject.Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactory,
      javax.inject.Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishes) {
    // The second argument is the parameter's position, 1 to 10 in declaration order, which
    // Preconditions puts in the NullPointerException to show which argument was null.
    this.dartStatisticsFactory = Preconditions.checkNotNull(dartStatisticsFactory, 1);
    this.throwStatisticsFactory = Preconditions.checkNotNull(throwStatisticsFactory, 2);
    this.legStatisticsFactory = Preconditions.checkNotNull(legStatisticsFactory, 3);
    this.setStatisticsFactory = Preconditions.checkNotNull(setStatisticsFactory, 4);
    this.gameStatisticsFactory = Preconditions.checkNotNull(gameStatisticsFactory, 5);
    this.throwAverageHistoryCalculatorFactory = Preconditions.checkNotNull(throwAverageHistoryCalculatorFactory, 6);
    this.perDartAverageCalculatorFactory = Preconditions.checkNotNull(perDartAverageCalculatorFactory, 7);
    this.throwSumPointsHistoryCalculatorFactory = Preconditions.checkNotNull(throwSumPointsHistoryCalculatorFactory, 8);
    this.burndownStatisticsCalculatorFactory = Preconditions.checkNotNull(burndownStatisticsCalculatorFactory, 9);
    this.finishes = Preconditions.checkNotNull(finishes, 10);
  }

  /**
   * Both arguments are required: a null player list or stat set throws, reported as positions 11
   * and 12, and the same list and set objects are handed to the gatherer.
   */
  public PointsGameStatsGatherer create(List<GamePlayer> gamePlayers,
      EnumSet<StatType> statTypes) {
    // Arguments are evaluated left to right, so every provider's get runs before gamePlayers and
    // statTypes are checked, and a provider returning null stops the call at its own position.
    // Values follow the order of the gatherer's constructor parameters, each numbered by that
    // position.
    return new PointsGameStatsGatherer(Preconditions.checkNotNull(dartStatisticsFactory.get(), 1), Preconditions.checkNotNull(throwStatisticsFactory.get(), 2), Preconditions.checkNotNull(legStatisticsFactory.get(), 3), Preconditions.checkNotNull(setStatisticsFactory.get(), 4), Preconditions.checkNotNull(gameStatisticsFactory.get(), 5), Preconditions.checkNotNull(throwAverageHistoryCalculatorFactory.get(), 6), Preconditions.checkNotNull(perDartAverageCalculatorFactory.get(), 7), Preconditions.checkNotNull(throwSumPointsHistoryCalculatorFactory.get(), 8), Preconditions.checkNotNull(burndownStatisticsCalculatorFactory.get(), 9), Preconditions.checkNotNull(finishes.get(), 10), Preconditions.checkNotNull(gamePlayers, 11), Preconditions.checkNotNull(statTypes, 12));
  }
}
