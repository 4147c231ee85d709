/*
 * Lets Dagger build CricketThrowStatisticsFactoryImplementation from three providers. The
 * constructor stores them, get hands them to newInstance, and newInstance calls the injectable
 * constructor, where the null checks happen. The providers themselves are passed on, not resolved
 * values. Resolving the dart statistics factory, game player factory and storage controller is
 * therefore put off until each create call on the result.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketThrowStatisticsFactoryImplementation_Factory implements Factory<CricketThrowStatisticsFactoryImplementation> {
  public final Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public CricketThrowStatisticsFactoryImplementation_Factory(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public CricketThrowStatisticsFactoryImplementation get() {
    // Each get builds a new factory object; no instance is cached in this class.
    return newInstance(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static CricketThrowStatisticsFactoryImplementation_Factory create(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new CricketThrowStatisticsFactoryImplementation_Factory(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static CricketThrowStatisticsFactoryImplementation newInstance(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    // This class does not reject a null provider. It shows up as NullPointerException from the
    // constructor's checks when newInstance runs.
    return new CricketThrowStatisticsFactoryImplementation(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }
}
