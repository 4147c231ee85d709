/*
 * Builds CricketDartStatisticsImplementation objects along three paths: loading by stored id,
 * building from a stored map, and creating new from a player, player list, round and region. The
 * player factory and storage controller are taken from providers on each create call, not held as
 * values. Every reference argument and provided value is checked non-null, with its parameter
 * position passed to the check. The DartStatisticsFactory methods forward to the matching create
 * overload.
 */
package com.gartelor.android_app.statistics.cricket;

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

public final class CricketDartStatisticsFactoryImplementation
    implements CricketDartStatisticsFactory {
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    public final Provider<StorageController> storageControllerProvider;

    @Inject
    public CricketDartStatisticsFactoryImplementation(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider,
            Provider<StorageController> storageControllerProvider) {
        super();
        // A null provider fails here at construction, not at the first create call.
        this.gamePlayerFactoryProvider = Preconditions.checkNotNull(gamePlayerFactoryProvider, 1);
        this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 2);
    }

    public CricketDartStatisticsImplementation create(String id) throws NotInDatabaseException {
        return new CricketDartStatisticsImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(storageControllerProvider.get(), 2),
                Preconditions.checkNotNull(id, 3));
    }

    @Override
    public CricketDartStatisticsImplementation createDart(GamePlayer gamePlayer,
                                                          List<GamePlayer> gamePlayers,
                                                          int round, DartRegion region) {
        return create(gamePlayer,gamePlayers,round,region);
    }

    @Override
    public CricketDartStatisticsImplementation createDartFromData(Map<String, Object> data) throws NotInDatabaseException {
        return create(data);
    }

    @Override
    public CricketDartStatisticsImplementation findDartById(String id) throws NotInDatabaseException {
        // Loads through the storage controller by id. ThrowStatisticsImplementation.resolveDarts
        // catches the NotInDatabaseException this can throw and skips that dart.
        return create(id);
    }

    public CricketDartStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new CricketDartStatisticsImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(storageControllerProvider.get(), 2),
                Preconditions.checkNotNull(data, 3));
    }

    /**
     * round is a primitive and is not checked, which is why position 5 is missing from the checks.
     */
    public CricketDartStatisticsImplementation create(GamePlayer player,
                                                      List<GamePlayer> gamePlayers,
                                                      int round, DartRegion region) {
        return new CricketDartStatisticsImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(storageControllerProvider.get(), 2),
                Preconditions.checkNotNull(player, 3),
                Preconditions.checkNotNull(gamePlayers, 4),
                round,
                Preconditions.checkNotNull(region, 6));
    }
}
