/*
 * Dagger members injector for PlayerManagementActivity. injectMembers calls each provider once per
 * field: first the two base-class fields through BaseActivity_MembersInjector, then
 * statisticsAccessor, storageController and playerFactory through this class's own static setters.
 */
package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields of a PlayerManagementActivity first, then its own three.
 */
public final class PlayerManagementActivity_MembersInjector
    implements MembersInjector<PlayerManagementActivity> {
  public final Provider<AppState> appStateProvider;

  /**
   * Its two get() calls are independent, so the base-class field and playerFactory share one
   * object only when the binding is scoped.
   */
  public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

  public final Provider<StatisticsAccessor> statisticsAccessorProvider;

  public final Provider<StorageController> storageControllerProvider;

  /**
   * The constructor stores the providers only; no get() happens until injectMembers runs.
   */
  public PlayerManagementActivity_MembersInjector(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<StorageController> storageControllerProvider) {
    this.appStateProvider = appStateProvider;
    this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
    this.statisticsAccessorProvider = statisticsAccessorProvider;
    this.storageControllerProvider = storageControllerProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged.
   */
  public static MembersInjector<PlayerManagementActivity> create(
      Provider<AppState> appStateProvider,
      Provider<GamePlayerFactory> gamePlayerFactoryProvider,
      Provider<StatisticsAccessor> statisticsAccessorProvider,
      Provider<StorageController> storageControllerProvider) {
    return new PlayerManagementActivity_MembersInjector(
        appStateProvider, gamePlayerFactoryProvider, statisticsAccessorProvider,
        storageControllerProvider);
  }

  @Override
  public void injectMembers(PlayerManagementActivity instance) {
    // The base-class setters run first, so the inherited fields are set before any of the subclass
    // fields.
    BaseActivity_MembersInjector.injectAppState(instance, appStateProvider.get());
    BaseActivity_MembersInjector.injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
    injectStatisticsAccessor(instance, statisticsAccessorProvider.get());
    injectStorageController(instance, storageControllerProvider.get());
    // The same provider feeds the base-class field and this class's playerFactory.
    injectGamePlayerFactory(instance, gamePlayerFactoryProvider.get());
  }

  /**
   * These are plain assignments with no null check, and each can be called alone to set just its
   * one field.
   */
  public static void injectStatisticsAccessor(PlayerManagementActivity instance,
      StatisticsAccessor statisticsAccessor) {
    instance.statisticsAccessor = statisticsAccessor;
  }

  public static void injectStorageController(PlayerManagementActivity instance,
      StorageController storageController) {
    instance.storageController = storageController;
  }

  /**
   * Writes the field named playerFactory, separate from the base-class gamePlayerFactory.
   */
  public static void injectGamePlayerFactory(PlayerManagementActivity instance,
      GamePlayerFactory playerFactory) {
    instance.playerFactory = playerFactory;
  }
}
