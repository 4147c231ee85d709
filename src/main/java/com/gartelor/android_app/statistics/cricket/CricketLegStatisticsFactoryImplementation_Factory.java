/*
 * Lets Dagger build CricketLegStatisticsFactoryImplementation from three providers. They are
 * passed on as providers, so nothing is resolved until the leg factory creates a leg. The static
 * create returns this supplier, and newInstance builds the leg factory directly from the same kind
 * of arguments.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketLegStatisticsFactoryImplementation_Factory implements Factory<CricketLegStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public CricketLegStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    // No null checks happen here. The leg factory constructor rejects a null provider when get or
    // newInstance is called.
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
  }

  @Override
  public CricketLegStatisticsFactoryImplementation get() {
    return new CricketLegStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }

  public static CricketLegStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    return new CricketLegStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }

  public static CricketLegStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    // Same construction as get, for callers that hold providers but not this supplier.
    return new CricketLegStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, throwStatisticsFactoryProvider);
  }
}
