/*
 * Builds PointsGameGameStatisticsImplementation objects for three entry points: a stored id, a raw
 * map, or a new game with players, set and leg counts, input method and init data. Each call takes
 * fresh dependencies from the providers, null-checks the references and passes them to the map or
 * list constructor. Loading by id first fetches the map through the StorageController and then
 * follows the map path, so both entry points share one constructor. The interface methods
 * createGame, createGameFromData and findGameById forward to the create overloads.
 */
package com.gartelor.android_app.statistics.points_game;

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

public final class PointsGameGameStatisticsFactoryImplementation implements PointsGameGameStatisticsFactory {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  @Inject
  public PointsGameGameStatisticsFactoryImplementation(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {
    // The providers are checked once here, and what they return is checked again on each create
    // call.
    this.storageControllerProvider = checkNotNull(storageControllerProvider, 1);
    this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 2);
    this.setStatisticsFactoryProvider = checkNotNull(setStatisticsFactoryProvider, 3);
  }

  public PointsGameGameStatisticsImplementation create(String _id) throws NotInDatabaseException {
    // The same controller instance both fetches the stored map and is handed to the new object.
    StorageController storageController = checkNotNull(storageControllerProvider.get(), 1);
    PointsGameGameStatisticsImplementation statistics = new PointsGameGameStatisticsImplementation(storageController, checkNotNull(gamePlayerFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), storageController.fetch(checkNotNull(_id, 4)));
    String.format("Constructor by id: %s", _id);
    return statistics;
  }

  public PointsGameGameStatisticsImplementation create(Map<String,Object> data) throws NotInDatabaseException {
    return new PointsGameGameStatisticsImplementation(checkNotNull(storageControllerProvider.get(), 1), checkNotNull(gamePlayerFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), checkNotNull(data, 4));
  }

  /**
   * initData must be non-null; the constructor casts it to PointsGameGameStatisticsData, so for
   * example a PointsGameGameStatisticsData built with 501 gives requiredPoints 501.
   */
  public PointsGameGameStatisticsImplementation create(List<GamePlayer> players, int setAmount, int legAmount, InputMethod inputMethod, Object initData) {
    // setAmount and legAmount are primitives and are not checked, which is why positions 5 and 6
    // have no check number.
    return new PointsGameGameStatisticsImplementation(checkNotNull(storageControllerProvider.get(), 1), checkNotNull(gamePlayerFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), checkNotNull(players, 4), setAmount, legAmount, checkNotNull(inputMethod, 7), checkNotNull(initData, 8));
  }

  @Override
  public PointsGameGameStatisticsImplementation createGame(List<GamePlayer> players, int setAmount, int legAmount, InputMethod inputMethod, Object initData) {
    return create(players, setAmount, legAmount, inputMethod, initData);
  }

  @Override
  public PointsGameGameStatisticsImplementation createGameFromData(Map<String,Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public PointsGameGameStatisticsImplementation findGameById(String _id) throws NotInDatabaseException {
    return create(_id);
  }
}
