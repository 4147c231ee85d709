/*
 * Lets Dagger obtain CricketStatsGathererFactory through its Factory interface, holding one
 * provider for each of the eight dependencies that factory needs. get() builds a new
 * CricketStatsGathererFactory on every call and hands it the providers themselves, not their
 * current values, so dependencies are only resolved when a gatherer is created. The static create
 * method wraps a set of providers in this class, while newInstance skips it and builds the factory
 * straight away. No null checks happen here; they take place in the CricketStatsGathererFactory
 * constructor.
 */
package com.gartelor.android_app.calculators.cricket;

import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketStatsGathererFactory_Factory implements Factory<CricketStatsGathererFactory> {
  /**
   * Kept as given; the same eight providers are passed on unchanged to every factory built by
   * get().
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
   * Stores the providers in the order the CricketStatsGathererFactory constructor expects them.
   */
  public CricketStatsGathererFactory_Factory(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<CricketThrowNumHitsHistoryCalculatorFactory> numHitsHistoryFactoryProvider,
      Provider<CricketThrowAverageHistoryCalculatorFactory> averageHistoryFactoryProvider,
      Provider<CricketPerDartHitsCalculatorFactory> perDartHitsFactoryProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.numHitsHistoryFactoryProvider = numHitsHistoryFactoryProvider;
    this.averageHistoryFactoryProvider = averageHistoryFactoryProvider;
    this.perDartHitsFactoryProvider = perDartHitsFactoryProvider;
  }

  /**
   * Returns a fresh factory each time, so two get calls yield distinct objects sharing the same
   * providers.
   */
  @Override
  public CricketStatsGathererFactory get() {
    return new CricketStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryFactoryProvider, averageHistoryFactoryProvider, perDartHitsFactoryProvider);
  }

  /**
   * Static entry point that pairs the eight providers with this class, equivalent to calling the
   * constructor.
   */
  public static CricketStatsGathererFactory_Factory create(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<CricketThrowNumHitsHistoryCalculatorFactory> numHitsHistoryFactoryProvider,
      Provider<CricketThrowAverageHistoryCalculatorFactory> averageHistoryFactoryProvider,
      Provider<CricketPerDartHitsCalculatorFactory> perDartHitsFactoryProvider) {
    return new CricketStatsGathererFactory_Factory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryFactoryProvider, averageHistoryFactoryProvider, perDartHitsFactoryProvider);
  }

  /**
   * Builds the factory directly without an intermediate Factory object; a null provider is
   * rejected by the factory's constructor checks.
   */
  public static CricketStatsGathererFactory newInstance(
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider,
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider,
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<CricketThrowNumHitsHistoryCalculatorFactory> numHitsHistoryFactoryProvider,
      Provider<CricketThrowAverageHistoryCalculatorFactory> averageHistoryFactoryProvider,
      Provider<CricketPerDartHitsCalculatorFactory> perDartHitsFactoryProvider) {
    return new CricketStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryFactoryProvider, averageHistoryFactoryProvider, perDartHitsFactoryProvider);
  }
}
