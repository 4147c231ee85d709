/*
 * Fills the injected GamePlayerFactory field of an RtcCharts1Fragment. Each injectMembers call
 * takes a factory from the provider and passes it to injectGamePlayerFactory, which assigns the
 * public field directly. create is a static shortcut for the constructor.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcCharts1Fragment_MembersInjector
    implements MembersInjector<RtcCharts1Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public RtcCharts1Fragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<RtcCharts1Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new RtcCharts1Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(RtcCharts1Fragment instance) {
    // The provider is asked on every call, so whether fragments share one factory depends on how
    // that provider is set up.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(
      RtcCharts1Fragment instance, GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
