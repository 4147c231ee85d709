/*
 * Dagger members injector for MainActivity. The constructor or create stores three providers, and
 * injectMembers pulls one value from each and writes it into the matching public field.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's three fields. MainActivity is no BaseActivity, so no base-class injector is
 * involved.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is queried only inside injectMembers, once per call, so every injection asks it
   * again.
   */
  public final Provider<StorageController> storageControllerProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<AppState> appStateProvider;

  public MainActivity_MembersInjector(
      Provider<StorageController> storageControllerProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<AppState> appStateProvider) {
    this.storageControllerProvider = storageControllerProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Static entry point that simply wraps the constructor with the same argument order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<StorageController> storageControllerProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<AppState> appStateProvider) {
    return new MainActivity_MembersInjector(
        storageControllerProvider, statisticsAccessorProvider, appStateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order follows MainActivity's field declarations, and each write is independent of the
    // others.
    injectStorageController(instance, storageControllerProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * Each static setter fills its one field from a value passed in directly, without going through
   * a provider, so it can also be used alone.
   */
  public static void injectStorageController(MainActivity instance,
      StorageController storageController) {
    instance.storageController = storageController;
  }

  public static void injectStatisticsAccessor(MainActivity instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectAppState(MainActivity instance, AppState appState) {
    instance.appState = appState;
  }
}
