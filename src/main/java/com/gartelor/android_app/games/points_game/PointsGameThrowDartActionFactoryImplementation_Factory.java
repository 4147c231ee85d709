/*
 * Dagger binding that builds a PointsGameThrowDartActionFactoryImplementation from two providers,
 * handing on the providers themselves rather than their values, so the statistics factories are
 * only resolved when an action is created.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameThrowDartActionFactoryImplementation_Factory implements Factory<PointsGameThrowDartActionFactoryImplementation> {
  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider;

  /**
   * Stores the providers without checks; nulls surface when get reaches the target constructor.
   */
  public PointsGameThrowDartActionFactoryImplementation_Factory(Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider, Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider) {
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
  }

  @Override
  public PointsGameThrowDartActionFactoryImplementation get() {
    // Builds a fresh factory object on each call; nothing is cached here.
    return newInstance(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }

  public static PointsGameThrowDartActionFactoryImplementation_Factory create(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider) {
    // Only wraps the providers; no resolution or checking happens until get.
    return new PointsGameThrowDartActionFactoryImplementation_Factory(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }

  public static PointsGameThrowDartActionFactoryImplementation newInstance(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider) {
    // Shared by get; the target constructor rejects either provider if null.
    return new PointsGameThrowDartActionFactoryImplementation(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
  }
}
