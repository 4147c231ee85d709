/*
 * Lets Dagger build CricketSetStatisticsFactoryImplementation by forwarding the storage,
 * player-factory and leg-factory providers themselves. None of them is resolved until a set is
 * created. create builds this supplier from providers, and newInstance builds the set factory
 * directly.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketSetStatisticsFactoryImplementation_Factory implements Factory<CricketSetStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider;

  public CricketSetStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider) {
    // Stored as given; null checks happen in the set factory constructor.
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
  }

  @Override
  public CricketSetStatisticsFactoryImplementation get() {
    return new CricketSetStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }

  public static CricketSetStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider) {
    return new CricketSetStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }

  public static CricketSetStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider) {
    // Same construction as get, without needing a supplier object.
    return new CricketSetStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
  }
}
