/*
 * Supplies RtcGameStateFactoryImplementation objects to the Dagger graph as a Factory. It holds
 * the five providers the state factory needs and passes on the providers themselves, not their
 * values, so no dependency is resolved until that state factory creates a state. Each get call
 * builds a new RtcGameStateFactoryImplementation, and none is cached here.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcGameStateFactoryImplementation_Factory
    implements Factory<RtcGameStateFactoryImplementation> {
  /**
   * Providers are stored without null checks; the RtcGameStateFactoryImplementation constructor
   * refuses nulls when get or newInstance runs.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider;

  public final Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider;

  public final Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  public RtcGameStateFactoryImplementation_Factory(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider,
      Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider,
      Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.rtcGameStatisticsFactoryProvider = rtcGameStatisticsFactoryProvider;
    this.rtcSetStatisticsFactoryProvider = rtcSetStatisticsFactoryProvider;
    this.rtcLegStatisticsFactoryProvider = rtcLegStatisticsFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  /**
   * Returns a new instance on every call by delegating to newInstance with the stored providers.
   */
  @Override
  public RtcGameStateFactoryImplementation get() {
    return newInstance(
        gamePlayerFactoryProvider,
        rtcGameStatisticsFactoryProvider,
        rtcSetStatisticsFactoryProvider,
        rtcLegStatisticsFactoryProvider,
        storageControllerProvider);
  }

  /**
   * Static entry point that wraps the five providers in a new Factory without resolving any of
   * them.
   */
  public static RtcGameStateFactoryImplementation_Factory create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider,
      Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider,
      Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new RtcGameStateFactoryImplementation_Factory(
        gamePlayerFactoryProvider,
        rtcGameStatisticsFactoryProvider,
        rtcSetStatisticsFactoryProvider,
        rtcLegStatisticsFactoryProvider,
        storageControllerProvider);
  }

  /**
   * Builds the state factory directly from providers and is the single place get uses to construct
   * one; argument order matches the state factory's constructor.
   */
  public static RtcGameStateFactoryImplementation newInstance(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<RtcGameStatisticsFactory> rtcGameStatisticsFactoryProvider,
      Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider,
      Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    return new RtcGameStateFactoryImplementation(
        gamePlayerFactoryProvider,
        rtcGameStatisticsFactoryProvider,
        rtcSetStatisticsFactoryProvider,
        rtcLegStatisticsFactoryProvider,
        storageControllerProvider);
  }
}
