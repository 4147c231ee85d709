/*
 * Accumulates per-player totals from the dart, throw, leg, set and game records that
 * StatsGatherer.handleData routes in, keeping one PlayerTotals in playerStats per entry of players
 * at the same index. Each per-player process method returns false unless the record names that
 * player, then bumps that player's counters; won legs, sets and games and the points histogram are
 * only counted when their StatType is in stats. The leg and game callbacks without a player index
 * record each leg's longest throw count and cache games by id. reset must run before any record
 * arrives, and the getters read totals back by player index.
 */
package com.gartelor.android_app.calculators;

import androidx.annotation.CallSuper;

import com.gartelor.android_app.statistics.DartRegion;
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

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects and Calculates common stats which are used this between different games
 */
public abstract class CommonStatsGatherer extends StatsGatherer {
    /**
     * Games seen in processGame or fetched by getGame, keyed by id; reset leaves this map
     * untouched, so it keeps serving as a lookup cache.
     */
    public Map<String, GameStatistics> gamesById = new HashMap<>();
    /**
     * Indexed like players; stays null until reset fills one entry per player.
     */
    public PlayerTotals[] playerStats;
    /**
     * One entry per handled leg, holding the highest throw count any player needed in it; null
     * until reset.
     */
    public List<Integer> legMaxThrows;
    public PointsHistogramCalculatorFactory histogramCalculatorFactory;

    public CommonStatsGatherer(DartStatisticsFactory dartStatisticsFactory, ThrowStatisticsFactory throwStatisticsFactory, LegStatisticsFactory legStatisticsFactory, SetStatisticsFactory setStatisticsFactory, GameStatisticsFactory gameStatisticsFactory, PointsHistogramCalculatorFactory histogramCalculatorFactory, List<GamePlayer> players, EnumSet<StatType> toCalculate) {
        super(dartStatisticsFactory, throwStatisticsFactory, legStatisticsFactory, setStatisticsFactory, gameStatisticsFactory, players, toCalculate);
        this.histogramCalculatorFactory = histogramCalculatorFactory;
    }

    @Override
    public void reset() {
        // Replaces all totals with new objects rather than zeroing them, so lists taken earlier
        // from getters such as getLegThrows keep their old contents.
        playerStats = new PlayerTotals[players.size()];
        for (int i = 0; i < players.size(); i++) {
            playerStats[i] = new PlayerTotals(histogramCalculatorFactory.create());
        }
        legMaxThrows = new ArrayList<>();
    }

    @Override
    @CallSuper
    public boolean processDart(int playerNumber, DartStatistics result) {
        GamePlayer player = players.get(playerNumber);
        // handleData derives the index from this same player, but a direct caller may pass a
        // mismatching index, which is rejected here.
        if (result.getPlayer() == null || !player.equals(result.getPlayer())) {
            return false;
        }

        PlayerTotals pt = playerStats[playerNumber];

        if (this.stats.contains(StatType.POINTS_HISTOGRAM)) {
            pt.pointsHistogram.process(result);
        }

        // The region is a single value compared one by one, so a dart adds to at most one of these
        // four counters.
        if (result.getRegion() == DartRegion.BOUNCE) pt.bounces++;
        if (result.getRegion() == DartRegion.MISS) pt.misses++;
        if (result.getRegion() == DartRegion.TRIPLE) pt.triples++;
        if (result.getRegion() == DartRegion.DOUBLE) pt.doubles++;
        // Points 1 to 20 go to index points minus one and 25 to index 20, so a 20 bumps
        // fieldHits[19]; zero-point darts are not counted here.
        if(result.getPoints() == 25) pt.fieldHits[20]++;
        else {
            if (result.getPoints() > 0) pt.fieldHits[result.getPoints() - 1]++;
        }
        return true;
    }

    @Override
    @CallSuper
    public boolean processThrow(int playerNumber, ThrowStatistics result) {
        GamePlayer player = players.get(playerNumber);
        if (result.getPlayer() == null || !player.equals(result.getPlayer())) {
            return false;
        }

        PlayerTotals pt = playerStats[playerNumber];
        // Sums the darts of every accepted throw, whatever StatType values are requested.
        pt.thrownDarts += result.getNumDarts();

        return true;
    }

    @Override
    @CallSuper
    public boolean processLeg(int playerNumber, LegStatistics result) {
        GamePlayer player = players.get(playerNumber);
        List<GamePlayer> legPlayers = result.getPlayers();
        if (result.getPlayers() == null || !legPlayers.contains(player)) {
            return false;
        }

        PlayerTotals pt = playerStats[playerNumber];
        // getWinner indexes the leg's own player list, not players, and -1 means no winner, so the
        // player is matched by equality through legPlayers.
        if (this.stats.contains(StatType.WON_LEGS) && result.getWinner() != -1) {
            if (player.equals(legPlayers.get(result.getWinner())))
                pt.wonLegs++;
        }
        // Each accepted leg adds one to playedLegs and one entry to legThrows, so within this
        // class the two stay in step.
        pt.playedLegs++;

        pt.legThrows.add(result.getPlayerThrows(player));


        return true;
    }

    @Override
    @CallSuper
    public boolean processSet(int playerNumber, SetStatistics result) {
        GamePlayer player = players.get(playerNumber);
        List<GamePlayer> setPlayers = result.getPlayers();
        if (result.getPlayers() == null || !setPlayers.contains(player)) {
            return false;
        }

        PlayerTotals pt = playerStats[playerNumber];
        // Same winner rule as for legs: an index into setPlayers, with -1 for none.
        if (this.stats.contains(StatType.WON_SETS) && result.getWinner() != -1) {
            if (player.equals(setPlayers.get(result.getWinner())))
                pt.wonSets++;
        }
        pt.playedSets++;
        return true;
    }

    @Override
    @CallSuper
    public boolean processGame(int playerNumber, GameStatistics result) {
        GamePlayer player = players.get(playerNumber);
        List<GamePlayer> gamePlayers = result.getPlayers();
        if (result.getPlayers() == null || !gamePlayers.contains(player)) {
            return false;
        }

        PlayerTotals pt = playerStats[playerNumber];
        // Same winner rule: an index into gamePlayers, with -1 for none.
        if (this.stats.contains(StatType.WON_GAMES) && result.getWinner() != -1) {
            if (player.equals(gamePlayers.get(result.getWinner())))
                pt.wonGames++;
        }
        pt.playedGames++;
        pt.playerGameDarts += result.getThrownDarts(player);
        pt.playerGameThrows += result.getThrownDarts(player);
        return true;
    }

    @Override
    @CallSuper
    public void processLeg(LegStatistics result) {
        // Starts at 0, so a leg with no players appends 0; with players needing 7 and 9 throws, 9
        // is appended.
        int maxThrows = 0;
        for(GamePlayer legPlayer : result.getPlayers()) {
            int playerThrows = result.getPlayerThrows(legPlayer);
            if(playerThrows > maxThrows) maxThrows = playerThrows;
        }
        legMaxThrows.add(maxThrows);
    }

    @Override
    @CallSuper
    public void processSet(SetStatistics result) {
    }

    @Override
    @CallSuper
    public void processGame(GameStatistics result) {
        // Caching here lets getGame answer without calling gameStatisticsFactory; a repeated id
        // overwrites the earlier entry.
        gamesById.put(result.getId(), result);
    }

    /**
     * Contains the per-player totals used for calculation
     */
    public static class PlayerTotals {
        public int wonGames;
        public int wonSets;
        public int wonLegs;
        public int thrownDarts;
        /**
         * Throw count this player needed in each accepted leg, in arrival order.
         */
        public List<Integer> legThrows;
        public PointsHistogramCalculator pointsHistogram;
        public int triples;
        public int doubles;
        public int misses;
        public int bounces;
        //played Darts/Throws for per dart Statistics
        public int playerGameDarts;
        public int playerGameThrows;
        public int playedGames;
        public int playedSets;
        public int playedLegs;
        /**
         * Indexes 0 to 19 hold fields 1 to 20 and index 20 holds 25.
         */
        public int[] fieldHits;


        public PlayerTotals(PointsHistogramCalculator pointsHistogram) {
            this.pointsHistogram = pointsHistogram;
            this.legThrows = new ArrayList<>();
            fieldHits = new int[21];
        }
    }

    public int getPlayedLegs(int playerNumber) {
        return playerStats[playerNumber].playedLegs;
    }

    public int getPlayedSets(int playerNumber) {
        return playerStats[playerNumber].playedSets;
    }

    public int getPlayedGames(int playerNumber) {
        return playerStats[playerNumber].playedGames;
    }

    public int getWonLegs(int playerNumber) {
        return playerStats[playerNumber].wonLegs;
    }

    public int getPlayerGameDarts(int playerNumber) {
        return playerStats[playerNumber].playerGameDarts;
    }

    public int getPlayerGameThrows(int playerNumber) {
        return playerStats[playerNumber].playerGameThrows;
    }

    public int getWonSets(int playerNumber) {
        return playerStats[playerNumber].wonSets;
    }

    public int getWonGames(int playerNumber) {
        return playerStats[playerNumber].wonGames;
    }

    public int getThrownDarts(int playerNumber) {
        return playerStats[playerNumber].thrownDarts;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller alter the totals.
     */
    public List<Integer> getLegThrows(int playerNumber) {
        return playerStats[playerNumber].legThrows;
    }

    public int[][] getPointsHistogramData(int playerNumber) {
        return playerStats[playerNumber].pointsHistogram.getResult();
    }

    public int getDartTriples(int playerNumber) {
        return playerStats[playerNumber].triples;
    }

    public int getDartDoubles(int playerNumber) {
        return playerStats[playerNumber].doubles;
    }

    public int getDartMisses(int playerNumber) {
        return playerStats[playerNumber].misses;
    }

    public int getDartBouncers(int playerNumber) {
        return playerStats[playerNumber].bounces;
    }

    /**
     * Takes field numbers 1 to 20 or 25; 25 reads index 20 and others fieldNumber minus one, so 7
     * reads fieldHits[6].
     */
    public int getFieldHits(int playerNumber, int fieldNumber){
        if(fieldNumber == 25) return playerStats[playerNumber].fieldHits[20];
        return  playerStats[playerNumber].fieldHits[fieldNumber-1];
    }

    /**
     * Looks in gamesById first and asks gameStatisticsFactory only on a miss, caching what it
     * returns; if findGameById throws NotInDatabaseException, the exception propagates and nothing
     * is stored.
     */
    public GameStatistics getGame(String id) throws NotInDatabaseException {
        GameStatistics result = gamesById.get(id);
        if (result == null) {
            result = gameStatisticsFactory.findGameById(id);
            this.gamesById.put(id, result);
        }
        return result;
    }

    public List<Integer> getLegMaxThrows() {
        return this.legMaxThrows;
    }
}
