/*
 * Injects a Game501TextStatisticsFragment by passing it to
 * TextStatisticsFragment_MembersInjector.injectGamePlayerFactory. As a result, the only field
 * filled is the game player factory that the base class's injector sets.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501TextStatisticsFragment_MembersInjector implements MembersInjector<Game501TextStatisticsFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public Game501TextStatisticsFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<Game501TextStatisticsFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new Game501TextStatisticsFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501TextStatisticsFragment instance) {
    // The provider is asked once per injectMembers call, and its value is passed straight to the
    // base class's static inject method.
    TextStatisticsFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
