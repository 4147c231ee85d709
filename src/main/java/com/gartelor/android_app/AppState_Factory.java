/*
 * Builds AppState instances for the Dagger graph. It keeps one Provider per AppState constructor
 * parameter, and get pulls a value from each provider at call time, in parameter order, and passes
 * them to the constructor. create is the static way to build this factory from providers, while
 * newInstance calls the constructor directly with ready objects. get does not cache, so each call
 * runs AppState's full restore from preferences and the database; keeping a single instance is
 * left to whatever holds this factory.
 */
package com.gartelor.android_app;

import android.content.Context;

import com.gartelor.android_app.achievements.OfflineAchievementManagerFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.cricket.CricketGameStateFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameStateFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameStateFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppState_Factory implements Factory<AppState> {
  /**
   * Providers are stored, not resolved, so no dependency is created until get runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<OfflineAchievementManagerFactory> achievementManagerFactoryProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameStateFactory> pointsGameStateFactoryProvider;

  public final Provider<PointsGameFactory> pointsGameFactoryProvider;

  public final Provider<CricketGameStateFactory> cricketGameStateFactoryProvider;

  public final Provider<CricketGameFactory> cricketGameFactoryProvider;

  public final Provider<RtcGameStateFactory> rtcGameStateFactoryProvider;

  public final Provider<RtcGameFactory> rtcGameFactoryProvider;

  /**
   * Only stores the providers; nothing is fetched here, so building the factory has no side
   * effects and triggers no database or preference reads.
   */
  public AppState_Factory(
      Provider<Context> contextProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<OfflineAchievementManagerFactory> achievementManagerFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameStateFactory> pointsGameStateFactoryProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider,
      Provider<CricketGameStateFactory> cricketGameStateFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider,
      Provider<RtcGameStateFactory> rtcGameStateFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    this.contextProvider = contextProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.achievementManagerFactoryProvider = achievementManagerFactoryProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.pointsGameStateFactoryProvider = pointsGameStateFactoryProvider;
    this.pointsGameFactoryProvider = pointsGameFactoryProvider;
    this.cricketGameStateFactoryProvider = cricketGameStateFactoryProvider;
    this.cricketGameFactoryProvider = cricketGameFactoryProvider;
    this.rtcGameStateFactoryProvider = rtcGameStateFactoryProvider;
    this.rtcGameFactoryProvider = rtcGameFactoryProvider;
  }

  /**
   * Each call fetches every dependency anew and builds a fresh AppState. The argument order must
   * match the AppState constructor exactly; each parameter has a distinct type, so a swapped pair
   * fails to compile rather than wiring the wrong object.
   */
  @Override
  public AppState get() {
    return new AppState(
        contextProvider.get(),
        statisticsAccessorProvider.get(),
        achievementManagerFactoryProvider.get(),
        gamePlayerFactoryProvider.get(),
        pointsGameStateFactoryProvider.get(),
        pointsGameFactoryProvider.get(),
        cricketGameStateFactoryProvider.get(),
        cricketGameFactoryProvider.get(),
        rtcGameStateFactoryProvider.get(),
        rtcGameFactoryProvider.get());
  }

  /**
   * Takes the ten providers in the same order as the constructor and forwards them unchanged.
   */
  public static AppState_Factory create(
      Provider<Context> contextProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<OfflineAchievementManagerFactory> achievementManagerFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameStateFactory> pointsGameStateFactoryProvider,
      Provider<PointsGameFactory> pointsGameFactoryProvider,
      Provider<CricketGameStateFactory> cricketGameStateFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider,
      Provider<RtcGameStateFactory> rtcGameStateFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    return new AppState_Factory(
        contextProvider,
        statisticsAccessorProvider,
        achievementManagerFactoryProvider,
        gamePlayerFactoryProvider,
        pointsGameStateFactoryProvider,
        pointsGameFactoryProvider,
        cricketGameStateFactoryProvider,
        cricketGameFactoryProvider,
        rtcGameStateFactoryProvider,
        rtcGameFactoryProvider);
  }

  /** Proxies {@link AppState#AppState} */
  public static AppState newInstance(
      Context context,
      StatisticsAccessor statisticsAccessor,
      OfflineAchievementManagerFactory achievementManagerFactory,
      GamePlayerFactory gamePlayerFactory,
      PointsGameStateFactory pointsGameStateFactory,
      PointsGameFactory pointsGameFactory,
      CricketGameStateFactory cricketGameStateFactory,
      CricketGameFactory cricketGameFactory,
      RtcGameStateFactory rtcGameStateFactory,
      RtcGameFactory rtcGameFactory) {
    // Skips providers entirely: the caller supplies each dependency, and the constructor's restore
    // work runs with exactly those objects.
    return new AppState(
        context,
        statisticsAccessor,
        achievementManagerFactory,
        gamePlayerFactory,
        pointsGameStateFactory,
        pointsGameFactory,
        cricketGameStateFactory,
        cricketGameFactory,
        rtcGameStateFactory,
        rtcGameFactory);
  }
}
