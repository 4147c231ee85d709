/*
 * Creates RtcDartStatisticsImplementation objects in three ways: for a new dart, from a serialized
 * map, or by id. The interface methods createDart, createDartFromData and findDartById each
 * delegate to a create overload. That overload resolves the game player factory and storage
 * controller providers at call time and calls the matching constructor. Null references are
 * rejected with a NullPointerException that reports the argument's position.
 */
package com.gartelor.android_app.statistics.rtc;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcDartStatisticsFactoryImplementation implements RtcDartStatisticsFactory {
  public final Provider<GamePlayerFactory> gamePlayerFactory;

  public final Provider<StorageController> storageController;

  @Inject
  public RtcDartStatisticsFactoryImplementation(
      Provider<GamePlayerFactory> gamePlayerFactory,
      Provider<StorageController> storageController) {
    // Only the providers are kept; each create call asks them for current instances.
    this.gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactory, 1);
    this.storageController = Preconditions.checkNotNull(storageController, 2);
  }

  /**
   * A NotInDatabaseException from the id constructor passes straight through to findDartById
   * callers.
   */
  public RtcDartStatisticsImplementation create(String string) throws NotInDatabaseException {
    return new RtcDartStatisticsImplementation(
        Preconditions.checkNotNull(gamePlayerFactory.get(), 1),
        Preconditions.checkNotNull(storageController.get(), 2),
        Preconditions.checkNotNull(string, 3));
  }

  @Override
  public RtcDartStatisticsImplementation createDart(GamePlayer currentPlayer,
                                                    List<GamePlayer> opponent,
                                                    int dartNumber,
                                                    DartRegion dart) {
    return create(currentPlayer, opponent, dartNumber, dart);
  }

  @Override
  public RtcDartStatisticsImplementation createDartFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public RtcDartStatisticsImplementation findDartById(String string) throws NotInDatabaseException {
    return create(string);
  }

  public RtcDartStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new RtcDartStatisticsImplementation(
        Preconditions.checkNotNull(gamePlayerFactory.get(), 1),
        Preconditions.checkNotNull(storageController.get(), 2),
        Preconditions.checkNotNull(data, 3));
  }

  /**
   * dartNumber is a primitive and cannot be null, so it is passed unchecked. Positions still count
   * it, which is why dart is reported as argument 6 and no check uses 5.
   */
  public RtcDartStatisticsImplementation create(GamePlayer currentPlayer,
                                                List<GamePlayer> opponent,
                                                int dartNumber,
                                                DartRegion dart) {
    // There is no range check on dartNumber here; any int reaches the parent constructor.
    return new RtcDartStatisticsImplementation(
        Preconditions.checkNotNull(gamePlayerFactory.get(), 1),
        Preconditions.checkNotNull(storageController.get(), 2),
        Preconditions.checkNotNull(currentPlayer, 3),
        Preconditions.checkNotNull(opponent, 4),
        dartNumber,
        Preconditions.checkNotNull(dart, 6));
  }
}
