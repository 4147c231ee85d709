/*
 * Sets the gamePlayerFactory field of a Game501Charts2Fragment for Dagger: create wraps a
 * Provider, and injectMembers takes a factory from it and hands it to the static setter.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501Charts2Fragment_MembersInjector implements MembersInjector<Game501Charts2Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public Game501Charts2Fragment_MembersInjector(Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<Game501Charts2Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new Game501Charts2Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501Charts2Fragment instance) {
    // A new get call is made on each injection, so whether fragments share one factory depends on
    // the provider's binding.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(Game501Charts2Fragment instance,
      GamePlayerFactory gamePlayerFactory) {
    // The field is assigned directly from another class, so it must stay non-private.
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
