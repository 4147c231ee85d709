/*
 * Fills the app state, context and statistics accessor fields of a GameModeFragment from Dagger
 * providers. injectMembers asks each provider once per call, in that order, and hands the results
 * to the static inject methods. Those methods write the fields directly, so the fields cannot be
 * private. Each static method can also be called alone to set just one field.
 */
package com.gartelor.android_app.ui.fragments;

import android.content.Context;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameModeFragment_MembersInjector implements MembersInjector<GameModeFragment> {
  public final Provider<AppState> appStateProvider;

  public final Provider<Context> contextProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public GameModeFragment_MembersInjector(Provider<AppState> appStateProvider,
      Provider<Context> contextProvider, Provider<StatisticsAccessor> statisticsAccessorProvider) {
    this.appStateProvider = appStateProvider;
    this.contextProvider = contextProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
  }

  public static MembersInjector<GameModeFragment> create(
      Provider<AppState> appStateProvider, Provider<Context> contextProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider) {
    return new GameModeFragment_MembersInjector(appStateProvider, contextProvider, statisticsAccessorProvider);
  }

  @Override
  public void injectMembers(GameModeFragment instance) {
    injectAppState(instance, appStateProvider.get());
    injectContext(instance, contextProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
  }

  public static void injectAppState(GameModeFragment instance,
      AppState appState) {
    instance.appState = appState;
  }

  /**
   * Overwrites the fragment's own context field, so whatever context the provider yields replaces
   * the value the field held before.
   */
  public static void injectContext(GameModeFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectStatisticsAccessor(GameModeFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }
}
