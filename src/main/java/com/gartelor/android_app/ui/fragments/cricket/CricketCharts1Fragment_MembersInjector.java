/*
 * Fills the GamePlayerFactory field of a CricketCharts1Fragment from a provider. injectMembers
 * asks the provider for a value on each call and writes it straight into the field, so the field
 * has to stay non-private.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CricketCharts1Fragment_MembersInjector implements MembersInjector<CricketCharts1Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public CricketCharts1Fragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<CricketCharts1Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new CricketCharts1Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(CricketCharts1Fragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  /**
   * Sets the field directly with a given factory, without going through the provider.
   */
  public static void injectGamePlayerFactory(CricketCharts1Fragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
