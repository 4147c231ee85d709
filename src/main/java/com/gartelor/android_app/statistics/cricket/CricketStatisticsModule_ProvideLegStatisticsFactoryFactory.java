/*
 * Supplies CricketLegStatisticsFactory to Dagger. Each get fetches an implementation from
 * implementationProvider and routes it through the module's provideLegStatisticsFactory binding.
 * The static provide method turns a null result into NullPointerException with the given message.
 * create pairs a module with a provider to build this factory.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketStatisticsModule_ProvideLegStatisticsFactoryFactory implements Factory<CricketLegStatisticsFactory> {
  public final CricketStatisticsModule module;

  public final Provider<CricketLegStatisticsFactoryImplementation> implementationProvider;

  public CricketStatisticsModule_ProvideLegStatisticsFactoryFactory(CricketStatisticsModule module,
      Provider<CricketLegStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketLegStatisticsFactory get() {
    // Each get call asks the provider for a fresh value, so instance sharing depends entirely on
    // how that provider is scoped.
    return provideLegStatisticsFactory(module, implementationProvider.get());
  }

  public static CricketStatisticsModule_ProvideLegStatisticsFactoryFactory create(
      CricketStatisticsModule module,
      Provider<CricketLegStatisticsFactoryImplementation> implementationProvider) {
    return new CricketStatisticsModule_ProvideLegStatisticsFactoryFactory(module, implementationProvider);
  }

  public static CricketLegStatisticsFactory provideLegStatisticsFactory(
      CricketStatisticsModule instance,
      CricketLegStatisticsFactoryImplementation implementation) {
    // The module method returns its argument unchanged, so this check trips only when the provider
    // produced null.
    return Preconditions.checkNotNull(instance.provideLegStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
