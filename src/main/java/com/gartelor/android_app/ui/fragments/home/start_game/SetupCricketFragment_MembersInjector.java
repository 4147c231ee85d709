/*
 * Fills the injected fields of a SetupCricketFragment from four Dagger providers. The constructor
 * or create stores the providers, and injectMembers asks each for a value and assigns it through
 * static setters that callers can also use on their own. The three values also handled by
 * SetupFragment_MembersInjector are assigned twice per injection, once by that class and once by
 * this one. Each of those three providers is therefore queried twice, while the cricket game
 * factory provider is queried once.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupCricketFragment_MembersInjector implements MembersInjector<SetupCricketFragment> {
  public final Provider<AppState> appStateProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<CricketGameFactory> cricketGameFactoryProvider;

  public SetupCricketFragment_MembersInjector(Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.cricketGameFactoryProvider = cricketGameFactoryProvider;
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static MembersInjector<SetupCricketFragment> create(
      Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<CricketGameFactory> cricketGameFactoryProvider) {
    return new SetupCricketFragment_MembersInjector(appStateProvider, statisticsAccessorProvider, gamePlayerFactoryProvider, cricketGameFactoryProvider);
  }

  /**
   * The SetupFragment_MembersInjector calls run first and this class's own setters run last; where
   * both write the same field, the value left there is the one from the second get() call.
   */
  @Override
  public void injectMembers(SetupCricketFragment instance) {
    SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectCricketGameFactory(instance, cricketGameFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
  }

  /**
   * Each setter takes a ready value, so a caller can fill one field without any provider.
   */
  public static void injectAppState(SetupCricketFragment instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectStatisticsAccessor(SetupCricketFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectGamePlayerFactory(SetupCricketFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }

  public static void injectCricketGameFactory(SetupCricketFragment instance,
      CricketGameFactory cricketGameFactory) {
    instance.cricketGameFactory = cricketGameFactory;
  }
}
