/*
 * Injects the fragment's dependency by holding a Provider of GamePlayerFactory. On each
 * injectMembers call it takes an instance from that Provider and passes it to the
 * TextStatisticsFragment injector, because that class owns the field.
 */
package com.gartelor.android_app.ui.fragments.stats.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501StatsTextFragment_MembersInjector implements MembersInjector<Game501StatsTextFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public Game501StatsTextFragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<Game501StatsTextFragment> create(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new Game501StatsTextFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  /**
   * get() is called on every injection, so whether fragments share one factory depends on the
   * provider's scope.
   */
  @Override public void injectMembers(Game501StatsTextFragment instance) {
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
