/*
 * Injects gamePlayerFactory into RtcStatsTextFragment. The field belongs to
 * TextStatisticsFragment, so injectMembers hands the assignment to that class's static injector
 * instead of setting it here.
 */
package com.gartelor.android_app.ui.fragments.stats.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcStatsTextFragment_MembersInjector implements MembersInjector<RtcStatsTextFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public RtcStatsTextFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<RtcStatsTextFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new RtcStatsTextFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(RtcStatsTextFragment instance) {
    // A factory is fetched from the provider on every injection and set through the parent's
    // injector.
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
