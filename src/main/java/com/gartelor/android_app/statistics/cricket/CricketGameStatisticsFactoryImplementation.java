/*
 * Builds cricket game statistics objects in three ways: from players with set, leg, input and mode
 * data, from a map already in hand, or by fetching a stored map by id. Each build pulls fresh
 * dependencies from the three providers held since construction. Every interface method forwards
 * to the create overload that takes the same argument type. The class is the factory named in the
 * @AutoFactory annotation on CricketGameStatisticsImplementation.
 */
package com.gartelor.android_app.statistics.cricket;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketGameStatisticsFactoryImplementation implements CricketGameStatisticsFactory {
  /**
   * Providers are kept rather than instances, and they are read only inside the create calls,
   * never in the constructor.
   */
  public final Provider<StorageController> storageController;

  public final Provider<GamePlayerFactory> gamePlayerFactory;

  public final Provider<CricketSetStatisticsFactory> setStatisticsFactory;

  @Inject
  public CricketGameStatisticsFactoryImplementation(Provider<StorageController> storageController, Provider<GamePlayerFactory> gamePlayerFactory, Provider<CricketSetStatisticsFactory> setStatisticsFactory) {
    // checkNotNull throws NullPointerException tagged with the parameter position, so a missing
    // provider fails here rather than at the first create.
    this.storageController = checkNotNull(storageController, 1);
    this.gamePlayerFactory = checkNotNull(gamePlayerFactory, 2);
    this.setStatisticsFactory = checkNotNull(setStatisticsFactory, 3);
  }

  public CricketGameStatisticsImplementation create(List<GamePlayer> players, int totalSets, int totalLegs, InputMethod inputMethod, Object data) {
    // Positions follow the constructor parameters. Positions 1 to 3 are the provided dependencies,
    // and a provider returning null also fails here. Position 4 is players, 5 and 6 are primitive
    // totals that need no check, 7 is inputMethod and 8 is data, which the constructor casts to
    // CricketGameStatisticsData.
    return new CricketGameStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(setStatisticsFactory.get(), 3), checkNotNull(players, 4), totalSets, totalLegs, checkNotNull(inputMethod, 7), checkNotNull(data, 8));
  }

  @Override
  public CricketGameStatisticsImplementation createGame(List<GamePlayer> players, int totalSets, int totalLegs, InputMethod inputMethod, Object data) {
    return create(players, totalSets, totalLegs, inputMethod, data);
  }

  @Override
  public CricketGameStatisticsImplementation createGameFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public CricketGameStatisticsImplementation findGameById(String id) throws NotInDatabaseException {
    return create(id);
  }

  public CricketGameStatisticsImplementation create(String id) throws NotInDatabaseException {
    // The controller is read once, so the fetch by id and the new object use the same instance. A
    // NotInDatabaseException propagates unchanged.
    StorageController controller = checkNotNull(storageController.get(), 1);
    CricketGameStatisticsImplementation o = new CricketGameStatisticsImplementation(
        controller,
        checkNotNull(gamePlayerFactory.get(), 2),
        checkNotNull(setStatisticsFactory.get(), 3),
        controller.fetch(checkNotNull(id, 4)));
    String.format("Constructor by id: %s", id);
    return o;
  }

  public CricketGameStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new CricketGameStatisticsImplementation(checkNotNull(storageController.get(), 1), checkNotNull(gamePlayerFactory.get(), 2), checkNotNull(setStatisticsFactory.get(), 3), checkNotNull(data, 4));
  }
}
