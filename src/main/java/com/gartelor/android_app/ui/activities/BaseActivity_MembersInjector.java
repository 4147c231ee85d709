/*
 * Injects BaseActivity's two dependencies for Dagger: it holds providers for AppState and
 * GamePlayerFactory, and injectMembers takes one instance from each and assigns it to the
 * activity's public fields. Each static inject method is a single field assignment, so it can also
 * be called on its own.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<AppState> appStateProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public BaseActivity_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new BaseActivity_MembersInjector(appStateProvider, gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() is called on every injection; whether it yields a shared or a fresh instance depends
    // on how the provider is bound.
    injectAppState(instance, appStateProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectAppState(BaseActivity instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectGamePlayerFactory(BaseActivity instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
