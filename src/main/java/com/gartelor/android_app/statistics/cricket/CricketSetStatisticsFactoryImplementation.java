/*
 * Builds cricket set statistics from a player list, from a map already in hand, or by fetching a
 * stored map by id. Each time it takes the storage controller, player factory and leg statistics
 * factory from its providers. Each interface method forwards to the create overload taking the
 * same argument type. It mirrors the game and leg factories, with the leg factory as its extra
 * dependency.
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

public final class CricketSetStatisticsFactoryImplementation implements CricketSetStatisticsFactory {
  /**
   * Providers are read on each create call, never in the constructor.
   */
  public final Provider<StorageController> storageController;

  public final Provider<GamePlayerFactory> gamePlayerFactory;

  public final Provider<CricketLegStatisticsFactory> legStatisticsFactory;

  @Inject
  public CricketSetStatisticsFactoryImplementation(Provider<StorageController> storageController, Provider<GamePlayerFactory> gamePlayerFactory, Provider<CricketLegStatisticsFactory> legStatisticsFactory) {
    // Each null provider throws NullPointerException here, with its parameter position 1 to 3.
    this.storageController = checkNotNull(storageController, 1);
    this.gamePlayerFactory = checkNotNull(gamePlayerFactory, 2);
    this.legStatisticsFactory = checkNotNull(legStatisticsFactory, 3);
  }

  public CricketSetStatisticsImplementation create(List<GamePlayer> players) {
    // Players is checked as position 4, so a null list fails before a set is built.
    return new CricketSetStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(legStatisticsFactory.get(), 3), checkNotNull(players, 4));
  }

  @Override
  public CricketSetStatisticsImplementation createSet(List<GamePlayer> players) {
    return create(players);
  }

  @Override
  public CricketSetStatisticsImplementation createSetFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public CricketSetStatisticsImplementation findSetById(String id) throws NotInDatabaseException {
    return create(id);
  }

  public CricketSetStatisticsImplementation create(String id) throws NotInDatabaseException {
    // The controller is read once, so the fetch by id and the new set use the same instance.
    // NotInDatabaseException propagates unchanged.
    StorageController controller = checkNotNull(storageController.get(), 1);
    CricketSetStatisticsImplementation o = new CricketSetStatisticsImplementation(controller, checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(legStatisticsFactory.get(), 3), controller.fetch(checkNotNull(id, 4)));
    String.format("Constructor by id: %s", id);
    return o;
  }

  public CricketSetStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    // A map already in hand is passed straight in, with no fetch.
    return new CricketSetStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(legStatisticsFactory.get(), 3), checkNotNull(data, 4));
  }
}
