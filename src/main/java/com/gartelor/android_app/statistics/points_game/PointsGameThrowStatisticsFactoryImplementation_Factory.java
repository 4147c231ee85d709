/*
 * Dagger factory that builds PointsGameThrowStatisticsFactoryImplementation from three providers.
 * It keeps the providers as given. On each get() it passes the providers themselves, not their
 * values, to the implementation's constructor through newInstance. The dependencies are therefore
 * resolved only later, when a throw is created. Nothing here checks for null; the implementation's
 * constructor does that.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameThrowStatisticsFactoryImplementation_Factory implements Factory<PointsGameThrowStatisticsFactoryImplementation> {
  public final Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public PointsGameThrowStatisticsFactoryImplementation_Factory(
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public PointsGameThrowStatisticsFactoryImplementation get() {
    // Each get() returns a new factory instance; no caching happens at this level.
    return newInstance(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static PointsGameThrowStatisticsFactoryImplementation_Factory create(
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new PointsGameThrowStatisticsFactoryImplementation_Factory(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  /**
   * Shared by get() and by any caller that holds the providers but no factory object. It only
   * constructs and never calls get() on the providers.
   */
  public static PointsGameThrowStatisticsFactoryImplementation newInstance(
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new PointsGameThrowStatisticsFactoryImplementation(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }
}
