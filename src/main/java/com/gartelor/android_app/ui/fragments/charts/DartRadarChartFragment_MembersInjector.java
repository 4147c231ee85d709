/*
 * Dagger uses this to fill the fragment's two @Inject fields. injectMembers asks each provider for
 * a value, the player factory first and then the context, and hands each to a static setter that
 * writes the public field directly. create and the constructor only keep the providers; no value
 * is obtained until injectMembers runs.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.content.Context;

import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DartRadarChartFragment_MembersInjector implements MembersInjector<DartRadarChartFragment> {
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<Context> contextProvider;

  public DartRadarChartFragment_MembersInjector(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<Context> contextProvider) {
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DartRadarChartFragment> create(
      Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<Context> contextProvider) {
    return new DartRadarChartFragment_MembersInjector(
        gamePlayerFactoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(DartRadarChartFragment instance) {
    // Each injection calls get() again, so whether fragments share one instance depends on how the
    // provider is bound.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectGamePlayerFactory(DartRadarChartFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }

  public static void injectContext(DartRadarChartFragment instance, Context context3) {
    instance.context3 = context3;
  }
}
