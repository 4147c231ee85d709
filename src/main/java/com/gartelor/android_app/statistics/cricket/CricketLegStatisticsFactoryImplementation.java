/*
 * Builds cricket leg statistics from a player list, from a map already in hand, or by fetching a
 * stored map by id. Each build draws the storage controller, player factory and throw statistics
 * factory from providers. Each interface method forwards to the create overload taking the same
 * argument type. The class is the factory named by the @AutoFactory annotation on
 * CricketLegStatisticsImplementation.
 */
package com.gartelor.android_app.statistics.cricket;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketLegStatisticsFactoryImplementation implements CricketLegStatisticsFactory {
  /**
   * Held as providers, so each leg built gets whatever they return at that moment.
   */
  public final Provider<StorageController> storageController;

  public final Provider<GamePlayerFactory> gamePlayerFactory;

  public final Provider<CricketThrowStatisticsFactory> throwStatisticsFactory;

  @Inject
  public CricketLegStatisticsFactoryImplementation(Provider<StorageController> storageController, Provider<GamePlayerFactory> gamePlayerFactory, Provider<CricketThrowStatisticsFactory> throwStatisticsFactory) {
    // A null provider throws NullPointerException here, tagged with its parameter position, 1 to
    // 3.
    this.storageController = checkNotNull(storageController, 1);
    this.gamePlayerFactory = checkNotNull(gamePlayerFactory, 2);
    this.throwStatisticsFactory = checkNotNull(throwStatisticsFactory, 3);
  }

  public CricketLegStatisticsImplementation create(List<GamePlayer> players) {
    // A provider returning null fails at its position. Position 4 is players, so a null list
    // throws before any leg is built.
    return new CricketLegStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(throwStatisticsFactory.get(), 3), checkNotNull(players, 4));
  }

  @Override
  public CricketLegStatisticsImplementation createLeg(List<GamePlayer> players) {
    return create(players);
  }

  @Override
  public CricketLegStatisticsImplementation createLegFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public CricketLegStatisticsImplementation findLegById(String id) throws NotInDatabaseException {
    return create(id);
  }

  public CricketLegStatisticsImplementation create(String id) throws NotInDatabaseException {
    // A single controller serves both the fetch by id and the new leg. A NotInDatabaseException
    // propagates unchanged to the caller.
    StorageController controller = checkNotNull(storageController.get(), 1);
    CricketLegStatisticsImplementation o = new CricketLegStatisticsImplementation(controller, checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(throwStatisticsFactory.get(), 3), controller.fetch(checkNotNull(id, 4)));
    String.format("Constructor by id: %s", id);
    return o;
  }

  public CricketLegStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    // A map already in hand is passed straight to the constructor, with no fetch.
    return new CricketLegStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(throwStatisticsFactory.get(), 3), checkNotNull(data, 4));
  }
}
