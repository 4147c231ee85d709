/*
 * Builds PointsGameStateImplementation objects in three ways: from a full set of match settings,
 * from a stored id, or from a serialized data map. It holds five providers for the collaborators
 * every state needs and resolves each one on every create call, so each new state receives
 * whatever the providers yield at that moment. The interface methods createPoints,
 * createPointsFromData and findPointsById only forward to the matching create overload.
 */
package com.gartelor.android_app.games.points_game;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameStateFactoryImplementation implements PointsGameStateFactory {
  /**
   * Each provider is resolved only inside a create call, never in the constructor, so building
   * this factory does not require the bound objects yet.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  @Inject
  public PointsGameStateFactoryImplementation(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<PointsGameGameStatisticsFactory> gameStatisticsFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider, Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider, Provider<StorageController> storageControllerProvider) {
    // The second argument of checkNotNull is the parameter position reported when the value is
    // null, so a null provider throws a NullPointerException here rather than at the first create
    // call.
    this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 1);
    this.gameStatisticsFactoryProvider = checkNotNull(gameStatisticsFactoryProvider, 2);
    this.setStatisticsFactoryProvider = checkNotNull(setStatisticsFactoryProvider, 3);
    this.legStatisticsFactoryProvider = checkNotNull(legStatisticsFactoryProvider, 4);
    this.storageControllerProvider = checkNotNull(storageControllerProvider, 5);
  }

  public PointsGameStateImplementation create(List<GamePlayer> players,
      int points,
      int legCount,
      int setCount,
      CheckoutType checkoutType,
      InputMethod inputMethod) {
    // Positions 7 to 9 are skipped in the checks because points, legCount and setCount are
    // primitives and cannot be null; players, checkoutType and inputMethod are rejected when null,
    // as is any provider that yields null.
    return new PointsGameStateImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(gameStatisticsFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), checkNotNull(legStatisticsFactoryProvider.get(), 4), checkNotNull(storageControllerProvider.get(), 5), checkNotNull(players, 6), points, legCount, setCount, checkNotNull(checkoutType, 10), checkNotNull(inputMethod, 11));
  }

  @Override
  public PointsGameStateImplementation createPoints(List<GamePlayer> players, int points,
      int legCount, int setCount, CheckoutType checkoutType, InputMethod inputMethod) {
    return create(players, points, legCount, setCount, checkoutType, inputMethod);
  }

  @Override
  public PointsGameStateImplementation createPointsFromData(Map<String, Object> data) throws
      NotInDatabaseException {
    // Forwards to the map overload; a NotInDatabaseException from the state constructor propagates
    // unchanged.
    return create(data);
  }

  @Override
  public PointsGameStateImplementation findPointsById(String id) throws NotInDatabaseException {
    // Looks the state up through the String overload; the id is resolved inside the state
    // constructor, which may throw NotInDatabaseException.
    return create(id);
  }

  public PointsGameStateImplementation create(String id) throws NotInDatabaseException {
    return new PointsGameStateImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(gameStatisticsFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), checkNotNull(legStatisticsFactoryProvider.get(), 4), checkNotNull(storageControllerProvider.get(), 5), checkNotNull(id, 6));
  }

  public PointsGameStateImplementation create(Map<String, Object> data) throws
      NotInDatabaseException {
    return new PointsGameStateImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(gameStatisticsFactoryProvider.get(), 2), checkNotNull(setStatisticsFactoryProvider.get(), 3), checkNotNull(legStatisticsFactoryProvider.get(), 4), checkNotNull(storageControllerProvider.get(), 5), checkNotNull(data, 6));
  }
}
