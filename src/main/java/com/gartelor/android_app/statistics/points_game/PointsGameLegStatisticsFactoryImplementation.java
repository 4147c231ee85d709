/*
 * Builds points-game leg statistics objects in three ways: from a player list for a new leg, from
 * an id whose stored data is fetched first, or from a data map already in hand. Each interface
 * method (createLeg, findLegById, createLegFromData) hands its argument to the matching create
 * overload. The class keeps the three providers rather than their values. Every create call asks
 * each provider again and rejects a null result, so a leg receives whatever the bindings supply at
 * that moment.
 */
package com.gartelor.android_app.statistics.points_game;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameLegStatisticsFactoryImplementation implements PointsGameLegStatisticsFactory {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  @Inject
  public PointsGameLegStatisticsFactoryImplementation(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider) {
    // Only the providers are checked here; the objects they supply are checked later, on each
    // create call. The number passed to checkNotNull identifies which argument was null in the
    // NullPointerException.
    this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 1);
    this.gamePlayerFactoryProvider = Preconditions.checkNotNull(gamePlayerFactoryProvider, 2);
    this.throwStatisticsFactoryProvider = Preconditions.checkNotNull(throwStatisticsFactoryProvider, 3);
  }

  /**
   * Java evaluates arguments left to right, so all three providers are queried before players is
   * checked. A null list then throws NullPointerException and no leg is built.
   */
  public PointsGameLegStatisticsImplementation create(List<GamePlayer> players) {
    return new PointsGameLegStatisticsImplementation(
      Preconditions.checkNotNull(storageControllerProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 3), Preconditions.checkNotNull(players, 4));
  }

  @Override
  public PointsGameLegStatisticsImplementation createLeg(List<GamePlayer> players) {
    return create(players);
  }

  @Override
  public PointsGameLegStatisticsImplementation findLegById(String id) throws NotInDatabaseException {
    return create(id);
  }

  public PointsGameLegStatisticsImplementation create(String id) throws NotInDatabaseException {
    StorageController storageController = Preconditions.checkNotNull(storageControllerProvider.get(), 1);
    GamePlayerFactory gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2);
    PointsGameThrowStatisticsFactory throwStatisticsFactory = Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 3);
    // A null id fails here, before any storage lookup. The fetched map goes to the same data
    // constructor that createLegFromData uses. A NotInDatabaseException raised on this path
    // reaches the caller.
    String checkedId = Preconditions.checkNotNull(id, 4);
    // Builds the leg from the data stored under the given id
    PointsGameLegStatisticsImplementation leg = new PointsGameLegStatisticsImplementation(
      storageController, gamePlayerFactory, throwStatisticsFactory, storageController.fetch(checkedId));
    String.format("Constructor by id: %s", checkedId);
    return leg;
  }

  @Override
  public PointsGameLegStatisticsImplementation createLegFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  /**
   * No storage lookup happens here; the map is passed as given, though the leg constructor may
   * still throw NotInDatabaseException.
   */
  public PointsGameLegStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new PointsGameLegStatisticsImplementation(
      Preconditions.checkNotNull(storageControllerProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 3), Preconditions.checkNotNull(data, 4));
  }
}
