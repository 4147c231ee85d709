/*
 * Dagger members injector for ListOfGamesActivity that keeps one Provider per injected field; on
 * injectMembers it pulls a value from each and assigns it. The two BaseActivity fields go first
 * through BaseActivity_MembersInjector, then the four subclass fields, and appState3 last. Each
 * static inject method writes a single field and can be called on its own.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ListOfGamesActivity, base-class fields first.
 */
public final class ListOfGamesActivity_MembersInjector implements MembersInjector<ListOfGamesActivity> {
  /**
   * This provider feeds both the base-class AppState and appState3. The two get() calls are
   * separate, so the fields share one instance only if the provider's scope makes them.
   */
  public final Provider<AppState> appStateProvider;
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
  public final Provider<StatisticsAccessor> statisticsAccessorProvider;
  public final Provider<PointsGameGameStatisticsFactory> pointsGameGameStatisticsFactoryProvider;
  public final Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider;
  public final Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider;

  /**
   * The constructor only stores the providers; nothing is fetched until injectMembers runs.
   */
  public ListOfGamesActivity_MembersInjector(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameGameStatisticsFactory> pointsGameGameStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider,
      Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.pointsGameGameStatisticsFactoryProvider = pointsGameGameStatisticsFactoryProvider;
    this.cricketGameStatisticsFactoryProvider = cricketGameStatisticsFactoryProvider;
    this.rtcGameStatisticsFactoryProvider = rtcGameStatisticsFactoryProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor with the same six providers in the same
   * order.
   */
  public static MembersInjector<ListOfGamesActivity> create(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<PointsGameGameStatisticsFactory> pointsGameGameStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider,
      Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider) {
    return new ListOfGamesActivity_MembersInjector(appStateProvider, gamePlayerFactoryProvider,
        statisticsAccessorProvider, pointsGameGameStatisticsFactoryProvider,
        cricketGameStatisticsFactoryProvider, rtcGameStatisticsFactoryProvider);
  }

  @Override
  public void injectMembers(ListOfGamesActivity instance) {
    // Base-class fields are set before the subclass's own, so the inherited appState is already
    // filled by the time appState3 is written.
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    // Each get() happens on every injection, so one injector can fill several activities with
    // values that are as fresh or as shared as each provider's binding allows.
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectPointsGameGameStatisticsFactory(instance, pointsGameGameStatisticsFactoryProvider.get());
    injectCricketGameStatisticsFactory(instance, cricketGameStatisticsFactoryProvider.get());
    injectRtcGameStatisticsFactory(instance, rtcGameStatisticsFactoryProvider.get());
    // This calls the class's own injectAppState, which writes appState3; the base-class version
    // ran at the top with a separate get().
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * These are plain field writes with no null check, so a null from a provider is stored as it is.
   */
  public static void injectStatisticsAccessor(ListOfGamesActivity instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectPointsGameGameStatisticsFactory(ListOfGamesActivity instance,
      PointsGameGameStatisticsFactory pointsGameGameStatisticsFactory) {
    instance.pointsGameGameStatisticsFactory = pointsGameGameStatisticsFactory;
  }

  public static void injectCricketGameStatisticsFactory(ListOfGamesActivity instance,
      CricketGameStatisticsFactory cricketGameStatisticsFactory) {
    instance.cricketGameStatisticsFactory = cricketGameStatisticsFactory;
  }

  public static void injectRtcGameStatisticsFactory(ListOfGamesActivity instance,
      RtcGameStatisticsFactory rtcGameStatisticsFactory) {
    instance.rtcGameStatisticsFactory = rtcGameStatisticsFactory;
  }

  /**
   * Writes the field named appState3 on this class, separate from the base-class field.
   */
  public static void injectAppState(ListOfGamesActivity instance, AppState appState3) {
    instance.appState3 = appState3;
  }
}
