/*
 * Builds RtcGameStateImplementation objects for each route of the RtcGameStateFactory interface,
 * pairing the caller's arguments with five dependencies taken from injected providers. The
 * providers themselves are stored rather than their values. Each create call asks every provider
 * for its value at that moment, so a state receives whatever the bindings yield when it is built.
 * The interface methods delegate to three create overloads, and every overload refuses null object
 * arguments before calling the matching state constructor.
 */
package com.gartelor.android_app.games.rtc;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Dependency injection implementation of the RtcGameState factory
 */
public final class RtcGameStateFactoryImplementation implements RtcGameStateFactory {
    /**
     * Dependency providers, resolved on each create call rather than once here.
     */
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;
    public final Provider<RtcGameStatisticsFactory> statisticsFactoryProvider;
    public final Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider;
    public final Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider;
    public final Provider<StorageController> storageControllerProvider;

    @Inject
    public RtcGameStateFactoryImplementation(
            Provider<GamePlayerFactory> gamePlayerFactoryProvider,
            Provider<RtcGameStatisticsFactory> statisticsFactoryProvider,
            Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider,
            Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider,
            Provider<StorageController> storageControllerProvider) {
        // Null providers are refused at construction; the number identifies the argument's
        // position in the failure.
        this.gamePlayerFactoryProvider = Preconditions.checkNotNull(gamePlayerFactoryProvider, 1);
        this.statisticsFactoryProvider = Preconditions.checkNotNull(statisticsFactoryProvider, 2);
        this.setStatisticsFactoryProvider = Preconditions.checkNotNull(setStatisticsFactoryProvider, 3);
        this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 4);
        this.storageControllerProvider = Preconditions.checkNotNull(storageControllerProvider, 5);
    }

    /**
     * Creates a state for a new game; the settings pass through unchanged, except that null
     * objects are refused.
     */
    public RtcGameStateImplementation create(
            List<GamePlayer> players,
            int legCount,
            int setCount,
            RtcGameMode gamemode,
            RtcFieldSelection fieldSelection,
            InputMethod inputMethod) {
        // Positions count across the whole state constructor: the dependencies are 1 to 5 and
        // players is 6. legCount and setCount take 7 and 8 and go unchecked because ints cannot be
        // null, so gamemode is 9.
        return new RtcGameStateImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(statisticsFactoryProvider.get(), 2),
                Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 3),
                Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 4),
                Preconditions.checkNotNull(storageControllerProvider.get(), 5),
                Preconditions.checkNotNull(players, 6),
                legCount,
                setCount,
                Preconditions.checkNotNull(gamemode, 9),
                Preconditions.checkNotNull(fieldSelection, 10),
                Preconditions.checkNotNull(inputMethod, 11));
    }

    @Override
    public RtcGameStateImplementation createRtc(
            List<GamePlayer> players,
            int legCount,
            int setCount,
            RtcGameMode gamemode,
            RtcFieldSelection fieldSelection,
            InputMethod inputMethod) {
        return create(players, legCount, setCount, gamemode, fieldSelection, inputMethod);
    }

    @Override
    public RtcGameStateImplementation createRtcFromData(Map<String, Object> data) throws NotInDatabaseException {
        // A NotInDatabaseException from the state constructor passes straight through to the
        // caller.
        return create(data);
    }

    @Override
    public RtcGameStateImplementation findRtcById(String id) throws NotInDatabaseException {
        return create(id);
    }

    /**
     * Builds a state from a stored game's id; a null id is refused before the state constructor
     * runs.
     */
    public RtcGameStateImplementation create(String id) throws NotInDatabaseException {
        return new RtcGameStateImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(statisticsFactoryProvider.get(), 2),
                Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 3),
                Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 4),
                Preconditions.checkNotNull(storageControllerProvider.get(), 5),
                Preconditions.checkNotNull(id, 6));
    }

    /**
     * Builds a state from a data map instead of an id; the map is handed on as given.
     */
    public RtcGameStateImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new RtcGameStateImplementation(
                Preconditions.checkNotNull(gamePlayerFactoryProvider.get(), 1),
                Preconditions.checkNotNull(statisticsFactoryProvider.get(), 2),
                Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 3),
                Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 4),
                Preconditions.checkNotNull(storageControllerProvider.get(), 5),
                Preconditions.checkNotNull(data, 6));
    }
}
