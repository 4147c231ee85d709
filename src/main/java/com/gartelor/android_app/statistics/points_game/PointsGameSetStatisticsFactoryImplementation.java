/*
 * Builds points-game set statistics objects in three ways: from a player list for a new set, from
 * an id whose stored data is fetched first, or from a data map already in hand. Each interface
 * method (createSet, findSetById, createSetFromData) hands its argument to the matching create
 * overload and returns the concrete set type. The class keeps the three providers rather than
 * their values. Every create call asks each provider again and rejects a null result, so each set
 * receives the current storage controller, player factory and leg statistics factory.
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

public final class PointsGameSetStatisticsFactoryImplementation implements PointsGameSetStatisticsFactory {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  @Inject
  public PointsGameSetStatisticsFactoryImplementation(
      Provider<StorageController> storageControllerProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider) {
    // Only the providers are checked here; what they supply is checked on each create call. The
    // number passed to checkNotNull identifies which argument was null in the
    // NullPointerException.
    this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 1);
    this.gamePlayerFactoryProvider = Preconditions.checkNotNull(gamePlayerFactoryProvider, 2);
    this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 3);
  }

  /**
   * Arguments are evaluated left to right, so all three providers are queried before players is
   * checked. A null list then throws NullPointerException and no set is built.
   */
  public PointsGameSetStatisticsImplementation create(List<GamePlayer> players) {
    return new PointsGameSetStatisticsImplementation(
      Preconditions.checkNotNull(storageControllerProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 3), Preconditions.checkNotNull(players, 4));
  }

  @Override
  public PointsGameSetStatisticsImplementation createSet(List<GamePlayer> players) {
    return create(players);
  }

  @Override
  public PointsGameSetStatisticsImplementation findSetById(String id) throws NotInDatabaseException {
    return create(id);
  }

  public PointsGameSetStatisticsImplementation create(String id) throws NotInDatabaseException {
    StorageController storageController = Preconditions.checkNotNull(storageControllerProvider.get(), 1);
    GamePlayerFactory gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2);
    PointsGameLegStatisticsFactory legStatisticsFactory = Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 3);
    // A null id fails here, before the storage lookup. The fetched map goes to the same data
    // constructor that createSetFromData uses. A NotInDatabaseException raised on this path
    // reaches the caller.
    String checkedId = Preconditions.checkNotNull(id, 4);
    // Builds the set from the data stored under the given id
    PointsGameSetStatisticsImplementation set = new PointsGameSetStatisticsImplementation(
      storageController, gamePlayerFactory, legStatisticsFactory, storageController.fetch(checkedId));
    String.format("Constructor by id: %s", checkedId);
    return set;
  }

  @Override
  public PointsGameSetStatisticsImplementation createSetFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  /**
   * No storage lookup happens here; the map is passed as given, though the set constructor may
   * still throw NotInDatabaseException.
   */
  public PointsGameSetStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new PointsGameSetStatisticsImplementation(
      Preconditions.checkNotNull(storageControllerProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 3), Preconditions.checkNotNull(data, 4));
  }
}
