/*
 * Sets the appState field of a SetupOverviewFragment from a held provider. injectMembers calls
 * get() once per injection and stores the result through the static injectAppState, which can also
 * set the field directly.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import com.gartelor.android_app.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupOverviewFragment_MembersInjector
    implements MembersInjector<SetupOverviewFragment> {
  public final Provider<AppState> appStateProvider;

  public SetupOverviewFragment_MembersInjector(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<SetupOverviewFragment> create(
      Provider<AppState> appStateProvider) {
    return new SetupOverviewFragment_MembersInjector(appStateProvider);
  }

  @Override
  public void injectMembers(SetupOverviewFragment instance) {
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectAppState(
      SetupOverviewFragment instance, AppState appState) {
    instance.appState = appState;
  }
}
