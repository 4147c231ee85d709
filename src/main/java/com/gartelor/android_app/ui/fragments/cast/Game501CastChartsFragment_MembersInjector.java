/*
 * Sets the GamePlayerFactory field of Game501CastChartsFragment from a Dagger provider.
 * injectMembers asks the provider once per call and writes the result through the static
 * injectGamePlayerFactory, so the field must be non-private.
 */
package com.gartelor.android_app.ui.fragments.cast;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Game501CastChartsFragment_MembersInjector implements MembersInjector<Game501CastChartsFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public Game501CastChartsFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<Game501CastChartsFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new Game501CastChartsFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(Game501CastChartsFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  /**
   * Can be called on its own to replace the factory on an existing fragment.
   */
  public static void injectGamePlayerFactory(Game501CastChartsFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
