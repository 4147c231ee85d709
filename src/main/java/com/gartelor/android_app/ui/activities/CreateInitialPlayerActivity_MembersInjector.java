/*
 * Holds one provider per injected field of CreateInitialPlayerActivity and, in injectMembers,
 * calls each provider once and writes the result into the matching public field. The static inject
 * methods each set a single field and can be used on their own, while create simply wraps the
 * constructor.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CreateInitialPlayerActivity's three fields. It is no BaseActivity, so no base-class injector
 * is involved.
 */
public final class CreateInitialPlayerActivity_MembersInjector
    implements MembersInjector<CreateInitialPlayerActivity> {
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<AppState> appStateProvider;

  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public CreateInitialPlayerActivity_MembersInjector(
      Provider<StorageController> storageControllerProvider,
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    this.storageControllerProvider = storageControllerProvider;
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
  }

  public static MembersInjector<CreateInitialPlayerActivity> create(
      Provider<StorageController> storageControllerProvider,
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider) {
    return new CreateInitialPlayerActivity_MembersInjector(
        storageControllerProvider, appStateProvider, gamePlayerFactoryProvider);
  }

  @Override
  public void injectMembers(CreateInitialPlayerActivity instance) {
    // Each injection calls get afresh, so every activity instance receives whatever the providers
    // return at that moment.
    injectStorageController(instance, storageControllerProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  public static void injectStorageController(CreateInitialPlayerActivity instance,
      StorageController storageController) {
    instance.storageController = storageController;
  }

  public static void injectAppState(CreateInitialPlayerActivity instance, AppState appState) {
    instance.appState = appState;
  }

  public static void injectGamePlayerFactory(CreateInitialPlayerActivity instance,
      GamePlayerFactory gamePlayerFactory) {
    instance.gamePlayerFactory = gamePlayerFactory;
  }
}
