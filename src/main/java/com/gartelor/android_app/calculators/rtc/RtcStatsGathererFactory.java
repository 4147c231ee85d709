/*
 * Builds RtcStatsGatherer objects for a given player list and statistic set, while the eight
 * statistics and calculator factories come from injected Providers. The constructor checks each
 * Provider for null and stores it. create then asks every Provider for its factory at call time,
 * checks each result and both caller arguments for null, and passes them on in the order the
 * gatherer constructor expects.
 */
package com.gartelor.android_app.calculators.rtc;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcStatsGathererFactory {
  /**
   * Providers are stored rather than their values, so each create call asks them again; whether
   * two gatherers share a factory depends on how those bindings are scoped.
   */
  public final Provider<RtcDartStatisticsFactory> dartStatisticsFactory;

  public final Provider<RtcThrowStatisticsFactory> throwStatisticsFactory;

  public final Provider<RtcLegStatisticsFactory> legStatisticsFactory;

  public final Provider<RtcSetStatisticsFactory> setStatisticsFactory;

  public final Provider<RtcGameStatisticsFactory> gameStatisticsFactory;

  public final Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactory;

  public final Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactory;

  public final Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactory;

  @Inject
  public RtcStatsGathererFactory(Provider<RtcDartStatisticsFactory> dartStatisticsFactory,
      Provider<RtcThrowStatisticsFactory> throwStatisticsFactory,
      Provider<RtcLegStatisticsFactory> legStatisticsFactory,
      Provider<RtcSetStatisticsFactory> setStatisticsFactory,
      Provider<RtcGameStatisticsFactory> gameStatisticsFactory,
      Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactory,
      Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactory,
      Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactory) {
    // The numbers 1 to 8 are the argument positions reported if a null check fails.
    this.dartStatisticsFactory = Preconditions.checkNotNull(dartStatisticsFactory, 1);
    this.throwStatisticsFactory = Preconditions.checkNotNull(throwStatisticsFactory, 2);
    this.legStatisticsFactory = Preconditions.checkNotNull(legStatisticsFactory, 3);
    this.setStatisticsFactory = Preconditions.checkNotNull(setStatisticsFactory, 4);
    this.gameStatisticsFactory = Preconditions.checkNotNull(gameStatisticsFactory, 5);
    this.numHitsHistoryCalculatorFactory = Preconditions.checkNotNull(numHitsHistoryCalculatorFactory, 6);
    this.throwAverageHistoryCalculatorFactory = Preconditions.checkNotNull(throwAverageHistoryCalculatorFactory, 7);
    this.perDartHitsCalculatorFactory = Preconditions.checkNotNull(perDartHitsCalculatorFactory, 8);
  }

  /**
   * Each call builds a separate gatherer, so per-player state is never shared between results of
   * different calls.
   */
  public RtcStatsGatherer create(List<GamePlayer> gamePlayers, EnumSet<StatType> stats) {
    // Positions 1 to 8 are the provided factories and 9 and 10 are the caller's players and
    // statistic types; this order must match the RtcStatsGatherer constructor.
    return new RtcStatsGatherer(Preconditions.checkNotNull(dartStatisticsFactory.get(), 1), Preconditions.checkNotNull(throwStatisticsFactory.get(), 2), Preconditions.checkNotNull(legStatisticsFactory.get(), 3), Preconditions.checkNotNull(setStatisticsFactory.get(), 4), Preconditions.checkNotNull(gameStatisticsFactory.get(), 5), Preconditions.checkNotNull(numHitsHistoryCalculatorFactory.get(), 6), Preconditions.checkNotNull(throwAverageHistoryCalculatorFactory.get(), 7), Preconditions.checkNotNull(perDartHitsCalculatorFactory.get(), 8), Preconditions.checkNotNull(gamePlayers, 9), Preconditions.checkNotNull(stats, 10));
  }
}
