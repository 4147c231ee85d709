/*
 * Dagger Factory that supplies a CricketDartStatisticsFactoryImplementation, passing on the two
 * providers it holds rather than values taken from them. create builds this factory, and
 * newInstance builds one product directly without an injector.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketDartStatisticsFactoryImplementation_Factory implements Factory<CricketDartStatisticsFactoryImplementation> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public CricketDartStatisticsFactoryImplementation_Factory(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public CricketDartStatisticsFactoryImplementation get() {
    // Nothing is cached, so each get returns a separate instance.
    return newInstance(gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static CricketDartStatisticsFactoryImplementation_Factory create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new CricketDartStatisticsFactoryImplementation_Factory(gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static CricketDartStatisticsFactoryImplementation newInstance(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new CricketDartStatisticsFactoryImplementation(gamePlayerFactoryProvider, storageControllerProvider);
  }
}
