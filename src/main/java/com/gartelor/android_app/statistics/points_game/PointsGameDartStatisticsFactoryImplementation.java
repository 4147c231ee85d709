/*
 * Builds PointsGameDartStatisticsImplementation objects for the three ways a dart record starts:
 * from a stored id, from a raw map, or from a new throw. Each create call pulls a fresh
 * GamePlayerFactory and StorageController from the injected providers. It null-checks every
 * reference argument before handing them to the matching constructor. The interface methods
 * createDart, createDartFromData and findDartById only forward to these create overloads.
 */
package com.gartelor.android_app.statistics.points_game;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameDartStatisticsFactoryImplementation implements PointsGameDartStatisticsFactory {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StorageController> storageControllerProvider;

  @Inject
  public PointsGameDartStatisticsFactoryImplementation(Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<StorageController> storageControllerProvider) {
    // The providers are checked once here, and whatever they return is checked again on each
    // create call.
    this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 1);
    this.storageControllerProvider = checkNotNull(storageControllerProvider, 2);
  }

  /**
   * Loads a dart by id; the constructor passes the id to the base class and can throw
   * NotInDatabaseException.
   */
  public PointsGameDartStatisticsImplementation create(String _id) throws NotInDatabaseException {
    return new PointsGameDartStatisticsImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(storageControllerProvider.get(), 2), checkNotNull(_id, 3));
  }

  @Override
  public PointsGameDartStatisticsImplementation createDart(GamePlayer player, List<GamePlayer> players, int points, DartRegion region) {
    return create(player, players, points, region);
  }

  @Override
  public PointsGameDartStatisticsImplementation createDartFromData(Map<String, Object> data) throws NotInDatabaseException {
    return create(data);
  }

  @Override
  public PointsGameDartStatisticsImplementation findDartById(String _id) throws NotInDatabaseException {
    return create(_id);
  }

  /**
   * Builds a dart from a map, such as one produced by serialize.
   */
  public PointsGameDartStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
    return new PointsGameDartStatisticsImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(storageControllerProvider.get(), 2), checkNotNull(data, 3));}

  public PointsGameDartStatisticsImplementation create(GamePlayer player, List<GamePlayer> players, int points, DartRegion region) {
    // The numbers follow each argument's position in the constructor; points is a primitive and
    // has no check, so position 5 is skipped.
    return new PointsGameDartStatisticsImplementation(checkNotNull(gamePlayerFactoryProvider.get(), 1), checkNotNull(storageControllerProvider.get(), 2), checkNotNull(player, 3), checkNotNull(players, 4), points, checkNotNull(region, 6));}
  }
