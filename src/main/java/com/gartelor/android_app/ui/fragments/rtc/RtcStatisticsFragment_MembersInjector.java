/*
 * Fills RtcStatisticsFragment's three @Inject fields from Dagger providers. A component calls
 * injectMembers, which takes one instance from each provider per call and writes it straight into
 * the fragment's package-private field. The static inject methods each perform one of those
 * assignments and can also be called on their own. The fragment runs its component's inject at the
 * start of onCreate, before it uses the game statistics factory.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import com.gartelor.android_app.calculators.rtc.RtcStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcStatisticsFragment_MembersInjector implements MembersInjector<RtcStatisticsFragment> {
  private final Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider;

  private final Provider<StatisticsAccessor> statisticsAccessorProvider;

  private final Provider<RtcStatsGathererFactory> statsGathererFactoryProvider;

  /**
   * Providers are kept rather than instances, so each injection asks them again; whether that
   * returns a new or a shared object depends on each binding.
   */
  public RtcStatisticsFragment_MembersInjector(
      Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<RtcStatsGathererFactory> statsGathererFactoryProvider) {
    this.gameStatisticsFactoryProvider = gameStatisticsFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.statsGathererFactoryProvider = statsGathererFactoryProvider;
  }

  public static MembersInjector<RtcStatisticsFragment> create(
      Provider<RtcGameStatisticsFactory> gameStatisticsFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<RtcStatsGathererFactory> statsGathererFactoryProvider) {
    return new RtcStatisticsFragment_MembersInjector(gameStatisticsFactoryProvider, statisticsAccessorProvider, statsGathererFactoryProvider);
  }

  @Override
  public void injectMembers(RtcStatisticsFragment instance) {
    // Each assignment is independent of the others, and each provider's get runs once per injected
    // fragment.
    injectGameStatisticsFactory(instance, gameStatisticsFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectStatsGathererFactory(instance, statsGathererFactoryProvider.get());
  }

  public static void injectGameStatisticsFactory(RtcStatisticsFragment instance,
      RtcGameStatisticsFactory gameStatisticsFactory) {
    instance.gameStatisticsFactory = gameStatisticsFactory;
  }

  public static void injectStatisticsAccessor(RtcStatisticsFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectStatsGathererFactory(RtcStatisticsFragment instance,
      RtcStatsGathererFactory statsGathererFactory) {
    instance.statsGathererFactory = statsGathererFactory;
  }
}
