/*
 * Dagger Factory that produces a PointsGameDartStatisticsFactoryImplementation from two providers.
 * The providers are stored and passed on without being resolved, so the built factory fetches a
 * GamePlayerFactory and StorageController only when it creates a dart.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameDartStatisticsFactoryImplementation_Factory implements Factory<PointsGameDartStatisticsFactoryImplementation> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  /**
   * Stores the references only; null checks happen later, in the product's constructor.
   */
  public PointsGameDartStatisticsFactoryImplementation_Factory(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<StorageController> storageControllerProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public PointsGameDartStatisticsFactoryImplementation get() {
    // Each get call returns a new factory instance, and nothing is cached here.
    return newInstance(gamePlayerFactoryProvider, storageControllerProvider);
  }

  public static PointsGameDartStatisticsFactoryImplementation_Factory create(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<StorageController> storageControllerProvider) {
    return new PointsGameDartStatisticsFactoryImplementation_Factory(gamePlayerFactoryProvider, storageControllerProvider);
  }

  /**
   * Builds the product directly from providers the caller already holds, without wrapping them in
   * a Factory.
   */
  public static PointsGameDartStatisticsFactoryImplementation newInstance(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<StorageController> storageControllerProvider) {
    return new PointsGameDartStatisticsFactoryImplementation(gamePlayerFactoryProvider, storageControllerProvider);
  }
}
