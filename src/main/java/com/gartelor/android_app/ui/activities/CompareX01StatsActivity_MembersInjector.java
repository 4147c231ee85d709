/*
 * Holds one provider per injected type and, in injectMembers, writes six fields of
 * CompareX01StatsActivity: two in BaseActivity and four declared on the activity. The app state
 * and game player factory providers are each asked twice, once for the base field and once for
 * appState3 or gamePlayerFactory3. Whether the two fields end up with one object or two depends on
 * how the binding behind the provider hands out instances.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of CompareX01StatsActivity, base-class fields first.
 */
public final class CompareX01StatsActivity_MembersInjector implements MembersInjector<CompareX01StatsActivity> {
  /**
   * Feeds both the base-class app state and appState3.
   */
  public final Provider<AppState> appStateProvider;
  /**
   * Feeds both the base-class game player factory and gamePlayerFactory3.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
  public final Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider;
  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public CompareX01StatsActivity_MembersInjector(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.statsGathererFactoryProvider = statsGathererFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
  }

  public static MembersInjector<CompareX01StatsActivity> create(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameStatsGathererFactory> statsGathererFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider) {
    return new CompareX01StatsActivity_MembersInjector(appStateProvider, gamePlayerFactoryProvider,
        statsGathererFactoryProvider, statisticsAccessorProvider);
  }

  @Override
  public void injectMembers(CompareX01StatsActivity instance) {
    // Without these two lines BaseActivity's own app state and player factory stay unset, because
    // writing appState3 and gamePlayerFactory3 does not touch them.
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    // A second get on the same provider, separate from the one made for the base class above.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectStatsGathererFactory(CompareX01StatsActivity instance,
      PointsGameStatsGathererFactory statsGathererFactory) {
    instance.statsGathererFactory = statsGathererFactory;
  }

  public static void injectStatisticsAccessor(CompareX01StatsActivity instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  /**
   * Writes the field named gamePlayerFactory3 on this class, separate from the base-class field.
   */
  public static void injectGamePlayerFactory(CompareX01StatsActivity instance,
      GamePlayerFactory gamePlayerFactory3) {
    instance.gamePlayerFactory3 = gamePlayerFactory3;
  }

  /**
   * Writes the field named appState3 on this class, separate from the base-class field.
   */
  public static void injectAppState(CompareX01StatsActivity instance, AppState appState3) {
    instance.appState3 = appState3;
  }
}
