/*
 * Adds RTC-specific per-player statistics to the shared gatherer. Records are told apart by their
 * "type" value. For each dart, throw and leg, the base class processes the record first and can
 * refuse it by returning false; otherwise this class updates that player's PlayerStats. reset
 * builds one PlayerStats per player with new calculators from the injected factories, and the
 * process and getter methods index that array by player, so reset has to have run first. Optional
 * calculators are fed only for the StatType values requested.
 */
package com.gartelor.android_app.calculators.rtc;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.calculators.CommonStatsGatherer;
import com.gartelor.android_app.calculators.PointsHistogramCalculatorFactory;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcDartStatistics;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatistics;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "RtcStatsGathererFactory")
public class RtcStatsGatherer extends CommonStatsGatherer {
    public PlayerStats[] rtcPlayerStats;
    /**
     * These factories are kept so that each reset can give every player new, empty calculators.
     */
    public RtcThrowNumHitsHistoryCalculatorFactory numHitsHistoryFactory;
    public RtcThrowAverageHistoryCalculatorFactory throwAverageHistoryFactory;
    public RtcPerDartHitsCalculatorFactory perDartHitsFactory;

    public RtcStatsGatherer(@Provided RtcDartStatisticsFactory dartStatisticsFactory,
                            @Provided RtcThrowStatisticsFactory throwStatisticsFactory,
                            @Provided RtcLegStatisticsFactory legStatisticsFactory,
                            @Provided RtcSetStatisticsFactory setStatisticsFactory,
                            @Provided RtcGameStatisticsFactory gameStatisticsFactory,
                            @Provided RtcThrowNumHitsHistoryCalculatorFactory numHitsHistoryFactory,
                            @Provided RtcThrowAverageHistoryCalculatorFactory throwAverageHistoryFactory,
                            @Provided RtcPerDartHitsCalculatorFactory perDartHitsFactory,
                            List<GamePlayer> gamePlayers,
                            EnumSet<StatType> stats) {
        // The points histogram factory is created here rather than injected; everything else
        // passes straight to the base class.
        super(dartStatisticsFactory,
                throwStatisticsFactory,
                legStatisticsFactory,
                setStatisticsFactory,
                gameStatisticsFactory,
                new PointsHistogramCalculatorFactory(),
                gamePlayers,
                stats);
        this.numHitsHistoryFactory = numHitsHistoryFactory;
        this.throwAverageHistoryFactory = throwAverageHistoryFactory;
        this.perDartHitsFactory = perDartHitsFactory;
    }

    /**
     * Field must be 1 to 20 or 25. Fields 1 to 20 use indexes 0 to 19 and the bull uses index 20,
     * so field 7 reads index 6 and field 25 reads index 20.
     */
    public int getFieldAttempts(int player, int field) {
        if (field == 25) {
            return rtcPlayerStats[player].fieldAttempts[20];
        } else {
            return rtcPlayerStats[player].fieldAttempts[field - 1];
        }
    }

    @Override
    public int getFieldHits(int player, int field) {
        // Uses the same field-to-index mapping as getFieldAttempts, applied to darts that landed.
        if (field == 25) {
            return rtcPlayerStats[player].fieldHits[20];
        } else {
            return rtcPlayerStats[player].fieldHits[field - 1];
        }
    }

    /**
     * Counts legs this player won after another player started them.
     */
    public int getFinishBreak(int player) {
        return rtcPlayerStats[player].finishBreaks;
    }

    public int getMaxHits(int player) {
        return rtcPlayerStats[player].maxHits;
    }

    public int getNumHits(int player) {
        return rtcPlayerStats[player].numHits;
    }

    /**
     * Returns the calculator's own array, not a copy; it stays all zeros unless RTC_PER_DART_HITS
     * is requested.
     */
    public int[][] getPerDartHitsData(int player) {
        return rtcPlayerStats[player].perDartHitsCalculator.getResult();
    }

    public List<Float> getThrowAverageHistoryData(int player) {
        return rtcPlayerStats[player].throwAverageHistoryCalculator.getResult();
    }

    public List<Float> getThrowNumHitsHistoryData(int player) {
        return rtcPlayerStats[player].numHitsHistoryCalculator.getResult();
    }

    /**
     * The record kind comes from the map's "type" entry; calling equals on the literal makes a
     * missing entry give false.
     */
    @Override
    public boolean isDart(Map<String, Object> data) {
        return "rtc_dart".equals(data.get("type"));
    }

    @Override
    public boolean isGame(Map<String, Object> data) {
        return "rtc_game".equals(data.get("type"));
    }

    @Override
    public boolean isLeg(Map<String, Object> data) {
        return "rtc_leg".equals(data.get("type"));
    }

    @Override
    public boolean isSet(Map<String, Object> data) {
        return "rtc_set".equals(data.get("type"));
    }

    @Override
    public boolean isThrow(Map<String, Object> data) {
        return "rtc_throw".equals(data.get("type"));
    }

    /**
     * A false from the base class skips all RTC counting for this dart. The cast assumes every
     * dart reaching here is an RtcDartStatistics.
     */
    @Override
    public boolean processDart(int player, DartStatistics d) {
        if (!super.processDart(player, d)) {
            return false;
        }

        RtcDartStatistics dart = (RtcDartStatistics) d;

        PlayerStats stats = rtcPlayerStats[player];
        // A hit goes to the field actually hit, and the attempt below goes to the target field. A
        // dart aimed at 5 that lands in 20 therefore adds a hit to 20 and an attempt to 5. A hit
        // scoring 0 points raises numHits only.
        if (dart.isHit()) {
            // Add the hit to the number of hits.
            stats.numHits++;

            if (dart.getPoints() == 25) {
                ++stats.fieldHits[20];
            } else if (dart.getPoints() > 0) {
                ++stats.fieldHits[dart.getPoints() - 1];
            }
        }

        // Add the attempt to the target statistics.
        if (dart.getTargetPoints() == 25) {
            ++stats.fieldAttempts[20];
        } else if (dart.getTargetPoints() > 0) {
            // A target of 0 or below records no attempt.
            ++stats.fieldAttempts[dart.getTargetPoints() - 1];
        }

        // Calculate per dart hits for the statistic
        if (this.stats.contains(StatType.RTC_PER_DART_HITS)) {
            stats.perDartHitsCalculator.process(dart);
        }
        return true;
    }

    @Override
    public boolean processLeg(int player, LegStatistics l) {
        if (!super.processLeg(player, l)) {
            return false;
        }

        RtcLegStatistics leg = (RtcLegStatistics) l;

        PlayerStats stats = rtcPlayerStats[player];

        // Check if this was a finish break.
        if (leg.getWinner() == leg.getPlayers().indexOf(players.get(player)) && leg.getStartingPlayer() != -1 && leg.getWinner() != leg.getStartingPlayer()) {
            // The leg stores indexes into its own player list, so this player is looked up there
            // first, and a starting player of -1 never counts. Example: starter 0 and winner 1,
            // with this player at index 1, gives one break.
            ++stats.finishBreaks;
        }

        return true;
    }

    /**
     * The two history calculators are fed only when requested and skip incomplete throws
     * themselves, while maxHits checks every throw the base class accepts.
     */
    @Override
    public boolean processThrow(int player, ThrowStatistics t) {
        if (!super.processThrow(player, t)) {
            return false;
        }

        RtcThrowStatistics throwStatistics = (RtcThrowStatistics) t;

        PlayerStats stats = rtcPlayerStats[player];
        // Create number of hits history
        if (this.stats.contains(StatType.RTC_THROW_NUM_HITS_HISTORY)) {
            stats.numHitsHistoryCalculator.process(throwStatistics);
        }

        if (this.stats.contains(StatType.RTC_THROW_AVERAGE_HISTORY)) {
            stats.throwAverageHistoryCalculator.process(throwStatistics);
        }

        // For example, throws with 1, 3 and 2 hits leave maxHits at 3.
        if (throwStatistics.getNumHits() > stats.maxHits) {
            stats.maxHits = throwStatistics.getNumHits();
        }
        return true;
    }

    /**
     * Replaces every PlayerStats, so all counters and calculators restart. Lists or arrays
     * obtained earlier from the getters keep their old contents.
     */
    @Override
    public void reset() {
        super.reset();

        rtcPlayerStats = new PlayerStats[players.size()];
        for(int i = 0; i < players.size(); i++){
            rtcPlayerStats[i] = new PlayerStats(numHitsHistoryFactory.create(),
                    throwAverageHistoryFactory.create(),
                    perDartHitsFactory.create());
        }
    }

    /**
     * Holds the mutable totals and calculators for one player.
     */
    public static class PlayerStats {
        public int numHits;
        public int finishBreaks;
        public int maxHits;

        public RtcThrowNumHitsHistoryCalculator numHitsHistoryCalculator;
        public RtcThrowAverageHistoryCalculator throwAverageHistoryCalculator;
        public RtcPerDartHitsCalculator perDartHitsCalculator;

        // Index 0..19 for fields 1..20, index 20 for the bull (25)
        public int[] fieldAttempts;
        public int[] fieldHits;

        public PlayerStats(RtcThrowNumHitsHistoryCalculator rtcThrowNumHitsHistoryCalculator,
                           RtcThrowAverageHistoryCalculator throwAverageHistoryCalculator,
                           RtcPerDartHitsCalculator perDartHitsCalculator) {
            this.numHitsHistoryCalculator = rtcThrowNumHitsHistoryCalculator;
            this.throwAverageHistoryCalculator = throwAverageHistoryCalculator;
            this.perDartHitsCalculator = perDartHitsCalculator;
            fieldAttempts = new int[21];
            fieldHits = new int[21];
        }
    }
}
