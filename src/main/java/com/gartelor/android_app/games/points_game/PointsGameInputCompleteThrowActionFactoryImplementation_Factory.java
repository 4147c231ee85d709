/*
 * Dagger Factory that yields the throw-action factory from a stored Provider of
 * PointsGameThrowStatisticsFactory.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameInputCompleteThrowActionFactoryImplementation_Factory implements Factory<PointsGameInputCompleteThrowActionFactoryImplementation> {
  /**
   * Held for the life of this Factory and shared by every instance it builds.
   */
  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public PointsGameInputCompleteThrowActionFactoryImplementation_Factory(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
  }

  @Override
  public PointsGameInputCompleteThrowActionFactoryImplementation get() {
    // Builds a new factory on every call and hands over the provider itself, not a resolved value.
    // The statistics factory is therefore fetched later, once per created action.
    return newInstance(throwStatisticsFactoryProvider);
  }

  /**
   * create only wraps the provider; newInstance performs the construction.
   */
  public static PointsGameInputCompleteThrowActionFactoryImplementation_Factory create(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    return new PointsGameInputCompleteThrowActionFactoryImplementation_Factory(throwStatisticsFactoryProvider);
  }

  public static PointsGameInputCompleteThrowActionFactoryImplementation newInstance(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactory) {
    return new PointsGameInputCompleteThrowActionFactoryImplementation(throwStatisticsFactory);
  }
}
