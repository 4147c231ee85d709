/*
 * Fills the appState field of a StartStatisticsFragment from a Provider, acting as Dagger's member
 * injector for that class. injectMembers asks the provider for a value on each call and hands it
 * to injectAppState, which writes the field directly, so that field must stay non-private.
 */
package com.gartelor.android_app.ui.fragments.home;

import com.gartelor.android_app.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartStatisticsFragment_MembersInjector implements MembersInjector<StartStatisticsFragment> {
  public final Provider<AppState> appStateProvider;

  public StartStatisticsFragment_MembersInjector(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<StartStatisticsFragment> create(Provider<AppState> appStateProvider) {
    return new StartStatisticsFragment_MembersInjector(appStateProvider);
  }

  @Override
  public void injectMembers(StartStatisticsFragment instance) {
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectAppState(StartStatisticsFragment instance, AppState appState) {
    instance.appState = appState;
  }
}
