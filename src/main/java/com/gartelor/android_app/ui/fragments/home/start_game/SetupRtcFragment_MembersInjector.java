/*
 * Fills the @Inject fields of a SetupRtcFragment from four Providers through Dagger's
 * MembersInjector interface. injectMembers first hands the three shared dependencies to
 * SetupFragment_MembersInjector for the fields declared at SetupFragment level, then sets this
 * class's own fields of the same names. Each assignment calls get() separately, so the provider
 * decides whether both levels receive the same instance.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupRtcFragment_MembersInjector implements MembersInjector<SetupRtcFragment> {
  /**
   * The providers are held for the injector's lifetime, and get() is called on them again for each
   * injectMembers.
   */
  public final Provider<AppState> appStateProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<RtcGameFactory> rtcGameFactoryProvider;

  public SetupRtcFragment_MembersInjector(Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.rtcGameFactoryProvider = rtcGameFactoryProvider;
  }

  public static MembersInjector<SetupRtcFragment> create(Provider<AppState> appStateProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<RtcGameFactory> rtcGameFactoryProvider) {
    // Equivalent to calling the constructor with the same four providers.
    return new SetupRtcFragment_MembersInjector(appStateProvider, statisticsAccessorProvider, gamePlayerFactoryProvider, rtcGameFactoryProvider);
  }

  @Override
  public void injectMembers(SetupRtcFragment instance) {
    // Base-level fields first; rtcGameFactory has no base-level injection here.
    com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment_MembersInjector.injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    // Then the four fields declared on SetupRtcFragment itself, each from a fresh get() call.
    injectAppState(instance, appStateProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectRtcGameFactory(instance, rtcGameFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
  }

  /**
   * The static setters assign a field directly and need no Provider.
   */
  public static void injectAppState(SetupRtcFragment instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectGamePlayerFactory(SetupRtcFragment instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }

  public static void injectRtcGameFactory(SetupRtcFragment instance,
      RtcGameFactory rtcGameFactory) {
    instance.rtcGameFactory = rtcGameFactory;
  }

  public static void injectStatisticsAccessor(SetupRtcFragment instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }
}
