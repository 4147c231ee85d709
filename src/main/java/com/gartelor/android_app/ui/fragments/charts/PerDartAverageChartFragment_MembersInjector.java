/*
 * Sets the gamePlayerFactory field of a PerDartAverageChartFragment from a Provider. injectMembers
 * takes one instance from the provider on each call and passes it to the static
 * injectGamePlayerFactory, which assigns the public field; create only wraps the constructor.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerDartAverageChartFragment_MembersInjector implements MembersInjector<PerDartAverageChartFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public PerDartAverageChartFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<PerDartAverageChartFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new PerDartAverageChartFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(PerDartAverageChartFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(PerDartAverageChartFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
