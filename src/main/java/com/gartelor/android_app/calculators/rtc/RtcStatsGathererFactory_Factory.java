/*
 * Dagger binding that supplies RtcStatsGathererFactory instances. It stores eight Providers, one
 * per factory the gatherer needs. On get it passes those Providers themselves, not their values,
 * to a new RtcStatsGathererFactory, so resolving the factories waits until that object's create is
 * called. create wraps the Providers in this binding, and newInstance builds a factory directly
 * without one.
 */
package com.gartelor.android_app.calculators.rtc;

import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcStatsGathererFactory_Factory implements Factory<RtcStatsGathererFactory> {
  /**
   * Stored without null checks; the RtcStatsGathererFactory constructor performs them when get
   * runs.
   */
  public final Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider;

  public final Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider;

  public final Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactoryProvider;

  public final Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider;

  public final Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactoryProvider;

  /**
   * Parameter order mirrors the RtcStatsGathererFactory constructor. Each position has its own
   * Provider type, so swapping two of them would not compile.
   */
  public RtcStatsGathererFactory_Factory(Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider, Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider, Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider, Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider, Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactoryProvider, Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider, Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactoryProvider) {
    this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.numHitsHistoryCalculatorFactoryProvider = numHitsHistoryCalculatorFactoryProvider;
    this.throwAverageHistoryCalculatorFactoryProvider = throwAverageHistoryCalculatorFactoryProvider;
    this.perDartHitsCalculatorFactoryProvider = perDartHitsCalculatorFactoryProvider;
  }

  @Override
  public RtcStatsGathererFactory get() {
    // Each call returns a new RtcStatsGathererFactory; nothing is cached here.
    return new RtcStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryCalculatorFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartHitsCalculatorFactoryProvider);  }

  /**
   * Static entry point that builds this binding from its eight Providers.
   */
  public static RtcStatsGathererFactory_Factory create(Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider, Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider, Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider, Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider, Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactoryProvider, Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider, Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactoryProvider) {
    return new RtcStatsGathererFactory_Factory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryCalculatorFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartHitsCalculatorFactoryProvider);
  }

  /**
   * Builds the factory directly from the Providers, without going through a binding object.
   */
  public static RtcStatsGathererFactory newInstance(Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider, Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider, Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider, Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider, Provider<RtcThrowNumHitsHistoryCalculatorFactory> numHitsHistoryCalculatorFactoryProvider, Provider<RtcThrowAverageHistoryCalculatorFactory> throwAverageHistoryCalculatorFactoryProvider, Provider<RtcPerDartHitsCalculatorFactory> perDartHitsCalculatorFactoryProvider) {
    return new RtcStatsGathererFactory(dartStatisticsFactoryProvider, throwStatisticsFactoryProvider, legStatisticsFactoryProvider, setStatisticsFactoryProvider, gameStatisticsFactoryProvider, numHitsHistoryCalculatorFactoryProvider, throwAverageHistoryCalculatorFactoryProvider, perDartHitsCalculatorFactoryProvider);
  }
}
