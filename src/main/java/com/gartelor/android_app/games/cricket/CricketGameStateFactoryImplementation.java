/*
 * Implements CricketGameStateFactory by passing its injected collaborators and the caller's
 * arguments to one of the three CricketGameStateImplementation constructors. It holds Providers
 * rather than the objects themselves and calls get() on each of them for every state it creates,
 * so each state receives whatever the providers supply at that moment. Every reference argument is
 * checked for null before construction, so a missing dependency or argument fails here rather than
 * inside the state.
 */
package com.gartelor.android_app.games.cricket;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketGameStateFactoryImplementation implements CricketGameStateFactory {
    /**
     * Each Provider is stored once here and asked for its value on every create call, not when
     * this factory is built.
     */
    public final Provider<GamePlayerFactory> gamePlayerFactory;

    public final Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactory;

    public final Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactory;

    public final Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactory;

    public final Provider<StorageController> storageController;

    @Inject
    public CricketGameStateFactoryImplementation(
            Provider<GamePlayerFactory> gamePlayerFactory,
            Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactory,
            Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactory,
            Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactory,
            Provider<StorageController> storageController) {
        // checkNotNull throws a NullPointerException when a provider is null, and the number
        // identifies which constructor argument, 1 to 5, was missing.
        this.gamePlayerFactory = Preconditions.checkNotNull(gamePlayerFactory, 1);
        this.cricketGameStatisticsFactory = Preconditions.checkNotNull(cricketGameStatisticsFactory, 2);
        this.cricketSetStatisticsFactory = Preconditions.checkNotNull(cricketSetStatisticsFactory, 3);
        this.cricketLegStatisticsFactory = Preconditions.checkNotNull(cricketLegStatisticsFactory, 4);
        this.storageController = Preconditions.checkNotNull(storageController, 5);
    }

    /**
     * Each interface method forwards to the matching create overload and narrows the declared
     * return type to CricketGameStateImplementation.
     */
    @Override
    public CricketGameStateImplementation findCricketById(String id) throws NotInDatabaseException {
        return create(id);
    }

    @Override
    public CricketGameStateImplementation createCricket(List<GamePlayer> players, int sets, int legs, List<Integer> fields,
                                                        CricketGameMode mode, InputMethod inputMethod) {
        return create(players, sets, legs, fields, mode, inputMethod);
    }

    @Override
    public CricketGameStateImplementation createCricketFromData(Map<String, Object> data) throws NotInDatabaseException {
        return create(data);
    }

    /**
     * Argument positions run from 1 to 11, with sets and legs at 7 and 8. Those two are ints and
     * cannot be null, so the checks jump from 6 (players) to 9 (fields).
     */
    public CricketGameStateImplementation create(
            List<GamePlayer> players, int sets, int legs, List<Integer> fields, CricketGameMode mode, InputMethod inputMethod) {
        return new CricketGameStateImplementation(
                Preconditions.checkNotNull(this.gamePlayerFactory.get(), 1),
                Preconditions.checkNotNull(this.cricketGameStatisticsFactory.get(), 2),
                Preconditions.checkNotNull(this.cricketSetStatisticsFactory.get(), 3),
                Preconditions.checkNotNull(this.cricketLegStatisticsFactory.get(), 4),
                Preconditions.checkNotNull(this.storageController.get(), 5),
                Preconditions.checkNotNull(players, 6),
                sets,
                legs,
                Preconditions.checkNotNull(fields, 9),
                Preconditions.checkNotNull(mode, 10),
                Preconditions.checkNotNull(inputMethod, 11));
    }

    /**
     * Rebuilds a state from a map such as the one CricketGameStateImplementation.serialize
     * returns. Only a null map is rejected here; any NotInDatabaseException comes from the state
     * constructor.
     */
    public CricketGameStateImplementation create(Map<String, Object> data) throws NotInDatabaseException {
        return new CricketGameStateImplementation(
                Preconditions.checkNotNull(this.gamePlayerFactory.get(), 1),
                Preconditions.checkNotNull(this.cricketGameStatisticsFactory.get(), 2),
                Preconditions.checkNotNull(this.cricketSetStatisticsFactory.get(), 3),
                Preconditions.checkNotNull(this.cricketLegStatisticsFactory.get(), 4),
                Preconditions.checkNotNull(this.storageController.get(), 5),
                Preconditions.checkNotNull(data, 6));
    }

    /**
     * Loads a state by id. Only a null id is rejected here, and a lookup failure surfaces as
     * NotInDatabaseException from the state constructor.
     */
    public CricketGameStateImplementation create(String id) throws NotInDatabaseException {
        return new CricketGameStateImplementation(
                Preconditions.checkNotNull(this.gamePlayerFactory.get(), 1),
                Preconditions.checkNotNull(this.cricketGameStatisticsFactory.get(), 2),
                Preconditions.checkNotNull(this.cricketSetStatisticsFactory.get(), 3),
                Preconditions.checkNotNull(this.cricketLegStatisticsFactory.get(), 4),
                Preconditions.checkNotNull(this.storageController.get(), 5),
                Preconditions.checkNotNull(id, 6));
    }
}
