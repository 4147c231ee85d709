/*
 * Accumulates cricket statistics per player on top of the shared gatherer, adding cricket totals
 * to each player's PlayerStats slot only after the base class processing of a dart, throw or leg
 * returns true. Records are recognised by their "type" string. reset() must run before any process
 * or getter call, because it alone builds the per-player array, giving each player fresh history
 * and per-dart calculators. Dart-level marks and points, throw-level maxima and histories, and
 * leg-level breaks are kept separately, and the optional calculators only receive data when their
 * StatType is in the requested set.
 */
package com.gartelor.android_app.calculators.cricket;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.calculators.CommonStatsGatherer;
import com.gartelor.android_app.calculators.PointsHistogramCalculatorFactory;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.cricket.CricketDartStatistics;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatistics;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "CricketStatsGathererFactory")
public class CricketStatsGatherer extends CommonStatsGatherer {
    /**
     * Factories used by reset() to give every player independent calculator instances.
     */
    public CricketThrowNumHitsHistoryCalculatorFactory numHitsHistoryFactory;
    public CricketThrowAverageHistoryCalculatorFactory averageHistoryFactory;
    public CricketPerDartHitsCalculatorFactory perDartHitsFactory;

    /**
     * Indexed by the same player position as the players list; assigned only in reset(), which
     * replaces it wholesale.
     */
    public PlayerStats[] cricketPlayerStats;


    @Override
    public boolean isDart(Map<String,Object> data) { return "cricket_dart".equals(data.get("type")); }

    @Override
    public boolean isThrow(Map<String,Object> data) { return "cricket_throw".equals(data.get("type")); }

    @Override
    public boolean isLeg(Map<String,Object> data) { return "cricket_leg".equals(data.get("type")); }

    @Override
    public boolean isSet(Map<String,Object> data) { return "cricket_set".equals(data.get("type")); }

    @Override
    public boolean isGame(Map<String,Object> data) { return "cricket_game".equals(data.get("type")); }



    /**
     * Forwards the statistics factories to the base class together with a new points histogram
     * factory; the three calculator factories are kept for reset().
     */
    public CricketStatsGatherer(@Provided CricketDartStatisticsFactory dartStatisticsFactory,
                                @Provided CricketThrowStatisticsFactory throwStatisticsFactory,
                                @Provided CricketLegStatisticsFactory legStatisticsFactory,
                                @Provided CricketSetStatisticsFactory setStatisticsFactory,
                                @Provided CricketGameStatisticsFactory gameStatisticsFactory,
                                @Provided CricketThrowNumHitsHistoryCalculatorFactory numHitsHistoryFactory,
                                @Provided CricketThrowAverageHistoryCalculatorFactory averageHistoryFactory,
                                @Provided CricketPerDartHitsCalculatorFactory perDartHitsFactory,
                                List<GamePlayer> players, EnumSet<StatType> stats) {


        super(dartStatisticsFactory,throwStatisticsFactory,legStatisticsFactory,setStatisticsFactory,gameStatisticsFactory, new PointsHistogramCalculatorFactory(), players, stats);


        this.numHitsHistoryFactory = numHitsHistoryFactory;
        this.averageHistoryFactory = averageHistoryFactory;
        this.perDartHitsFactory = perDartHitsFactory;
    }

    /**
     * All getters index cricketPlayerStats by player position, so the index must be below the size
     * of players as of the last reset.
     */
    public int getNumHits(int player) {
        return cricketPlayerStats[player].numHits;
    }

    public int getNumMarks(int player) {
        return cricketPlayerStats[player].numMarks;
    }


    public int getScoredPoints(int player) {
        return cricketPlayerStats[player].scoredPoints;
    }

    public int getFinishBreak(int player) {
        return cricketPlayerStats[player].finishBreaks;
    }

    /**
     * Maps a board number to its fieldMarks slot: 1 gives index 0, 20 gives index 19, 25 gives
     * index 20.
     */
    public int getFieldMarks(int player, int fieldNum) {
        // the bull (25) is stored at index 20
        if (fieldNum==25) return cricketPlayerStats[player].fieldMarks[20];
        else return cricketPlayerStats[player].fieldMarks[fieldNum-1];
    }

    public int getMaxPoints(int player) {
        return cricketPlayerStats[player].maxPoints;
    }


    public int getMaxMarks(int player) {
        return cricketPlayerStats[player].maxMarks;
    }
    public int getMaxHits(int player) {
        return cricketPlayerStats[player].maxHits;
    }

    public List<Float> getThrowNumHitsHistoryData(int player) {
        return cricketPlayerStats[player].throwNumHitsHistory.getResult();
    }

    public  List<Float> getThrowAverageHistoryData(int player){
        return cricketPlayerStats[player].throwAverageHistory.getResult();
    }

    public int[][] getPerDartHitsData(int player) {
        return cricketPlayerStats[player].perDartHits.getResult();
    }






    @Override
    public boolean processDart(int player, DartStatistics dart2) {
        // Skip the dart entirely when the base class rejects it, and pass that result on to the
        // caller.
        if(!super.processDart(player, dart2)) return false;
        CricketDartStatistics dart = (CricketDartStatistics) dart2;
        PlayerStats ps2 = cricketPlayerStats[player];



        // numHits counts darts that scored at least one mark, while numMarks sums the marks; a
        // dart with 3 hits adds 1 to the first and 3 to the second.
        if(dart.getNumHits()>0) ps2.numHits++;
        ps2.numMarks += dart.getNumHits();
        ps2.scoredPoints += dart.getScoredPoints();




        // The per-dart calculator only sees darts when its stat was requested; otherwise its
        // result stays all zero.
        if (stats.contains(StatType.CRICKET_PER_DART_HITS)) ps2.perDartHits.process(dart);


        // A dart worth 0 points touches no field; a 3-hit dart on 20 adds 3 to fieldMarks[19], and
        // a bull dart adds to fieldMarks[20].
        if (dart.getPoints()==25) ps2.fieldMarks[20] += dart.getNumHits();
        else if (dart.getPoints()>0) ps2.fieldMarks[dart.getPoints()-1] += dart.getNumHits();
        return true;
    }


    @Override
    public boolean processLeg(int player, LegStatistics leg2) {
        if(!super.processLeg(player, leg2)) return false;

        CricketLegStatistics leg = (CricketLegStatistics) leg2;
        // The player's index is looked up in the leg's own player list, not taken from this
        // gatherer; with leg players [A, B], starter 0 and winner 1, player B scores a break, and
        // a starter of -1 never counts.
        PlayerStats ps2 = cricketPlayerStats[player];

        // a break: won a leg the opponent started
        if(leg.getWinner() == leg.getPlayers().indexOf(players.get(player)) && leg.getStartingPlayer() != -1 && leg.getWinner() != leg.getStartingPlayer()) ps2.finishBreaks++;

        return true;

    }

    @Override
    public boolean processThrow(int player, ThrowStatistics throw_2) {
        if (!super.processThrow(player, throw_2)) return false;
        CricketThrowStatistics throw_ = (CricketThrowStatistics) throw_2;
        PlayerStats ps = cricketPlayerStats[player];

        // History calculators run only for requested stat types; both of them skip incomplete
        // throws themselves.
        if (stats.contains(StatType.CRICKET_THROW_NUM_HITS_HISTORY)) ps.throwNumHitsHistory.process(throw_);
        if(stats.contains(StatType.CRICKET_THROW_AVERAGE_HISTORY)) ps.throwAverageHistory.process((CricketThrowStatistics) throw_);



        // Per-throw maxima start at 0 and are updated for every throw the base class accepts,
        // complete or not.
        if(throw_.getTotalScoredPoints() > ps.maxPoints) ps.maxPoints = throw_.getTotalScoredPoints();
        if(throw_.getTotalNumberHits() > ps.maxMarks) ps.maxMarks = throw_.getTotalNumberHits();
        if(throw_.getTotalHittingDarts() > ps.maxHits) ps.maxHits = throw_.getTotalHittingDarts();





        return true;
    }


    @Override
    public void reset() {
        super.reset();

        // Rebuilds the per-player array sized to the current players list, discarding all previous
        // cricket totals and histories.
        cricketPlayerStats = new PlayerStats[players.size()];
        for(int i=0;i<players.size();i++) {
            cricketPlayerStats[i] = new PlayerStats(
                    numHitsHistoryFactory.create(),
                    averageHistoryFactory.create(),
                    perDartHitsFactory.create()
                    );

        }
    }

    /**
     * Mutable cricket totals for one player; every counter starts at 0.
     */
    public static class PlayerStats {
        public int numHits;


        public int finishBreaks;


        public int scoredPoints;


        public int numMarks;

        // fields 1-20 at index 0-19, bull at index 20
        public int[] fieldMarks;


        /**
         * Each player gets separate calculator instances from reset(), so histories never mix
         * between players.
         */
        public CricketThrowNumHitsHistoryCalculator throwNumHitsHistory;
        public CricketThrowAverageHistoryCalculator throwAverageHistory;
        public CricketPerDartHitsCalculator perDartHits;


        /**
         * Best single-throw values for scored points, marks and hitting darts.
         */
        public int maxPoints;
        public int maxMarks;
        public int maxHits;


        public PlayerStats(CricketThrowNumHitsHistoryCalculator throwNumHitsHistory,
                           CricketThrowAverageHistoryCalculator throwAverageHistory,
                           CricketPerDartHitsCalculator perDartHits) {
            this.throwNumHitsHistory = throwNumHitsHistory;
            this.throwAverageHistory = throwAverageHistory;
            this.perDartHits = perDartHits;

            // 21 slots: numbers 1 to 20 at indexes 0 to 19, plus the bull at index 20.
            fieldMarks = new int[21];

        }
    }






}
