/*
 * Lets Dagger build CricketNextLegActionFactoryImplementation. It keeps the two statistics-factory
 * providers and passes the providers themselves, not their values, into a new factory on each
 * get(), so the statistics factories are resolved only when a leg action is created. Neither the
 * constructor nor create checks the providers; the null checks happen in the constructor that
 * newInstance calls.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketNextLegActionFactoryImplementation_Factory implements Factory<CricketNextLegActionFactoryImplementation> {
  public final Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider;

  public CricketNextLegActionFactoryImplementation_Factory(
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
  }

  @Override
  public CricketNextLegActionFactoryImplementation get() {
    // Each call yields a separate factory object; no instance is cached here.
    return newInstance(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }

  public static CricketNextLegActionFactoryImplementation_Factory create(
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new CricketNextLegActionFactoryImplementation_Factory(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }

  /**
   * Static form of the same construction, callable without a wrapper instance; get() delegates
   * here.
   */
  public static CricketNextLegActionFactoryImplementation newInstance(
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    return new CricketNextLegActionFactoryImplementation(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
  }
}
