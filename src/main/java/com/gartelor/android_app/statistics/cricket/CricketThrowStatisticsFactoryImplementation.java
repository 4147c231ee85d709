/*
 * Builds CricketThrowStatisticsImplementation objects in three ways: from a stored id, from a data
 * map, or from a player and their team players. It exposes them through the ThrowStatisticsFactory
 * methods createThrow, createThrowFromData and findThrowById, each of which only forwards to the
 * matching create overload. Its dependencies are held as providers and fetched again on every
 * create call, so each throw gets whatever instance the provider hands out at that moment.
 */
package com.gartelor.android_app.statistics.cricket;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketThrowStatisticsFactoryImplementation implements CricketThrowStatisticsFactory {
  public final Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  @Inject
  public CricketThrowStatisticsFactoryImplementation(Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<StorageController> storageControllerProvider) {
    // The second argument to checkNotNull is the parameter position used in the
    // NullPointerException message. A null provider therefore fails here, at construction, rather
    // than at the first create.
    this.dartStatisticsFactoryProvider = Preconditions.checkNotNull(dartStatisticsFactoryProvider, 1);
    this.gamePlayerFactoryProvider = Preconditions.checkNotNull(gamePlayerFactoryProvider, 2);
    this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 3);
  }

  public CricketThrowStatisticsImplementation create(String id) throws NotInDatabaseException{
    // The id goes to the constructor that loads by id, which can throw NotInDatabaseException.
    // Nulls among the dependencies or the id fail with positions 1 to 4 before that constructor
    // runs.
    return new CricketThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(storageControllerProvider.get(), 3), Preconditions.checkNotNull(id, 4));
  }

  public CricketThrowStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException{
    return new CricketThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(storageControllerProvider.get(), 3), Preconditions.checkNotNull(data, 4));
  }

  public CricketThrowStatisticsImplementation create(GamePlayer player, List<GamePlayer> releatedTeamPlayers) {
    // The player and the team list are also checked for null (positions 4 and 5), so either being
    // null is rejected before the throw is built.
    return new CricketThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 2), Preconditions.checkNotNull(storageControllerProvider.get(), 3), Preconditions.checkNotNull(player, 4), Preconditions.checkNotNull(releatedTeamPlayers, 5));
  }

  @Override
  public CricketThrowStatisticsImplementation createThrow(GamePlayer player, List<GamePlayer> releatedTeamPlayers) {
    // Delegates to the player-and-team overload, so it gets the same null checks.
    return create(player, releatedTeamPlayers);
  }

  @Override
  public CricketThrowStatisticsImplementation createThrowFromData(Map<String, Object> data) throws NotInDatabaseException{
    return create(data);
  }

  @Override
  public CricketThrowStatisticsImplementation findThrowById(String id) throws NotInDatabaseException{
    // Lookup by id shares create(String), so it passes on any NotInDatabaseException from the id
    // constructor.
    return create(id);
  }
}
