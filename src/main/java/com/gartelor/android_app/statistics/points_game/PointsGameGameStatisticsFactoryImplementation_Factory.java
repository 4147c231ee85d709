/*
 * Dagger Factory that builds a PointsGameGameStatisticsFactoryImplementation from three providers:
 * the storage controller, the player factory and the set statistics factory. It keeps the
 * providers unresolved, so dependencies are fetched only when the built factory creates a game
 * statistics object.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameGameStatisticsFactoryImplementation_Factory implements Factory<PointsGameGameStatisticsFactoryImplementation> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  /**
   * Stores the references only; no null checks run until the product's constructor does.
   */
  public PointsGameGameStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    this.storageControllerProvider = storageControllerProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
  }

  @Override
  public PointsGameGameStatisticsFactoryImplementation get() {
    // Returns a new factory on every call, and all of them share the same three providers.
    return newInstance(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }

  /**
   * Wraps the providers in a Factory for the dependency graph, whereas newInstance builds the
   * product directly.
   */
  public static PointsGameGameStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new PointsGameGameStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }

  public static PointsGameGameStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new PointsGameGameStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, setStatisticsFactoryProvider);
  }
}
