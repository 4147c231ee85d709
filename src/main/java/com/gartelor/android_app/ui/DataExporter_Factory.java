/*
 * Supplies DataExporter instances for Dagger injection. get takes a StatisticsAccessor from the
 * provider on every call and passes it to newInstance, so each call builds a new exporter; create
 * wraps a provider in a factory.
 */
package com.gartelor.android_app.ui;

import com.gartelor.android_app.database.StatisticsAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataExporter_Factory implements Factory<DataExporter> {
  public final Provider<StatisticsAccessor> accessorProvider;

  public DataExporter_Factory(Provider<StatisticsAccessor> accessorProvider) {
    this.accessorProvider = accessorProvider;
  }

  @Override
  public DataExporter get() {
    return newInstance(accessorProvider.get());
  }

  public static DataExporter_Factory create(Provider<StatisticsAccessor> accessorProvider) {
    return new DataExporter_Factory(accessorProvider);
  }

  public static DataExporter newInstance(StatisticsAccessor statisticsAccessor) {
    return new DataExporter(statisticsAccessor);
  }
}
