/*
 * Creates a StatisticsAccessor for injection, taking the StorageController from its provider on
 * each get() call. newInstance builds one from an existing controller, and create wraps a provider
 * into a factory.
 */
package com.gartelor.android_app.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsAccessor_Factory implements Factory<StatisticsAccessor> {
  public final Provider<StorageController> storageControllerProvider;

  public StatisticsAccessor_Factory(Provider<StorageController> storageControllerProvider) {
    this.storageControllerProvider = storageControllerProvider;
  }

  @Override
  public StatisticsAccessor get() {
    return newInstance(storageControllerProvider.get());
  }

  public static StatisticsAccessor_Factory create(Provider<StorageController> storageControllerProvider) {
    return new StatisticsAccessor_Factory(storageControllerProvider);
  }

  public static StatisticsAccessor newInstance(StorageController storageController) {
    return new StatisticsAccessor(storageController);
  }
}
