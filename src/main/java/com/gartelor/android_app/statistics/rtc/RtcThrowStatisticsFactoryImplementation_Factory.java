/*
 * Creates RtcThrowStatisticsFactoryImplementation instances for Dagger from three providers. get
 * delegates to newInstance, which hands over the providers themselves instead of values drawn from
 * them. The dart factory, player factory and storage controller are therefore only resolved later,
 * when the resulting factory creates a throw.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcThrowStatisticsFactoryImplementation_Factory implements Factory<RtcThrowStatisticsFactoryImplementation> {
  /**
   * Passed on as a provider, never resolved in this class.
   */
  public final Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public RtcThrowStatisticsFactoryImplementation_Factory(
      Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public RtcThrowStatisticsFactoryImplementation get() {
    // Each call builds a new factory object; this class caches nothing.
    return newInstance(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static RtcThrowStatisticsFactoryImplementation_Factory create(
      Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    // Static equivalent of the constructor; the providers are stored unchecked.
    return new RtcThrowStatisticsFactoryImplementation_Factory(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static RtcThrowStatisticsFactoryImplementation newInstance(
      Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    // No null checks here; the constructor it calls rejects null providers through checkNotNull.
    return new RtcThrowStatisticsFactoryImplementation(dartStatisticsFactoryProvider, gamePlayerFactoryProvider, storageControllerProvider);
  }
}
