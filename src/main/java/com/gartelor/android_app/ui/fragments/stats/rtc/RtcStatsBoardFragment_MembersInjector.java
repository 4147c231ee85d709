/*
 * Sets RtcStatsBoardFragment's gamePlayerFactory field from a Provider, following Dagger's
 * MembersInjector contract, where injectMembers is called with the instance to fill.
 */
package com.gartelor.android_app.ui.fragments.stats.rtc;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RtcStatsBoardFragment_MembersInjector implements MembersInjector<RtcStatsBoardFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public RtcStatsBoardFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<RtcStatsBoardFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new RtcStatsBoardFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(RtcStatsBoardFragment instance) {
    // The provider is asked again on every call, so whether fragments share one factory depends on
    // how the provider is bound.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  /**
   * Static so the field can also be set with a given factory, without a provider.
   */
  public static void injectGamePlayerFactory(RtcStatsBoardFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
