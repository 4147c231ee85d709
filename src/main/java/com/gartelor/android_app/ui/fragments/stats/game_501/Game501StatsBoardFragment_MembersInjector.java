/*
 * Fills the injected playerFactory field of Game501StatsBoardFragment from a provider that is held
 * from construction on.
 */
package com.gartelor.android_app.ui.fragments.stats.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501StatsBoardFragment_MembersInjector implements MembersInjector<Game501StatsBoardFragment> {
  public final Provider<GamePlayerFactory> playerFactoryProvider;

  public Game501StatsBoardFragment_MembersInjector(
      Provider<GamePlayerFactory> playerFactoryProvider) {
    this.playerFactoryProvider = playerFactoryProvider;
  }

  public static MembersInjector<Game501StatsBoardFragment> create(
      Provider<GamePlayerFactory> playerFactoryProvider) {
    return new Game501StatsBoardFragment_MembersInjector(playerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501StatsBoardFragment instance) {
    // Asks the provider for a factory on every call, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectGamePlayerFactory(instance, playerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(Game501StatsBoardFragment instance,
      GamePlayerFactory playerFactory) {
    // Writes straight to the field, so the field must stay accessible from this class.
    instance.playerFactory = playerFactory;
  }
}
