/*
 * Dagger Factory that builds PointsGameStatsGathererFactory objects from ten providers supplied
 * when the graph is assembled. The static create method wraps the providers in a factory object.
 * Its get method then builds a fresh PointsGameStatsGathererFactory on every call, handing over
 * the providers themselves rather than their values, so no dependency is looked up until that
 * factory's create method runs. newInstance does the same construction directly, for callers that
 * already hold the providers and need no Factory object. Providers are stored unchecked here; null
 * ones are rejected by the PointsGameStatsGathererFactory constructor.
 */
package com.gartelor.android_app.calculators.points_game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameStatsGathererFactory_Factory implements Factory<PointsGameStatsGathererFactory> {
  /**
   * Each field holds the provider for the matching constructor parameter of
   * PointsGameStatsGathererFactory; the ten fields are set once and keep the same order throughout
   * this class.
   */
  public final Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider;

  public final Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactoryProvider;

  public final Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactoryProvider;

  public final Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactoryProvider;

  public final Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishesProvider;

  /**
   * Only stores the providers, without calling them or checking them for null, so building this
   * factory creates none of the dependencies.
   */
  public PointsGameStatsGathererFactory_Factory(
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider,
      Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactoryProvider,
      Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactoryProvider,
      Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactoryProvider,
      Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishesProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.throwAverageHistoryCalculatorFactoryProvider = throwAverageHistoryCalculatorFactoryProvider;
    this.perDartAverageCalculatorFactoryProvider = perDartAverageCalculatorFactoryProvider;
    this.throwSumPointsHistoryCalculatorFactoryProvider = throwSumPointsHistoryCalculatorFactoryProvider;
    this.burndownStatisticsCalculatorFactoryProvider = burndownStatisticsCalculatorFactoryProvider;
    this.finishesProvider = finishesProvider;
  }

  /**
   * Nothing is cached, so two calls yield two distinct factories that share the same ten
   * providers.
   */
  @Override
  public PointsGameStatsGathererFactory get() {
    // The providers are passed as they are, not their get results, so no dependency is created
    // until the returned factory's create is called; a null provider throws NullPointerException
    // from that constructor at this point.
    return new PointsGameStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartAverageCalculatorFactoryProvider, throwSumPointsHistoryCalculatorFactoryProvider, burndownStatisticsCalculatorFactoryProvider, finishesProvider);
  }

  /**
   * Static entry point for obtaining this Factory; it only forwards the providers to the
   * constructor, so the same rules hold: no null checks and no provider calls.
   */
  public static PointsGameStatsGathererFactory_Factory create(
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider,
      Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactoryProvider,
      Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactoryProvider,
      Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactoryProvider,
      Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishesProvider) {
    return new PointsGameStatsGathererFactory_Factory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartAverageCalculatorFactoryProvider, throwSumPointsHistoryCalculatorFactoryProvider, burndownStatisticsCalculatorFactoryProvider, finishesProvider);
  }

  /**
   * Builds the target directly without a Factory object; the result is equivalent to calling get
   * on a factory made from the same providers, and null providers are rejected by the target's
   * constructor.
   */
  public static PointsGameStatsGathererFactory newInstance(
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider,
      Provider<PointsGamePerDartAverageCalculatorFactory> perDartAverageCalculatorFactoryProvider,
      Provider<PointsGameThrowSumPointsHistoryCalculatorFactory> throwSumPointsHistoryCalculatorFactoryProvider,
      Provider<PointsGameBurndownStatisticsCalculatorFactory> burndownStatisticsCalculatorFactoryProvider,
      Provider<com.gartelor.android_app.games.points_game.PointsGameFinishes> finishesProvider) {
    // All ten provider types differ, so passing them in the wrong order would not compile.
    return new PointsGameStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartAverageCalculatorFactoryProvider, throwSumPointsHistoryCalculatorFactoryProvider, burndownStatisticsCalculatorFactoryProvider, finishesProvider);
  }
}
