/*
 * Dagger members injector that fills the fragment's injected fields from four providers.
 * injectMembers first sets the fields of the SetupFragment base class through its own injector,
 * then sets gamePlayerFactory and pointsGameFactory on the subclass. The GamePlayerFactory
 * provider is queried twice, once for the base-class field and once for the subclass field.
 * Whether these two calls return the same object depends on how that binding is scoped.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Setup501Fragment_MembersInjector implements MembersInjector<Setup501Fragment> {
  public final Provider<AppState> appStateProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameFactory> pointsGameFactoryProvider;

  public Setup501Fragment_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.pointsGameFactoryProvider = pointsGameFactoryProvider;
  }

  /**
   * Static factory used in place of the constructor, taking the four providers in the same order.
   */
  public static MembersInjector<Setup501Fragment> create(
      Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider) {
    return new Setup501Fragment_MembersInjector(
        appStateProvider, statisticsAccessorProvider, gamePlayerFactoryProvider, pointsGameFactoryProvider);
  }

  /**
   * Writes the subclass field directly, which is why the field must not be private.
   */
  public static void injectGamePlayerFactory(Setup501Fragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }

  public static void injectPointsGameFactory(Setup501Fragment instance,
      PointsGameFactory pointsGameFactory) {
    instance.pointsGameFactory = pointsGameFactory;
  }

  /**
   * Each provider is queried at the moment of injection, so injectMembers must run before the
   * fragment uses any of these fields.
   */
  @Override
  public void injectMembers(Setup501Fragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectPointsGameFactory(instance, pointsGameFactoryProvider.get());
  }
}
