/*
 * Builds RtcGameStatisticsImplementation objects in three ways: from a player list with set and
 * round counts, an input method and RTC data; from an already loaded map; or by fetching a stored
 * map by document ID. Each of the three interface methods forwards to the create overload that
 * takes the same arguments. Every create call asks the three held providers for a value at that
 * moment, not when the factory is built. It null-checks those values and the caller's arguments,
 * then passes them to the matching constructor of the game class.
 */
package com.gartelor.android_app.statistics.rtc;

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

/**
 * Factory that implements {@link RtcGameStatisticsFactory}.
 */
public final class RtcGameStatisticsFactoryImplementation implements RtcGameStatisticsFactory {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider;

    @Inject
    public RtcGameStatisticsFactoryImplementation(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider) {
        // checkNotNull throws a NullPointerException when the value is null. The number only
        // labels which argument failed: here 1 to 3, in parameter order.
        this.storageControllerProvider = checkNotNull(storageControllerProvider, 1);
        this.gamePlayerFactoryProvider = checkNotNull(gamePlayerFactoryProvider, 2);
        this.rtcSetStatisticsFactoryProvider = checkNotNull(rtcSetStatisticsFactoryProvider, 3);
    }

    @Override
    public RtcGameStatisticsImplementation createGame(List<GamePlayer> playerList, int setCount, int roundsPerSet, InputMethod inputMethod, Object statisticsData) {
        return create(playerList, setCount, roundsPerSet, inputMethod, statisticsData);
    }

    @Override
    public RtcGameStatisticsImplementation createGameFromData(Map<String, Object> data) throws NotInDatabaseException {
        return create(data);
    }

    @Override
    public RtcGameStatisticsImplementation findGameById(String documentID) throws NotInDatabaseException {
        return create(documentID);
    }

    /**
     * The argument labels follow constructor positions, so 5 and 6 are skipped because setCount
     * and roundsPerSet are int and cannot be null. statisticsData must be an
     * RtcGameStatisticsData, because the constructor casts it.
     */
    public RtcGameStatisticsImplementation create(List<GamePlayer> playerList, int setCount, int roundsPerSet, InputMethod inputMethod, Object statisticsData) {
        return new RtcGameStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcSetStatisticsFactoryProvider.get(), 3),
                checkNotNull(playerList, 4),
                setCount,
                roundsPerSet,
                checkNotNull(inputMethod, 7),
                checkNotNull(statisticsData, 8));
    }

    public RtcGameStatisticsImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new RtcGameStatisticsImplementation(
                checkNotNull(storageControllerProvider.get(), 1),
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcSetStatisticsFactoryProvider.get(), 3),
                checkNotNull(data, 4));
    }

    /**
     * Loads the stored map with the same StorageController that the new object receives. A null
     * documentID fails before any fetch. A NotInDatabaseException from the fetch or from the
     * constructor reaches the caller.
     */
    public RtcGameStatisticsImplementation create(String documentID) throws NotInDatabaseException {
        StorageController storageController = checkNotNull(storageControllerProvider.get(), 1);
        RtcGameStatisticsImplementation instance = new RtcGameStatisticsImplementation(
                storageController,
                checkNotNull(gamePlayerFactoryProvider.get(), 2),
                checkNotNull(rtcSetStatisticsFactoryProvider.get(), 3),
                storageController.fetch(checkNotNull(documentID, 4)));
        String.format("Constructor by id: %s", documentID);
        return instance;
    }
}
