/*
 * Builds CricketStatsGatherer instances for a given player list and stat selection, filling the
 * remaining constructor arguments from injected providers. The providers themselves are
 * null-checked once at construction. Each create call then fetches a value from every provider
 * anew and null-checks that value and both caller arguments before constructing the gatherer.
 * Whether repeated get calls return shared or new objects is decided by each provider's binding,
 * not here.
 */
package com.gartelor.android_app.calculators.cricket;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketStatsGathererFactory {
  /**
   * Providers are stored rather than their values, so every gatherer receives objects fetched at
   * its own creation time.
   */
  public final Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<CricketThrowNumHitsHistoryCalculatorFactory> numHitsHistoryFactoryProvider;

  public final Provider<CricketThrowAverageHistoryCalculatorFactory> averageHistoryFactoryProvider;

  public final Provider<CricketPerDartHitsCalculatorFactory> perDartHitsFactoryProvider;

  /**
   * Injected constructor; the second argument to checkNotNull is the parameter's position, which
   * identifies the argument that was null.
   */
  @Inject
  public CricketStatsGathererFactory(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<CricketThrowNumHitsHistoryCalculatorFactory> numHitsHistoryFactoryProvider,
      Provider<CricketThrowAverageHistoryCalculatorFactory> averageHistoryFactoryProvider,
      Provider<CricketPerDartHitsCalculatorFactory> perDartHitsFactoryProvider) {
    this.dartStatisticsFactoryProvider = Preconditions.checkNotNull(dartStatisticsFactoryProvider, 1);
    this.throwStatisticsFactoryProvider = Preconditions.checkNotNull(throwStatisticsFactoryProvider, 2);
    this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 3);
    this.setStatisticsFactoryProvider = Preconditions.checkNotNull(setStatisticsFactoryProvider, 4);
    this.gameStatisticsFactoryProvider = Preconditions.checkNotNull(gameStatisticsFactoryProvider, 5);
    this.numHitsHistoryFactoryProvider = Preconditions.checkNotNull(numHitsHistoryFactoryProvider, 6);
    this.averageHistoryFactoryProvider = Preconditions.checkNotNull(averageHistoryFactoryProvider, 7);
    this.perDartHitsFactoryProvider = Preconditions.checkNotNull(perDartHitsFactoryProvider, 8);
  }

  /**
   * The argument order must match the CricketStatsGatherer constructor exactly: five statistics
   * factories, three calculator factories, then players and stats, numbered 1 to 10.
   */
  public CricketStatsGatherer create(List<GamePlayer> players, EnumSet<StatType> stats) {
    return new CricketStatsGatherer(
        Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 1),
        Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 2),
        Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 3),
        Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 4),
        Preconditions.checkNotNull(gameStatisticsFactoryProvider.get(), 5),
        Preconditions.checkNotNull(numHitsHistoryFactoryProvider.get(), 6),
        Preconditions.checkNotNull(averageHistoryFactoryProvider.get(), 7),
        Preconditions.checkNotNull(perDartHitsFactoryProvider.get(), 8),
        Preconditions.checkNotNull(players, 9),
        Preconditions.checkNotNull(stats, 10));
  }
}
