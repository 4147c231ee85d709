/*
 * Builds PointsGameThrowStatisticsImplementation objects in three ways: new for a player and
 * opponents, rebuilt from a serialized map, or loaded by id. The interface methods createThrow,
 * createThrowFromData and findThrowById each forward to the matching create overload. Every
 * overload resolves the three providers at call time and passes the results, together with the
 * caller's arguments, to the corresponding constructor. A null anywhere is rejected with a
 * NullPointerException that reports the argument's position.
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

public final class PointsGameThrowStatisticsFactoryImplementation implements PointsGameThrowStatisticsFactory {
  public final Provider<PointsGameDartStatisticsFactory> dartStatisticsFactory;

  public final Provider<GamePlayerFactory> gamePlayerFactory;

  public final Provider<StorageController> storageController;

  @Inject
  public PointsGameThrowStatisticsFactoryImplementation(
      Provider<PointsGameDartStatisticsFactory> dartStatisticsFactory,
      Provider<GamePlayerFactory> gamePlayerFactory,
      Provider<StorageController> storageController) {
    // Only the providers are stored here, so the dependencies are fetched fresh on each create
    // call. The number passed to checkNotNull is the argument's position, used in the error
    // report.
    this.dartStatisticsFactory = Preconditions.checkNotNull(dartStatisticsFactory, 1);
    this.gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactory, 2);
    this.storageController = Preconditions.checkNotNull(storageController, 3);
  }

  /**
   * Lookup by id. A NotInDatabaseException from the constructor propagates unchanged to
   * findThrowById callers.
   */
  public PointsGameThrowStatisticsImplementation create(String string) throws NotInDatabaseException {
    return new PointsGameThrowStatisticsImplementation(
        Preconditions.checkNotNull(dartStatisticsFactory.get(), 1),
        Preconditions.checkNotNull(gamePlayerFactory.get(), 2),
        Preconditions.checkNotNull(storageController.get(), 3),
        Preconditions.checkNotNull(string, 4));
  }

  @Override
  public PointsGameThrowStatisticsImplementation createThrow(GamePlayer currentPlayer, List<GamePlayer> opponent) {
    return create(currentPlayer, opponent);
  }

  @Override
  public PointsGameThrowStatisticsImplementation createThrowFromData(Map<String, Object> data)
      throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public PointsGameThrowStatisticsImplementation findThrowById(String string) throws NotInDatabaseException {
    return create(string);
  }

  public PointsGameThrowStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new PointsGameThrowStatisticsImplementation(
        Preconditions.checkNotNull(dartStatisticsFactory.get(), 1),
        Preconditions.checkNotNull(gamePlayerFactory.get(), 2),
        Preconditions.checkNotNull(storageController.get(), 3),
        Preconditions.checkNotNull(data, 4));
  }

  /**
   * Unlike the map and id overloads, this one declares no NotInDatabaseException, which matches
   * the constructor it calls.
   */
  public PointsGameThrowStatisticsImplementation create(GamePlayer currentPlayer, List<GamePlayer> opponent) {
    return new PointsGameThrowStatisticsImplementation(
        Preconditions.checkNotNull(dartStatisticsFactory.get(), 1),
        Preconditions.checkNotNull(gamePlayerFactory.get(), 2),
        Preconditions.checkNotNull(storageController.get(), 3),
        Preconditions.checkNotNull(currentPlayer, 4),
        Preconditions.checkNotNull(opponent, 5));
  }
}
