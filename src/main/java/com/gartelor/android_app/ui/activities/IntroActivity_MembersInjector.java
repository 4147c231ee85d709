/*
 * Dagger members injector for IntroActivity: the constructor keeps the AppState provider, and each
 * injectMembers call takes one value from it and writes it into the activity.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the AppState field of IntroActivity, the only field it has injected.
 */
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  public final Provider<AppState> appStateProvider;

  public IntroActivity_MembersInjector(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<AppState> appStateProvider) {
    return new IntroActivity_MembersInjector(appStateProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // get() runs on every injection, so whether several activities share one AppState depends on
    // the provider's scope.
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectAppState(IntroActivity instance, AppState appState) {
    instance.appState = appState;
  }
}
