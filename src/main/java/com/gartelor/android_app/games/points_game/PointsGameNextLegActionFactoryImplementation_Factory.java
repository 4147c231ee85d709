/*
 * Dagger Factory that builds PointsGameNextLegActionFactoryImplementation from two providers of
 * statistics factories. The providers themselves, not their values, go into the constructor, so
 * the statistics factories are only resolved later, when an action is created. get() and the
 * static newInstance make a new object on each call. create() only wraps the providers.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameNextLegActionFactoryImplementation_Factory implements Factory<PointsGameNextLegActionFactoryImplementation> {
  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  public PointsGameNextLegActionFactoryImplementation_Factory(
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
  }

  @Override
  public PointsGameNextLegActionFactoryImplementation get() {
    // Hands over the provider objects unchanged; the implementation's constructor rejects null
    // ones.
    return newInstance(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }

  public static PointsGameNextLegActionFactoryImplementation_Factory create(
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new PointsGameNextLegActionFactoryImplementation_Factory(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }

  /**
   * Static path that builds the implementation directly from providers already at hand, without a
   * Factory instance.
   */
  public static PointsGameNextLegActionFactoryImplementation newInstance(
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new PointsGameNextLegActionFactoryImplementation(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }
}
