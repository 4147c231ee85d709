package com.gartelor.android_app.calculators;

import android.util.Log;

import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.DartStatisticsFactory;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.GameStatisticsFactory;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.LegStatisticsFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.SetStatisticsFactory;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Base Class for Gatherers which handle passing through data to calculate statistics rows
 */
public abstract class StatsGatherer {
    public DartStatisticsFactory dartStatisticsFactory;
    public ThrowStatisticsFactory throwStatisticsFactory;
    public LegStatisticsFactory legStatisticsFactory;
    public SetStatisticsFactory setStatisticsFactory;
    public GameStatisticsFactory gameStatisticsFactory;
    /**
     * The index of a player in this list is the playerNumber passed to every callback.
     */
    public List<GamePlayer> players;
    public EnumSet<StatType> stats;


    public StatsGatherer(DartStatisticsFactory dartStatisticsFactory, ThrowStatisticsFactory throwStatisticsFactory, LegStatisticsFactory legStatisticsFactory, SetStatisticsFactory setStatisticsFactory, GameStatisticsFactory gameStatisticsFactory, List<GamePlayer> players, EnumSet<StatType> toCalculate) {
        this.dartStatisticsFactory = dartStatisticsFactory;
        this.throwStatisticsFactory = throwStatisticsFactory;
        this.legStatisticsFactory = legStatisticsFactory;
        this.setStatisticsFactory = setStatisticsFactory;
        this.gameStatisticsFactory = gameStatisticsFactory;
        this.players = players;
        this.stats = toCalculate;
    }

    /**
     * Handles the given data and lets the handler classes respond to the changed data
     *
     * @param newData the incomming data to process
     */
    public void handleData(Map<String, Object> newData) {
        if (newData == null) {
            return;
        }

        try {
            if (isDart(newData)) {
                DartStatistics result = dartStatisticsFactory.createDartFromData(newData);
                int playerNumber = players.indexOf(result.getPlayer());
                if (playerNumber == -1) {
                    return;
                }
                processDart(playerNumber, result);
            } else if (isThrow(newData)) {
                ThrowStatistics result = throwStatisticsFactory.createThrowFromData(newData);
                int playerNumber = players.indexOf(result.getPlayer());
                if (playerNumber == -1) {
                    return;
                }
                processThrow(playerNumber, result);
            } else if (isLeg(newData)) {
                LegStatistics result = legStatisticsFactory.createLegFromData(newData);
                for (int i = 0; i < players.size(); i++) {
                    processLeg(i, result);
                }
                processLeg(result);
            } else if (isSet(newData)) {
                SetStatistics result = setStatisticsFactory.createSetFromData(newData);
                for (int i = 0; i < players.size(); i++) {
                    processSet(i, result);
                }
                processSet(result);
            } else if (isGame(newData)) {
                GameStatistics result = gameStatisticsFactory.createGameFromData(newData);
                for (int i = 0; i < players.size(); i++) {
                    processGame(i, result);
                }
                processGame(result);
            }
        } catch (NotInDatabaseException exception) {
            //this should never happen
            Log.e("StatsGatherer", "This shouldn't happen??", exception);
        }
    }

    /**
     * Callback to indicate that elements need to be reset
     */
    public abstract void reset();

    /**
     * Callback to handle a leg statistics item after it was passed to every player
     *
     * @param result the leg statistics
     */
    public abstract void processLeg(LegStatistics result);

    /**
     * Callback to handle a set statistics item after it was passed to every player
     *
     * @param result the set statistics
     */
    public abstract void processSet(SetStatistics result);

    /**
     * Callback to handle a game statistics item after it was passed to every player
     *
     * @param result the game statistics
     */
    public abstract void processGame(GameStatistics result);

    /**
     * Callback to let the handler correctly handle a Leg statistics item
     *
     * @param playerNumber the index of the player
     * @param result       the leg statistics
     * @return true if the leg is for this player, false otherwise
     */
    public abstract boolean processLeg(int playerNumber, LegStatistics result);

    /**
     * Callback to let the handler correctly handle a dart statistics item
     *
     * @param playerNumber the Player which threw the dart
     * @param result       the statistics for the current dart
     * @return true if the dart is for this player, false otherwise
     */
    public abstract boolean processDart(int playerNumber, DartStatistics result);


    /**
     * Callback to let the handler correctly handle a set statistics item
     *
     * @param playerNumber the index of the player
     * @param result       the set statistics
     * @return true if the set is for this player, false otherwise
     */
    public abstract boolean processSet(int playerNumber, SetStatistics result);

    /**
     * Callback to let the handler correctly handle a game statistics item
     *
     * @param playerNumber the index of the player
     * @param result       the game statistics
     * @return true if the game is for this player, false otherwise
     */
    public abstract boolean processGame(int playerNumber, GameStatistics result);

    /**
     * Callback to let the handler correctly handle a throw statistics item
     *
     * @param playerNumber the Player which threw the throw
     * @param result       the statistics for the current throw
     * @return true if the throw is for this player, false otherwise
     */
    public abstract boolean processThrow(int playerNumber, ThrowStatistics result);

    /**
     * @param newData the data which should be converted to a game statistics entry
     * @return true if the given data can be correctly converted, false otherwise
     */
    public abstract boolean isGame(Map<String, Object> newData);

    /**
     * @param newData the data which should be converted to a set statistics entry
     * @return true if the given data can be correctly converted, false otherwise
     */
    public abstract boolean isSet(Map<String, Object> newData);

    /**
     * @param newData the data which should be converted to a throw statistics entry
     * @return true if the given data can be correctly converted, false otherwise
     */
    public abstract boolean isThrow(Map<String, Object> newData);

    /**
     * @param newData the data which should be converted to a leg statistics entry
     * @return true if the given data can be correctly converted, false otherwise
     */
    public abstract boolean isLeg(Map<String, Object> newData);

    /**
     * @param newData the data which should be converted to a dart statistics entry
     * @return true if the given data can be correctly converted, false otherwise
     */
    public abstract boolean isDart(Map<String, Object> newData);
}
