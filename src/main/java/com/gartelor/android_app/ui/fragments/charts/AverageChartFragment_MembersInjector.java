/*
 * Supplies AverageChartFragment's gamePlayerFactory field for Dagger. injectMembers asks the
 * provider for a factory on each call and assigns it through injectGamePlayerFactory, which also
 * lets the field be set directly. The field is written from outside the fragment, so it has to
 * stay accessible.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AverageChartFragment_MembersInjector implements MembersInjector<AverageChartFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public AverageChartFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<AverageChartFragment> create(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new AverageChartFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(AverageChartFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(AverageChartFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
