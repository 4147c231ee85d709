/*
 * Fills the appState, statisticsAccessor and gamePlayerFactory fields of a SetupFragment from
 * three providers. The constructor or create keeps the providers. Each injectMembers call then
 * asks every provider for one value and writes it through the static inject methods, in the order
 * app state, statistics accessor, game player factory. The static setters can also be called on
 * their own to set a single field directly.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupFragment_MembersInjector implements MembersInjector<SetupFragment> {
  /**
   * Providers are held rather than values, so every injectMembers call fetches again through
   * get(). Whether that yields a new or shared object depends on the provider's binding.
   */
  public final Provider<AppState> appStateProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public SetupFragment_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<SetupFragment> create(
      Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new SetupFragment_MembersInjector(
        appStateProvider, statisticsAccessorProvider, gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(SetupFragment instance) {
    // Each provider's get() runs before its setter, so with a null instance appStateProvider.get()
    // has already run when injectAppState fails with a NullPointerException.
    injectAppState(instance, appStateProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectAppState(SetupFragment instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectStatisticsAccessor(
      SetupFragment instance, StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectGamePlayerFactory(
      SetupFragment instance, GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
