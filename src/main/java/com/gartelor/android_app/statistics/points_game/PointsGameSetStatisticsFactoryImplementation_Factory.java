/*
 * Supplies the set statistics factory to the dependency graph. get builds a new
 * PointsGameSetStatisticsFactoryImplementation on each call and passes along the providers
 * themselves, not their values. The storage controller, player factory and leg statistics factory
 * are therefore resolved only when a set is created. The static create wraps given providers in
 * this factory, and the static newInstance builds the implementation directly from them.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameSetStatisticsFactoryImplementation_Factory
    implements Factory<PointsGameSetStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public PointsGameSetStatisticsFactoryImplementation_Factory(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider) {
    // The providers are stored without null checks; a null provider is rejected later, when get
    // runs the implementation's constructor.
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
  }

  @Override
  public PointsGameSetStatisticsFactoryImplementation get() {
    return newInstance(
        storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }

  public static PointsGameSetStatisticsFactoryImplementation_Factory create(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider) {
    return new PointsGameSetStatisticsFactoryImplementation_Factory(
        storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }

  /**
   * Performs the same construction as get, but needs no factory instance, only the three
   * providers.
   */
  public static PointsGameSetStatisticsFactoryImplementation newInstance(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider) {
    return new PointsGameSetStatisticsFactoryImplementation(
        storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }
}
