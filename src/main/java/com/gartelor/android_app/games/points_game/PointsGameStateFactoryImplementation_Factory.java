/*
 * Dagger binding that produces PointsGameStateFactoryImplementation instances. It keeps the five
 * providers it is given and, on every get call, passes those providers themselves, not their
 * resolved values, to a new factory object. The static create method builds this binding, and
 * newInstance builds the target directly from the same five providers.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameStateFactoryImplementation_Factory implements Factory<PointsGameStateFactoryImplementation> {
  /**
   * Stored as given and handed on unchanged to each factory that get builds.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  /**
   * No null checks happen here; a null provider is only rejected when get or newInstance reaches
   * the target constructor, which checks each argument.
   */
  public PointsGameStateFactoryImplementation_Factory(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider, Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider, Provider<StorageController> storageControllerProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public PointsGameStateFactoryImplementation get() {
    // Returns a new factory object on every call; nothing is cached here.
    return newInstance(gamePlayerFactoryProvider, gameStatisticsFactoryProvider, setStatisticsFactoryProvider, legStatisticsFactoryProvider, storageControllerProvider);
  }

  public static PointsGameStateFactoryImplementation_Factory create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    // Only wraps the providers; nothing is resolved or checked until get is called.
    return new PointsGameStateFactoryImplementation_Factory(gamePlayerFactoryProvider, gameStatisticsFactoryProvider, setStatisticsFactoryProvider, legStatisticsFactoryProvider, storageControllerProvider);
  }

  public static PointsGameStateFactoryImplementation newInstance(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<StorageController> storageControllerProvider) {
    // Shares the construction path with get, which delegates here.
    return new PointsGameStateFactoryImplementation(gamePlayerFactoryProvider, gameStatisticsFactoryProvider, setStatisticsFactoryProvider, legStatisticsFactoryProvider, storageControllerProvider);
  }
}
