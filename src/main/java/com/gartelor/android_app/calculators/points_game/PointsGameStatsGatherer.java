/*
 * Gathers points-game statistics per player on top of CommonStatsGatherer. Each of processDart,
 * processThrow, processLeg and processGame first calls the superclass version and returns false if
 * that does. Otherwise it casts the record to its points-game type and updates the PlayerStats at
 * the player's index. reset must run before any process or getter call, because it builds
 * pointsPlayerStats with new calculators from the injected factories, one per entry in players.
 * The is* methods classify serialized records by their "type" value, and the getters read counters
 * and chart data back by player index.
 */
package com.gartelor.android_app.calculators.points_game;

import com.crashlytics.android.Crashlytics;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.calculators.CommonStatsGatherer;
import com.gartelor.android_app.calculators.PointsHistogramCalculatorFactory;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.games.points_game.PointsGameFinishes;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "PointsGameStatsGathererFactory")
public class PointsGameStatsGatherer extends CommonStatsGatherer {
    /**
     * Per-player accumulators: four chart calculators plus int counters that start at 0; reset
     * makes a new instance per player, so nothing carries over between gathering runs.
     */
    public static class PlayerStats {
        public PointsGameThrowAverageHistoryCalculator throwAverageHistory;
        public PointsGamePerDartAverageCalculator perDartAverage;
        public PointsGameThrowSumPointsHistoryCalculator sumPointsHistory;
        public PointsGameBurndownStatisticsCalculator burndown;

        /**
         * Throws whose total is exactly 180 or exactly 26; throw180 is counted in place of a score
         * band, and throw26 is counted alongside one.
         */
        public int throw180;
        public int throw26;
        /**
         * Both are summed from throws; for each invalid throw, invalidDarts adds 3 minus that
         * throw's dart count.
         */
        public int invalidDarts;
        public int scoredPoints;
        /**
         * finishAbove100 and finishMax look only at throws that end a leg; finishBreak counts legs
         * this player won without having started them.
         */
        public int finishAbove100;
        public int finishMax;
        public int finishBreak;
        /**
         * finishAttempt and finishSuccess are counted per throw, when a finish list exists for the
         * remaining points; checkoutAttempt and checkoutSuccess are counted per dart, when one
         * dart could check out.
         */
        public int finishAttempt;
        public int finishSuccess;
        public int checkoutAttempt;
        public int checkoutSuccess;

        /**
         * Summed from game records in processGame, not from individual throws.
         */
        public int playerGameInvalidDarts;
        public int playerGameScoredPoints;

        /**
         * Updated only for throws taken while more than 60 points remain.
         */
        public int playerScorerDarts;
        public int playerScorerPoints;
        public int playerScorerInvalidDarts;

        /**
         * Score bands named by their lower bound; each throw lands in at most one band, so
         * throwAbove100 holds totals from 100 to 139, not everything from 100 up.
         */
        public int throwAbove100;
        public int throwAbove0;
        public int throwAbove20;
        public int throwAbove40;
        public int throwAbove60;
        public int throwAbove80;
        public int throwAbove140;
        public int throwAbove162;

        /**
         * Highest throw total seen; because it starts at 0, it stays 0 unless some throw scores
         * above 0.
         */
        public int throwMax = 0;

        public PlayerStats(PointsGameThrowAverageHistoryCalculator throwAverageHistory,
                           PointsGamePerDartAverageCalculator perDartAverage,
                           PointsGameThrowSumPointsHistoryCalculator sumPointsHistory,
                           PointsGameBurndownStatisticsCalculator burndown) {
            this.throwAverageHistory = throwAverageHistory;
            this.perDartAverage = perDartAverage;
            this.sumPointsHistory = sumPointsHistory;
            this.burndown = burndown;
        }
    }

    /**
     * Null until reset runs; entry i belongs to players.get(i).
     */
    public PointsGameStatsGatherer.PlayerStats[] pointsPlayerStats;
    public PointsGameThrowAverageHistoryCalculatorFactory throwAverageHistoryFactory;
    public PointsGamePerDartAverageCalculatorFactory perDartAverageFactory;
    public PointsGameThrowSumPointsHistoryCalculatorFactory sumPointsHistoryFactory;
    public PointsGameBurndownStatisticsCalculatorFactory burndownFactory;
    public PointsGameFinishes finishes;

    /**
     * The injected calculator factories are kept so reset can build new calculators; the
     * superclass gets a new PointsHistogramCalculatorFactory built here rather than an injected
     * one.
     */
    public PointsGameStatsGatherer(@Provided PointsGameDartStatisticsFactory dartStatisticsFactory,
                                   @Provided PointsGameThrowStatisticsFactory throwStatisticsFactory,
                                   @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
                                   @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
                                   @Provided PointsGameGameStatisticsFactory gameStatisticsFactory,
                                   @Provided PointsGameThrowAverageHistoryCalculatorFactory throwAverageHistoryFactory,
                                   @Provided PointsGamePerDartAverageCalculatorFactory perDartAverageFactory,
                                   @Provided PointsGameThrowSumPointsHistoryCalculatorFactory sumPointsHistoryFactory,
                                   @Provided PointsGameBurndownStatisticsCalculatorFactory burndownFactory,
                                   @Provided PointsGameFinishes finishes,
                                   List<GamePlayer> gamePlayers,
                                   EnumSet<StatType> stats) {
        super(dartStatisticsFactory,
                throwStatisticsFactory,
                legStatisticsFactory,
                setStatisticsFactory,
                gameStatisticsFactory,
                new PointsHistogramCalculatorFactory(),
                gamePlayers,
                stats);

        this.throwAverageHistoryFactory = throwAverageHistoryFactory;
        this.perDartAverageFactory = perDartAverageFactory;
        this.sumPointsHistoryFactory = sumPointsHistoryFactory;
        this.burndownFactory = burndownFactory;
        this.finishes = finishes;
    }

    /**
     * Each is* check calls equals on the literal, so a missing "type" key or a null value yields
     * false instead of an exception.
     */
    @Override
    public boolean isDart(Map<String, Object> currentGameSerialized) {
        return "dart".equals(currentGameSerialized.get("type"));
    }

    @Override
    public boolean isGame(Map<String, Object> currentGameSerialized) {
        return "game".equals(currentGameSerialized.get("type"));
    }

    @Override
    public boolean isLeg(Map<String, Object> currentGameSerialized) {
        return "leg".equals(currentGameSerialized.get("type"));
    }

    @Override
    public boolean isSet(Map<String, Object> currentGameSerialized) {
        return "set".equals(currentGameSerialized.get("type"));
    }

    @Override
    public boolean isThrow(Map<String, Object> currentGameSerialized) {
        return "throw".equals(currentGameSerialized.get("type"));
    }

    @Override
    public boolean processDart(int player, DartStatistics dartStatisticsRaw) {
        // The superclass decides whether this dart counts; points-specific stats are touched only
        // when it returns true, and the cast assumes a PointsGameDartStatistics record.
        if (!super.processDart(player, dartStatisticsRaw)) {
            return false;
        }

        PointsGameDartStatistics dartStatistics = (PointsGameDartStatistics) dartStatisticsRaw;
        PointsGameStatsGatherer.PlayerStats playerStats = pointsPlayerStats[player];

        // The per-dart average runs for every accepted dart, unlike the throw charts, which are
        // gated by the stats set.
        playerStats.perDartAverage.process(dartStatistics);

        try {
            // If the game record can't be loaded, the checkout counters are skipped for this dart,
            // but the method still returns true.
            PointsGameGameStatistics game = (PointsGameGameStatistics) getGame(dartStatistics.getGameId());
            // Points still needed; for example, required 501 minus own score 461 gives 40.
            int remainingPoints = game.getRequiredPoints() - dartStatistics.getOwnCurrentScore();
            boolean checkoutDart = false;
            // Only 60 or fewer remaining points are considered, 60 being the most one dart can
            // score, so no checkout attempt is counted above it.
            if (remainingPoints <= 60) {
                // Whether the remaining points can be checked out with a single dart for this checkout type
                switch (game.getCheckoutType().ordinal()) {
                    case 1:
                        // Double or bull
                        if ((remainingPoints <= 40 && remainingPoints % 2 == 0) || (remainingPoints == 50 && dartStatistics.getRegion() != DartRegion.OUTER)) {
                            checkoutDart = true;
                        }
                        break;
                    case 3:
                        // Double or bull
                        if ((remainingPoints <= 40 && remainingPoints % 2 == 0) || (remainingPoints == 50 && dartStatistics.getRegion() != DartRegion.OUTER)) {
                            checkoutDart = true;
                        }
                        break;
                    case 2:
                        // Triple, double or bull
                        if ((remainingPoints <= 60 && remainingPoints % 3 == 0) || (remainingPoints <= 40 && remainingPoints % 2 == 0) || (remainingPoints == 50 && dartStatistics.getRegion() != DartRegion.OUTER)) {
                            checkoutDart = true;
                        }
                        break;
                    case 4:
                        // Any segment
                        if ((remainingPoints <= 60 && remainingPoints % 3 == 0) ||
                                (remainingPoints <= 40 && remainingPoints % 2 == 0) ||
                                (remainingPoints <= 20) ||
                                (remainingPoints == 50 && dartStatistics.getRegion() != DartRegion.OUTER)) {
                            checkoutDart = true;
                        }
                }

                // getFinishes may return null for a remaining value; then the two-dart filter
                // below is skipped and the single-dart result stands.
                List<PointsGameFinishes.Finish> possibleFinishes = finishes.getFinishes(game.getCheckoutType(), remainingPoints);

                // A dart matching the first dart of a two-dart finish sets up the checkout instead of attempting it
                if (checkoutDart && possibleFinishes != null) {
                    for (PointsGameFinishes.Finish finish : possibleFinishes) {
                        // Only two-dart finishes are compared; if this dart's modifier and points
                        // equal the first dart of such a finish, the dart is not counted as a
                        // checkout attempt.
                        if (finish.getDarts().length != 2) {
                            continue;
                        }

                        if (finish.getDarts()[0].modifier == dartStatistics.getModifier() &&
                                finish.getDarts()[0].points == dartStatistics.getPoints()) {
                            checkoutDart = false;
                            break;
                        }
                    }
                }

                // A success is an attempt dart that also ends the leg.
                if (checkoutDart) {
                    playerStats.checkoutAttempt++;
                    if (dartStatistics.isLastDartLeg()) {
                        playerStats.checkoutSuccess++;
                    }
                }
            }
        } catch (NotInDatabaseException e) {
            // The exception is only logged and does not propagate, so gathering continues with the
            // next record.
            Crashlytics.logException(e);
        }

        return true;
    }

    @Override
    public boolean processGame(int player, GameStatistics gameStatisticsRaw) {
        if (!super.processGame(player, gameStatisticsRaw)) {
            return false;
        }

        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) gameStatisticsRaw;
        PlayerStats playerStats = pointsPlayerStats[player];

        // Invalid darts and scored points are read from the game record for the GamePlayer at the
        // same index in players.
        GamePlayer gamePlayer = players.get(player);

        playerStats.playerGameInvalidDarts += gameStatistics.getInvalidDarts(gamePlayer);
        playerStats.playerGameScoredPoints += gameStatistics.getScoredPoints(gamePlayer);

        return true;
    }

    @Override
    public boolean processLeg(int player, LegStatistics legStatisticsRaw) {
        if (!super.processLeg(player, legStatisticsRaw)) {
            return false;
        }

        PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) legStatisticsRaw;
        PointsGameStatsGatherer.PlayerStats playerStats = pointsPlayerStats[player];
        // A break is a leg won by this player when the starter is known (not -1) and is someone
        // else; with starter 0 and winner 1, the player at leg index 1 is credited. The winner is
        // compared with the player's index in the leg's own player list, not with the gatherer's
        // index.
        if (legStatistics.getWinner() == legStatistics.getPlayers().indexOf(players.get(player)) &&
                legStatistics.getStartingPlayer() != -1 &&
                legStatistics.getWinner() != legStatistics.getStartingPlayer()) {
            playerStats.finishBreak++;
        }

        return true;
    }

    @Override
    public boolean processThrow(int player, ThrowStatistics throwStatisticsRaw) {
        if (!super.processThrow(player, throwStatisticsRaw)) {
            return false;
        }

        PointsGameStatsGatherer.PlayerStats playerStats = pointsPlayerStats[player];
        PointsGameThrowStatistics throwStatistics = (PointsGameThrowStatistics) throwStatisticsRaw;

        // scoredPoints takes the throw total even when the throw is invalid; an invalid throw also
        // adds 3 minus its recorded darts to invalidDarts, so a throw with 1 dart adds 2.
        playerStats.scoredPoints += throwStatistics.getThrowTotalScore();
        if (throwStatistics.isInvalid()) {
            playerStats.invalidDarts += (3 - throwStatistics.getNumDarts());
        }

        // Chart calculators run only when their StatType was requested; otherwise their lists stay
        // empty.
        if (stats.contains(StatType.POINTS_GAME_THROW_SUM_POINTS_HISTORY)) {
            playerStats.sumPointsHistory.process(throwStatistics);
        }

        if (stats.contains(StatType.POINTS_GAME_THROW_AVERAGE_HISTORY)) {
            playerStats.throwAverageHistory.process(throwStatistics);
        }

        if (stats.contains(StatType.POINTS_GAME_BURNDOWN)) {
            playerStats.burndown.process(throwStatistics);
        }

        // Both finish checks use the throw that ended the leg; finishMax starts at 0, so it stays
        // 0 until a leg is finished with a positive total.
        if (throwStatistics.isLastThrowLeg() && throwStatistics.getThrowTotalScore() > 100) {
            playerStats.finishAbove100++;
        }

        if (throwStatistics.isLastThrowLeg() && throwStatistics.getThrowTotalScore() > playerStats.finishMax) {
            playerStats.finishMax = throwStatistics.getThrowTotalScore();
        }

        // The chain takes the first matching band, so 150 counts only in throwAbove140, 180 only
        // in throw180, and a total of 0 in no band.
        if (throwStatistics.getThrowTotalScore() == 180) {
            playerStats.throw180++;
        } else if (throwStatistics.getThrowTotalScore() >= 162) {
            playerStats.throwAbove162++;
        } else if (throwStatistics.getThrowTotalScore() >= 140) {
            playerStats.throwAbove140++;
        } else if (throwStatistics.getThrowTotalScore() >= 100) {
            playerStats.throwAbove100++;
        } else if (throwStatistics.getThrowTotalScore() >= 80) {
            playerStats.throwAbove80++;
        } else if (throwStatistics.getThrowTotalScore() >= 60) {
            playerStats.throwAbove60++;
        } else if (throwStatistics.getThrowTotalScore() >= 40) {
            playerStats.throwAbove40++;
        } else if (throwStatistics.getThrowTotalScore() >= 20) {
            playerStats.throwAbove20++;
        } else if (throwStatistics.getThrowTotalScore() > 0) {
            playerStats.throwAbove0++;
        }

        // This check is separate from the bands, so a 26 also counts in throwAbove20.
        if (throwStatistics.getThrowTotalScore() == 26) {
            playerStats.throw26++;
        }

        if (throwStatistics.getThrowTotalScore() > playerStats.throwMax) {
            playerStats.throwMax = throwStatistics.getThrowTotalScore();
        }

        try {
            PointsGameGameStatistics game = (PointsGameGameStatistics) getGame(throwStatistics.getGameId());
            // Remaining points come from the throw's own current score, as in processDart;
            // finishAttempt counts whenever getFinishes returns a list for them, and finishSuccess
            // counts when that throw also ends the leg.
            int remainingPoints = game.getRequiredPoints() - throwStatistics.getOwnCurrentScore();
            List<PointsGameFinishes.Finish> possibleFinishes = finishes.getFinishes(game.getCheckoutType(), remainingPoints);
            if (possibleFinishes != null) {
                playerStats.finishAttempt++;
                if (throwStatistics.isLastThrowLeg()) {
                    playerStats.finishSuccess++;
                }
            }

            // Scorer stats cover throws with more than 60 remaining. An invalid throw adds 3 minus
            // its darts to the invalid count instead of adding points, but numDarts goes into
            // playerScorerDarts either way.
            if (remainingPoints > 60) {
                if (throwStatistics.isInvalid()) {
                    playerStats.playerScorerInvalidDarts += (3 - throwStatistics.getNumDarts());
                } else {
                    playerStats.playerScorerPoints += throwStatistics.getThrowTotalScore();
                }
                playerStats.playerScorerDarts += throwStatistics.getNumDarts();
            }
        } catch (NotInDatabaseException e) {
            // When the game is missing, the finish and scorer stats are skipped for this throw;
            // the counts updated above still stand.
            Crashlytics.logException(e);
        }

        return true;
    }

    @Override
    public void reset() {
        // super.reset runs first; the array is then sized from players, and every player gets new
        // calculators, so earlier chart data and counters are discarded.
        super.reset();

        pointsPlayerStats = new PointsGameStatsGatherer.PlayerStats[players.size()];
        for (int i = 0; i < players.size(); i++) {
            pointsPlayerStats[i] = new PlayerStats(throwAverageHistoryFactory.create(),
                    perDartAverageFactory.create(),
                    sumPointsHistoryFactory.create(),
                    burndownFactory.create());

        }
    }

    /**
     * Getters index pointsPlayerStats by player, so reset must have run and the index must lie
     * within players.size().
     */
    public int getScoredPoints(int player) {
        return pointsPlayerStats[player].scoredPoints;
    }

    public int getInvalidDarts(int player) {
        return pointsPlayerStats[player].invalidDarts;
    }

    public List<Float> getThrowAverageHistoryData(int player) {
        // Chart getters return the calculator's own list, not a copy, so later processing changes
        // what callers hold.
        return pointsPlayerStats[player].throwAverageHistory.getResult();
    }

    public List<Float> getThrowSumPointsHistoryData(int player) {
        return pointsPlayerStats[player].sumPointsHistory.getResult();
    }

    public List<Float> getBurndownData(int player) {
        return pointsPlayerStats[player].burndown.getResult();
    }

    public int[][] getPerDartAverageData(int player) {
        // Returns the live [dart position][points, count] array from the per-dart calculator.
        return pointsPlayerStats[player].perDartAverage.getResult();
    }

    public int getThrow180(int player) {
        return pointsPlayerStats[player].throw180;
    }

    public int getThrow26(int player) {
        return pointsPlayerStats[player].throw26;
    }

    public int getFinishAbove100(int player) {
        return pointsPlayerStats[player].finishAbove100;
    }

    public int getFinishMax(int player) {
        return pointsPlayerStats[player].finishMax;
    }

    public int getFinishBreak(int player) {
        return pointsPlayerStats[player].finishBreak;
    }

    public int getFinishAttempt(int player) {
        return pointsPlayerStats[player].finishAttempt;
    }

    public int getFinishSuccess(int player) {
        return pointsPlayerStats[player].finishSuccess;
    }

    public int getCheckoutAttempt(int player) {
        return pointsPlayerStats[player].checkoutAttempt;
    }

    public int getCheckoutSuccess(int player) {
        return pointsPlayerStats[player].checkoutSuccess;
    }

    public int getPlayerGameInvalidDarts(int player) {
        return pointsPlayerStats[player].playerGameInvalidDarts;
    }

    public int getPlayerGameScoredPoints(int player) {
        return pointsPlayerStats[player].playerGameScoredPoints;
    }

    public int getPlayerScorerDarts(int player) {
        return pointsPlayerStats[player].playerScorerDarts;
    }

    public int getPlayerScorerPoints(int player) {
        return pointsPlayerStats[player].playerScorerPoints;
    }

    public int getPlayerScorerInvalidDarts(int player) {
        return pointsPlayerStats[player].playerScorerInvalidDarts;
    }

    public int getThrowAbove100(int player) {
        return pointsPlayerStats[player].throwAbove100;
    }

    public int getThrowAbove0(int player) {
        return pointsPlayerStats[player].throwAbove0;
    }

    public int getThrowAbove20(int player) {
        return pointsPlayerStats[player].throwAbove20;
    }

    public int getThrowAbove40(int player) {
        return pointsPlayerStats[player].throwAbove40;
    }

    public int getThrowAbove60(int player) {
        return pointsPlayerStats[player].throwAbove60;
    }

    public int getThrowAbove80(int player) {
        return pointsPlayerStats[player].throwAbove80;
    }

    public int getThrowAbove140(int player) {
        return pointsPlayerStats[player].throwAbove140;
    }

    public int getThrowAbove162(int player) {
        return pointsPlayerStats[player].throwAbove162;
    }

    public int getThrowMax(int player) {
        return pointsPlayerStats[player].throwMax;
    }
}
