package com.gartelor.android_app.ui.fragments.stats.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Same shape as the board injector; it sets only the public gamePlayerFactory field.
 */
public final class RtcStatsGraphFragment_MembersInjector implements MembersInjector<RtcStatsGraphFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public RtcStatsGraphFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<RtcStatsGraphFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new RtcStatsGraphFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(RtcStatsGraphFragment instance) {
    // Provider.get() is called once for each injection.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(RtcStatsGraphFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
