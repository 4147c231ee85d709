/*
 * Injects the playerFactory field of Game501StatsGraphFragment, taking the value from a provider
 * supplied at construction.
 */
package com.gartelor.android_app.ui.fragments.stats.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501StatsGraphFragment_MembersInjector implements MembersInjector<Game501StatsGraphFragment> {
  public final Provider<GamePlayerFactory> playerFactoryProvider;

  public Game501StatsGraphFragment_MembersInjector(
      Provider<GamePlayerFactory> playerFactoryProvider) {
    this.playerFactoryProvider = playerFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<Game501StatsGraphFragment> create(
      Provider<GamePlayerFactory> playerFactoryProvider) {
    return new Game501StatsGraphFragment_MembersInjector(playerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501StatsGraphFragment instance) {
    // Calls get on the provider once per injected fragment and then delegates to the static field
    // setter below.
    injectGamePlayerFactory(instance, playerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(Game501StatsGraphFragment instance,
      GamePlayerFactory playerFactory) {
    // Assigns the public field directly, so the fragment's field has to remain accessible here.
    instance.playerFactory = playerFactory;
  }
}
