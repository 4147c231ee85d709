/*
 * Lets Dagger build CricketGameStatisticsFactoryImplementation by passing its three held
 * providers, not their values, into the constructor, so no dependency is resolved when a factory
 * is built. The static create builds this supplier, while newInstance skips it and builds the
 * factory directly from the given providers.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketGameStatisticsFactoryImplementation_Factory implements Factory<CricketGameStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider;

  public CricketGameStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    // Providers are stored unchecked. A null one is rejected by the target constructor when get or
    // newInstance runs.
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
  }

  @Override
  public CricketGameStatisticsFactoryImplementation get() {
    return new CricketGameStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }

  public static CricketGameStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new CricketGameStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }

  public static CricketGameStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    // Same construction as get, for callers that hold providers but no supplier object.
    return new CricketGameStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }
}
