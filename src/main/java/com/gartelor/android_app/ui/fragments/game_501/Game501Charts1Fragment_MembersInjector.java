/*
 * Sets the injected GamePlayerFactory on a Game501Charts1Fragment for Dagger. injectMembers takes
 * a value from the provider and assigns it to the public field through injectGamePlayerFactory.
 * That static method can also be called directly with a ready instance.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501Charts1Fragment_MembersInjector implements MembersInjector<Game501Charts1Fragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public Game501Charts1Fragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<Game501Charts1Fragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new Game501Charts1Fragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501Charts1Fragment instance) {
    // Calls get() on every injection, so whether fragments share one factory depends on the
    // provider's binding.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(Game501Charts1Fragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
