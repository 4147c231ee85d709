/*
 * Creates RtcLegStatisticsImplementation objects for a list of players, from a loaded map, or by
 * fetching a stored map by document ID. createLeg, createLegFromData and findLegById each forward
 * to the create overload with the same argument. Every create call takes a fresh value from each
 * of the three providers and null-checks those values and the caller's argument. It then passes
 * them to the matching leg constructor.
 */
package com.gartelor.android_app.statistics.rtc;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory that implements {@link RtcLegStatisticsFactory}.
 */
public final class RtcLegStatisticsFactoryImplementation implements RtcLegStatisticsFactory {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider;

    @Inject
    public RtcLegStatisticsFactoryImplementation(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider) {
        // Each provider is null-checked once here. checkNotNull throws NullPointerException, and
        // the number labels the argument, 1 to 3 in order.
        this.storageControllerProvider = checkNotNull(storageControllerProvider, 1);
        this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 2);
        this.rtcThrowStatisticsFactoryProvider = checkNotNull(rtcThrowStatisticsFactoryProvider, 3);
    }

    @Override
    public RtcLegStatisticsImplementation createLeg(List<GamePlayer> playerList) {
        return create(playerList);
    }

    @Override
    public RtcLegStatisticsImplementation createLegFromData(Map<String, Object> data) throws NotInDatabaseException {
        return create(data);
    }

    @Override
    public RtcLegStatisticsImplementation findLegById(String documentID) throws NotInDatabaseException {
        return create(documentID);
    }

    /**
     * Unlike a game, a new leg needs only the player list, which is labelled as argument 4.
     */
    public RtcLegStatisticsImplementation create(List<GamePlayer> playerList) {
        return new RtcLegStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcThrowStatisticsFactoryProvider.get(), 3),
                checkNotNull(playerList, 4));
    }

    public RtcLegStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new RtcLegStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcThrowStatisticsFactoryProvider.get(), 3),
                checkNotNull(data, 4));
    }

    /**
     * The StorageController is obtained once and used both to load the map and as the leg's store.
     * A null documentID fails before the fetch, and a NotInDatabaseException from the fetch or the
     * constructor reaches the caller.
     */
    public RtcLegStatisticsImplementation create(String documentID) throws NotInDatabaseException {
        StorageController storageController = checkNotNull(storageControllerProvider.get(), 1);
        RtcLegStatisticsImplementation instance = new RtcLegStatisticsImplementation(
                storageController,
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcThrowStatisticsFactoryProvider.get(), 3),
                storageController.fetch(checkNotNull(documentID, 4)));
        String.format("Constructor by id: %s", documentID);
        return instance;
    }
}
