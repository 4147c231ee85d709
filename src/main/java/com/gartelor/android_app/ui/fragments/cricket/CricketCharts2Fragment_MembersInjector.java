/*
 * Fills the GamePlayerFactory field of a CricketCharts2Fragment from a provider. injectMembers
 * requests a fresh value from the provider on each call and assigns it straight to the field, so
 * the field has to stay non-private.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CricketCharts2Fragment_MembersInjector implements MembersInjector<CricketCharts2Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public CricketCharts2Fragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<CricketCharts2Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new CricketCharts2Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(CricketCharts2Fragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  /**
   * Sets the field directly with a given factory, without consulting the provider.
   */
  public static void injectGamePlayerFactory(CricketCharts2Fragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
