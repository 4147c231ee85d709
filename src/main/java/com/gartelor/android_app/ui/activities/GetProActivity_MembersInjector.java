/*
 * Injects the two dependencies held by BaseActivity, an AppState and a GamePlayerFactory, into a
 * GetProActivity by delegating to BaseActivity_MembersInjector; it injects nothing declared on
 * GetProActivity itself.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetProActivity_MembersInjector implements MembersInjector<GetProActivity> {
  public final Provider<AppState> appStateProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public GetProActivity_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<GetProActivity> create(Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new GetProActivity_MembersInjector(appStateProvider, gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(GetProActivity instance) {
    // get() is called on every injectMembers call, so whether the same instance comes back each
    // time depends on how the providers are scoped.
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }
}
