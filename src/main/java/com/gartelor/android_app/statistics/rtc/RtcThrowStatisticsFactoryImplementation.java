/*
 * Builds RtcThrowStatisticsImplementation objects in three ways: new for a player and opponents,
 * loaded by id, or restored from a serialized map. The dart statistics factory, player factory and
 * storage controller come from providers. The three RtcThrowStatisticsFactory methods route to the
 * matching create overload, and each argument is checked for null before the throw's constructor
 * runs.
 */
package com.gartelor.android_app.statistics.rtc;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcThrowStatisticsFactoryImplementation implements RtcThrowStatisticsFactory  {

    /**
     * Providers are kept instead of their values, so each create call fetches its dependencies at
     * that moment.
     */
    public final Provider<RtcDartStatisticsFactory> dartStatisticsFactory;
    public final Provider<GamePlayerFactory> gamePlayerFactory;
    public final Provider<StorageController> storageController;

    @Inject
    public RtcThrowStatisticsFactoryImplementation(
            Provider<RtcDartStatisticsFactory> dartStatisticsFactory,
            Provider<GamePlayerFactory> gamePlayerFactory,
            Provider<StorageController> storageController) {
        // The number given to checkNotNull is the argument's position, which appears in the
        // NullPointerException thrown when that argument is null.
        this.dartStatisticsFactory = Preconditions.checkNotNull(dartStatisticsFactory, 1);
        this.gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactory, 2);
        this.storageController = Preconditions.checkNotNull(storageController, 3);
    }

    public RtcThrowStatisticsImplementation create(String id) throws NotInDatabaseException {
        // The values the providers return are checked as well as id, so a provider that yields
        // null fails here rather than inside the constructor; NotInDatabaseException from the
        // constructor reaches the caller.
        return new RtcThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactory.get(), 1), Preconditions.checkNotNull(gamePlayerFactory.get(), 2), Preconditions.checkNotNull(storageController.get(), 3), Preconditions.checkNotNull(id, 4));
    }

    @Override
    public RtcThrowStatisticsImplementation createThrow(GamePlayer player, List<GamePlayer> opponents) {
        return create(player, opponents);
    }

    @Override
    public RtcThrowStatisticsImplementation createThrowFromData(Map<String, Object> serializedData) throws NotInDatabaseException {
        return create(serializedData);
    }

    @Override
    public RtcThrowStatisticsImplementation findThrowById(String id) throws NotInDatabaseException {
        // Nothing is cached, so two lookups of the same id build two separate objects.
        return create(id);
    }

    public RtcThrowStatisticsImplementation create(Map<String, Object> serializedData) throws NotInDatabaseException {
        // Numbering restarts for each overload, so 4 here refers to serializedData.
        return new RtcThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactory.get(), 1), Preconditions.checkNotNull(gamePlayerFactory.get(), 2), Preconditions.checkNotNull(storageController.get(), 3), Preconditions.checkNotNull(serializedData, 4));
    }

    public RtcThrowStatisticsImplementation create(GamePlayer player, List<GamePlayer> opponents) {
        // Unlike the other two overloads, this path declares no NotInDatabaseException, so
        // createThrow needs no try block.
        return new RtcThrowStatisticsImplementation(Preconditions.checkNotNull(dartStatisticsFactory.get(), 1), Preconditions.checkNotNull(gamePlayerFactory.get(), 2), Preconditions.checkNotNull(storageController.get(), 3), Preconditions.checkNotNull(player, 4), Preconditions.checkNotNull(opponents, 5));
    }
}
