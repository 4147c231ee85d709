/*
 * Supplies a PointsHistogramFragment with its GamePlayerFactory from a Dagger Provider. create
 * wraps the provider, and each injectMembers call takes one instance from it. That instance is
 * written into the fragment's public field through injectGamePlayerFactory, which can also be
 * called directly with a ready factory.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsHistogramFragment_MembersInjector
    implements MembersInjector<PointsHistogramFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public PointsHistogramFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<PointsHistogramFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new PointsHistogramFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(PointsHistogramFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(PointsHistogramFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
