/*
 * Fills the injected fields of a marks history fragment. injectMembers takes a GamePlayerFactory
 * from the provider and hands it to the LineHistoryChartFragment injector, which sets the field
 * the base class declares.
 */
package com.gartelor.android_app.ui.fragments.charts.cricket;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarksHistoryChartFragment_MembersInjector implements MembersInjector<MarksHistoryChartFragment> {
  /**
   * The provider is held rather than a factory, so a factory is fetched only when an instance is
   * injected.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public MarksHistoryChartFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<MarksHistoryChartFragment> create(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new MarksHistoryChartFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(MarksHistoryChartFragment instance) {
    // get() is called once for every injection, so each fragment receives whatever the provider
    // returns at that moment.
    LineHistoryChartFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
