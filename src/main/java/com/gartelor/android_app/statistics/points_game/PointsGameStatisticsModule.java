/*
 * Binds each points-game statistics factory interface (dart, throw, leg, set and game) to its
 * implementation class for dependency injection. Each method returns its argument unchanged.
 * Whoever injects an interface therefore receives the injected implementation, built with its own
 * dependencies.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.Provides;

@dagger.Module
public class PointsGameStatisticsModule {
  @Provides
  public PointsGameDartStatisticsFactory dartStatisticsFactory(PointsGameDartStatisticsFactoryImplementation value) {
    return value;
  }

  @Provides
  public PointsGameThrowStatisticsFactory throwStatisticsFactory(PointsGameThrowStatisticsFactoryImplementation value) {
    return value;
  }

  @Provides
  public PointsGameLegStatisticsFactory legStatisticsFactory(PointsGameLegStatisticsFactoryImplementation value) {
    return value;
  }

  @Provides
  public PointsGameSetStatisticsFactory setStatisticsFactory(PointsGameSetStatisticsFactoryImplementation value) {
    return value;
  }

  @Provides
  public PointsGameGameStatisticsFactory gameStatisticsFactory(PointsGameGameStatisticsFactoryImplementation value) {
    return value;
  }
}
