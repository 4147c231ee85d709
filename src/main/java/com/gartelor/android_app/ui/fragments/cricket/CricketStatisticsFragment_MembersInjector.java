/*
 * Fills the three injectable fields of CricketStatisticsFragment for Dagger. The constructor only
 * stores one provider per dependency; injectMembers asks each provider for an instance at call
 * time and hands it to the matching static inject method, which assigns the public field directly.
 * The static methods can also be called alone to set a single field, and create is a factory
 * equivalent to the constructor.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import com.gartelor.android_app.calculators.cricket.CricketStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CricketStatisticsFragment_MembersInjector implements MembersInjector<CricketStatisticsFragment> {
  public final Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<CricketStatsGathererFactory> statsGathererFactoryProvider;

  public CricketStatisticsFragment_MembersInjector(
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<CricketStatsGathererFactory> statsGathererFactoryProvider) {
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.statsGathererFactoryProvider = statsGathererFactoryProvider;
  }

  public static MembersInjector<CricketStatisticsFragment> create(
      Provider<CricketGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<CricketStatsGathererFactory> statsGathererFactoryProvider) {
    return new CricketStatisticsFragment_MembersInjector(gameStatisticsFactoryProvider, statisticsAccessorProvider, statsGathererFactoryProvider);
  }

  @Override
  public void injectMembers(CricketStatisticsFragment instance) {
    // Each call asks the providers anew, so whether fragments share an object depends on the scope
    // behind each provider.
    injectGameStatisticsFactory(instance, gameStatisticsFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
  }

  public static void injectGameStatisticsFactory(CricketStatisticsFragment instance,
      CricketGameStatisticsFactory gameStatisticsFactory) {
    instance.gameStatisticsFactory = gameStatisticsFactory;
  }

  public static void injectStatisticsAccessor(CricketStatisticsFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectStatsGathererFactory(CricketStatisticsFragment instance,
      CricketStatsGathererFactory statsGathererFactory) {
    instance.statsGathererFactory = statsGathererFactory;
  }
}
