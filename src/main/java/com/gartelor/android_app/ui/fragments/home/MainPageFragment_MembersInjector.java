/*
 * Sets the six @Inject fields of a MainPageFragment from providers held since construction. create
 * and the constructor only store the providers; nothing is fetched until injectMembers, which
 * calls get() on each provider once per call and assigns the result through the matching static
 * inject method. The static methods write the public fields directly, so each can also fill a
 * single field on its own, for example when a caller supplies one object by hand.
 */
package com.gartelor.android_app.ui.fragments.home;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  public final Provider<AppState> appStateProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<PointsGameFactory> pointsGameFactoryProvider;

  public final Provider<CricketGameFactory> cricketGameFactoryProvider;

  public final Provider<RtcGameFactory> rtcGameFactoryProvider;

  /**
   * Stores each provider unchanged; no provider is called here, so building the injector has no
   * side effects on the objects it will supply.
   */
  public MainPageFragment_MembersInjector(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.pointsGameFactoryProvider = pointsGameFactoryProvider;
    this.cricketGameFactoryProvider = cricketGameFactoryProvider;
    this.rtcGameFactoryProvider = rtcGameFactoryProvider;
  }

  public static MembersInjector<MainPageFragment> create(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    // create is a static shortcut that returns the same injector the constructor would build,
    // typed as the MembersInjector interface.
    return new MainPageFragment_MembersInjector(appStateProvider, gamePlayerFactoryProvider, statisticsAccessorProvider, pointsGameFactoryProvider, cricketGameFactoryProvider, rtcGameFactoryProvider);
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // Fields are filled in a fixed order with one get() per provider per call; whether two
    // fragments share an object depends on the provider, since one that caches returns the same
    // instance and one that does not returns a new one.
    injectAppState(instance, appStateProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectPointsGameFactory(instance, pointsGameFactoryProvider.get());
    injectCricketGameFactory(instance, cricketGameFactoryProvider.get());
    injectRtcGameFactory(instance, rtcGameFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, replacing any earlier value.
   */
  public static void injectAppState(MainPageFragment instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectGamePlayerFactory(MainPageFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }

  public static void injectStatisticsAccessor(MainPageFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectPointsGameFactory(MainPageFragment instance,
      PointsGameFactory pointsGameFactory) {
    instance.pointsGameFactory = pointsGameFactory;
  }

  public static void injectCricketGameFactory(MainPageFragment instance,
      CricketGameFactory cricketGameFactory) {
    instance.cricketGameFactory = cricketGameFactory;
  }

  public static void injectRtcGameFactory(MainPageFragment instance,
      RtcGameFactory rtcGameFactory) {
    instance.rtcGameFactory = rtcGameFactory;
  }
}
