/*
 * Supplies the leg statistics factory to the dependency graph. get builds a new
 * PointsGameLegStatisticsFactoryImplementation on each call and hands it the three providers
 * themselves rather than their current values. As a result, the storage controller, player factory
 * and throw statistics factory are resolved only when a leg is created. The static create wraps
 * given providers in this factory, and the static newInstance builds the implementation directly
 * from them.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameLegStatisticsFactoryImplementation_Factory
    implements Factory<PointsGameLegStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public PointsGameLegStatisticsFactoryImplementation_Factory(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    // The providers are stored without null checks; a null provider is rejected later, when get
    // runs the implementation's constructor.
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
  }

  @Override
  public PointsGameLegStatisticsFactoryImplementation get() {
    return newInstance(
        storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }

  public static PointsGameLegStatisticsFactoryImplementation_Factory create(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    return new PointsGameLegStatisticsFactoryImplementation_Factory(
        storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }

  /**
   * Performs the same construction as get, but needs no factory instance, only the three
   * providers.
   */
  public static PointsGameLegStatisticsFactoryImplementation newInstance(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    return new PointsGameLegStatisticsFactoryImplementation(
        storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }
}
