/*
 * Sets the gamePlayerFactory field of a LineHistoryChartFragment from a Provider. injectMembers
 * takes one instance from the provider on each call and hands it to the static
 * injectGamePlayerFactory, which writes the public field directly; create only wraps the
 * constructor.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineHistoryChartFragment_MembersInjector implements MembersInjector<LineHistoryChartFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public LineHistoryChartFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<LineHistoryChartFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new LineHistoryChartFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(LineHistoryChartFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(LineHistoryChartFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
