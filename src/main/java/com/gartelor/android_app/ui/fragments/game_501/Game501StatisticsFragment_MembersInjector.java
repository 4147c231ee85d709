/*
 * Fills the seven dependency fields of a Game501StatisticsFragment from Dagger providers. The
 * constructor, or the static create method, keeps one Provider per dependency. Each injectMembers
 * call then asks every provider once and passes each value to a matching static inject method.
 * That method writes one fragment field directly, so the fragment's fields must be reachable from
 * this package. The static inject methods can also be called on their own to set a single field
 * without building an injector.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501StatisticsFragment_MembersInjector implements MembersInjector<Game501StatisticsFragment> {
  /**
   * Each field holds the provider rather than its value, so every injectMembers call asks the
   * provider again. Whether that returns a fresh object or a shared one depends on how the
   * dependency is bound, not on this class.
   */
  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider;

  public Game501StatisticsFragment_MembersInjector(
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider) {
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.statsGathererFactoryProvider = statsGathererFactoryProvider;
  }

  /**
   * Does the same as the constructor but returns the result as the MembersInjector interface, so
   * callers do not depend on this concrete type.
   */
  public static MembersInjector<Game501StatisticsFragment> create(
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider) {
    return new Game501StatisticsFragment_MembersInjector(statisticsAccessorProvider, dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, statsGathererFactoryProvider);
  }

  /**
   * The seven assignments never read each other, so their order only fixes the order in which the
   * providers are asked for values.
   */
  @Override
  public void injectMembers(Game501StatisticsFragment instance) {
    // A null instance fails here with a NullPointerException on the first field write, but only
    // after statisticsAccessorProvider.get() has already run.
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectDartStatisticsFactory(instance, dartStatisticsFactoryProvider.get());
    injectThrowStatisticsFactory(instance, throwStatisticsFactoryProvider.get());
    injectLegStatisticsFactory(instance, legStatisticsFactoryProvider.get());
    injectSetStatisticsFactory(instance, setStatisticsFactoryProvider.get());
    injectGameStatisticsFactory(instance, gameStatisticsFactoryProvider.get());
    injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
  }

  /**
   * A plain field write with no null check: passing null clears the field, and calling it twice
   * keeps only the last value.
   */
  public static void injectStatisticsAccessor(Game501StatisticsFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectDartStatisticsFactory(Game501StatisticsFragment instance,
      PointsGameDartStatisticsFactory dartStatisticsFactory) {
    instance.dartStatisticsFactory = dartStatisticsFactory;
  }

  public static void injectThrowStatisticsFactory(Game501StatisticsFragment instance,
      PointsGameThrowStatisticsFactory throwStatisticsFactory) {
    instance.throwStatisticsFactory = throwStatisticsFactory;
  }

  public static void injectLegStatisticsFactory(Game501StatisticsFragment instance,
      PointsGameLegStatisticsFactory legStatisticsFactory) {
    instance.legStatisticsFactory = legStatisticsFactory;
  }

  public static void injectSetStatisticsFactory(Game501StatisticsFragment instance,
      PointsGameSetStatisticsFactory setStatisticsFactory) {
    instance.setStatisticsFactory = setStatisticsFactory;
  }

  public static void injectGameStatisticsFactory(Game501StatisticsFragment instance,
      PointsGameGameStatisticsFactory gameStatisticsFactory) {
    instance.gameStatisticsFactory = gameStatisticsFactory;
  }

  public static void injectStatsGathererFactory(Game501StatisticsFragment instance,
      PointsGameStatsGathererFactory statsGathererFactory) {
    // Like the other inject methods, this only assigns the field and does not call anything on the
    // factory it receives.
    instance.statsGathererFactory = statsGathererFactory;
  }
}
