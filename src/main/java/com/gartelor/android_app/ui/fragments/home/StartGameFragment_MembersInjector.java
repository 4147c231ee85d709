/*
 * Fills the single @Inject field of a StartGameFragment: the provider is stored at construction
 * and called once on each injectMembers call, and injectAppState assigns the result directly to
 * appState, replacing any earlier value.
 */
package com.gartelor.android_app.ui.fragments.home;

import com.gartelor.android_app.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartGameFragment_MembersInjector implements MembersInjector<StartGameFragment> {
  public final Provider<AppState> appStateProvider;

  public StartGameFragment_MembersInjector(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<StartGameFragment> create(Provider<AppState> appStateProvider) {
    return new StartGameFragment_MembersInjector(appStateProvider);
  }

  @Override
  public void injectMembers(StartGameFragment instance) {
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectAppState(StartGameFragment instance, AppState appState) {
    instance.appState = appState;
  }
}
