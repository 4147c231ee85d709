/*
 * Dagger uses this to set the fragment's single @Inject field. injectMembers takes a value from
 * the provider and writes it to the public gamePlayerFactory field through a static setter. The
 * constructor and create only keep the provider; nothing is obtained until injectMembers runs, and
 * each run calls get() again.
 */
package com.gartelor.android_app.ui.fragments.charts;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerOuterHistogramFragment_MembersInjector implements MembersInjector<InnerOuterHistogramFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public InnerOuterHistogramFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<InnerOuterHistogramFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new InnerOuterHistogramFragment_MembersInjector(gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(InnerOuterHistogramFragment instance) {
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectGamePlayerFactory(InnerOuterHistogramFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
