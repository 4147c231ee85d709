/*
 * Keeps per-player cricket set totals (hitting darts, marks and scored points) on top of the
 * shared set behaviour of SetStatisticsImplementation, and hands each total to a
 * CricketCommonStatisticsImplementation that is addressed by player position. Every getter and
 * setter first calls setupPlayers and then turns the GamePlayer into its index in players. The
 * order of players must therefore match the order the common statistics were built with. serialize
 * and update extend the base versions by merging in, or forwarding to, the common statistics, and
 * init rebuilds them from the map carried in an InitDataWrapper.
 */
package com.gartelor.android_app.statistics.cricket;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatisticsImplementation;

import java.util.List;
import java.util.Map;

@AutoFactory(
        className = "CricketSetStatisticsFactoryImplementation",
        implementing = CricketSetStatisticsFactory.class
)
public class CricketSetStatisticsImplementation extends SetStatisticsImplementation implements CricketSetStatistics {

    public static final String TAG = "CricketSetStats";

    /**
     * Holds the per-player totals. The players-list constructor sets it, and init replaces it when
     * it receives a non-null map.
     */
    public CricketCommonStatisticsImplementation commonStatistics;

    public CricketSetStatisticsImplementation(@Provided StorageController storageController, @Provided GamePlayerFactory gamePlayerFactory,
                                                 @Provided CricketLegStatisticsFactory legStatisticsFactory, List<GamePlayer> players) {
        super(storageController, gamePlayerFactory, legStatisticsFactory, players, null);
        String.format("Constructor: %s", players);
        // Built from the same players list that was given to super, so at construction index i
        // here refers to the same player as players.get(i).
        commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, players);
    }

    public CricketSetStatisticsImplementation(@Provided StorageController storageController, @Provided GamePlayerFactory gamePlayerFactory,
                                              @Provided CricketLegStatisticsFactory legStatisticsFactory, Map<String, Object> setInfo) throws NotInDatabaseException {
        super(storageController, gamePlayerFactory, legStatisticsFactory, setInfo, setInfo);
        String.format("Constructor by data: %s", setInfo);
    }

    @Override
    public int getPlayerHittingDarts(GamePlayer player) {
        // setupPlayers runs before players is read, so the index comes from the list as
        // setupPlayers leaves it.
        setupPlayers();
        // indexOf compares with equals and yields -1 for a player that is not in players; that -1
        // is passed on unchanged.
        return commonStatistics.getPlayerHittingDarts(players.indexOf(player));
    }
    @Override
    public int getPlayerMarks(GamePlayer player) {
        setupPlayers();
        return commonStatistics.getPlayerMarks(players.indexOf(player));
    }
    @Override
    public int getScoredPoints(GamePlayer player) {
        setupPlayers();
        return commonStatistics.getScoredPoints(players.indexOf(player));
    }

    @Override
    public void init(Object data) {
        super.init(data);
        // The cast assumes data is an InitDataWrapper whose obj is a map. Any other type raises
        // ClassCastException here, after super.init has already run.
        Map<String, Object> commonData = (Map<String, Object>) ((InitDataWrapper) data).obj;
        if (null != commonData) {
            try {
                // If this constructor throws NotInDatabaseException, the exception is dropped and
                // commonStatistics keeps the value it already had.
                commonStatistics = new CricketCommonStatisticsImplementation(gamePlayerFactory, commonData);
            } catch (NotInDatabaseException ignored) {
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> setMap = super.serialize();
        setMap.put("type", "cricket_set");
        // putAll runs after the type entry, so any key in the common map that is already present,
        // including "type", replaces the earlier value.
        setMap.putAll(commonStatistics.serialize());
        return setMap;
    }

    @Override
    public void setPlayerHittingDarts(GamePlayer player, int hittingDarts) {
        setupPlayers();
        commonStatistics.setPlayerHittingDarts(players.indexOf(player), hittingDarts);
    }
    @Override
    public void setPlayerMarks(GamePlayer player, int marks) {
        setupPlayers();
        commonStatistics.setPlayerMarks(players.indexOf(player), marks);
    }
    @Override
    public void setScoredPoints(GamePlayer player, int scoredPoints) {
        setupPlayers();
        commonStatistics.setScoredPoints(players.indexOf(player), scoredPoints);
    }

    @Override
    public String toString() {
        return String.format("<CricketSet:%s>", id);
    }

    @Override
    public void update(Map<String, Object> setInfo) throws NotInDatabaseException {
        // super.update runs first, so if it throws NotInDatabaseException the common statistics
        // are left as they were.
        super.update(setInfo);
        commonStatistics.update(setInfo);
    }

}
