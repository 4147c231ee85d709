/*
 * Fills the injected GamePlayerFactory field of an RtcCharts2Fragment. Each injectMembers call
 * takes a factory from the provider and hands it to injectGamePlayerFactory, which assigns the
 * public field directly. create is a static shortcut for the constructor.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcCharts2Fragment_MembersInjector
    implements MembersInjector<RtcCharts2Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public RtcCharts2Fragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<RtcCharts2Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new RtcCharts2Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(RtcCharts2Fragment instance) {
    // The provider is asked on every call, so whether fragments share one factory depends on how
    // that provider is set up.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(
      RtcCharts2Fragment instance, GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
