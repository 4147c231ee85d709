/*
 * Supplies a TextStatisticsFragment, or any subclass, with its GamePlayerFactory from a Dagger
 * Provider. create wraps the provider, and each injectMembers call takes one instance from it.
 * injectGamePlayerFactory writes it into the public field and can also be called directly.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextStatisticsFragment_MembersInjector
    implements MembersInjector<TextStatisticsFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public TextStatisticsFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<TextStatisticsFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new TextStatisticsFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(TextStatisticsFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(TextStatisticsFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
