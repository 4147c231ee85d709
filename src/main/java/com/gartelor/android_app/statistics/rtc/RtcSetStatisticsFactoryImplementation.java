/*
 * Creates RtcSetStatisticsImplementation objects from a player list, from a loaded map, or by
 * fetching a stored map by document ID. createSet, createSetFromData and findSetById each forward
 * to the create overload with the same argument. Each create call pulls fresh values from the
 * three providers, the last being the RtcLegStatisticsFactory given to the set. It null-checks
 * those values and the caller's argument, then calls the matching set constructor.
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
 * Factory that implements {@link RtcSetStatisticsFactory}.
 */
public final class RtcSetStatisticsFactoryImplementation implements RtcSetStatisticsFactory {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider;

    @Inject
    public RtcSetStatisticsFactoryImplementation(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcLegStatisticsFactory> rtcLegStatisticsFactoryProvider) {
        // checkNotNull throws NullPointerException on null; the number labels the argument
        // position, 1 to 3 in order.
        this.storageControllerProvider = checkNotNull(storageControllerProvider, 1);
        this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 2);
        this.rtcLegStatisticsFactoryProvider = checkNotNull(rtcLegStatisticsFactoryProvider, 3);
    }

    @Override
    public RtcSetStatisticsImplementation createSet(List<GamePlayer> playerList) {
        return create(playerList);
    }

    @Override
    public RtcSetStatisticsImplementation createSetFromData(Map<String, Object> data) throws NotInDatabaseException {
        return create(data);
    }

    @Override
    public RtcSetStatisticsImplementation findSetById(String documentID) throws NotInDatabaseException {
        return create(documentID);
    }

    /**
     * The player list is argument 4. Unlike a game, a set needs no counts or input method.
     */
    public RtcSetStatisticsImplementation create(List<GamePlayer> playerList) {
        return new RtcSetStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcLegStatisticsFactoryProvider.get(), 3),
                checkNotNull(playerList, 4));
    }

    public RtcSetStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new RtcSetStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcLegStatisticsFactoryProvider.get(), 3),
                checkNotNull(data, 4));
    }

    /**
     * One StorageController serves both the fetch and the new set. A null documentID fails before
     * the fetch, and a NotInDatabaseException from the fetch or the constructor propagates.
     */
    public RtcSetStatisticsImplementation create(String documentID) throws NotInDatabaseException {
        StorageController storageController = checkNotNull(storageControllerProvider.get(), 1);
        RtcSetStatisticsImplementation instance = new RtcSetStatisticsImplementation(
                storageController,
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcLegStatisticsFactoryProvider.get(), 3),
                storageController.fetch(checkNotNull(documentID, 4)));
        String.format("Constructor by id: %s", documentID);
        return instance;
    }
}
