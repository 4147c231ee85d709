/*
 * Fills the injected fields of a thrown points history fragment. injectMembers takes a
 * GamePlayerFactory from the provider and passes it on to the LineHistoryChartFragment injector,
 * which sets the field the base class declares.
 */
package com.gartelor.android_app.ui.fragments.charts.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThrowSumPointsHistoryChartFragment_MembersInjector implements MembersInjector<ThrowSumPointsHistoryChartFragment> {
  /**
   * The provider is kept rather than a factory, so the factory is only fetched when injection
   * happens.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public ThrowSumPointsHistoryChartFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<ThrowSumPointsHistoryChartFragment> create(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new ThrowSumPointsHistoryChartFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(ThrowSumPointsHistoryChartFragment instance) {
    // get() runs once for each injected instance, so each fragment gets what the provider supplies
    // at that time.
    LineHistoryChartFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
