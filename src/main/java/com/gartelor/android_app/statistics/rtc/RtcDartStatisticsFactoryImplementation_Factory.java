/*
 * Dagger factory for RtcDartStatisticsFactoryImplementation. It holds the game player factory and
 * storage controller providers, and on each get() it builds a new implementation around those same
 * providers through newInstance. The providers are not resolved here, so their dependencies are
 * looked up only when a dart is created.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcDartStatisticsFactoryImplementation_Factory implements Factory<RtcDartStatisticsFactoryImplementation> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public RtcDartStatisticsFactoryImplementation_Factory(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public RtcDartStatisticsFactoryImplementation get() {
    return newInstance(gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static RtcDartStatisticsFactoryImplementation_Factory create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new RtcDartStatisticsFactoryImplementation_Factory(gamePlayerFactoryProvider, storageControllerProvider);
  }

  /**
   * Static construction path shared with get(). It performs no null checks and leaves them to the
   * implementation's constructor.
   */
  public static RtcDartStatisticsFactoryImplementation newInstance(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new RtcDartStatisticsFactoryImplementation(gamePlayerFactoryProvider, storageControllerProvider);
  }
}
