/*
 * Supplies CricketSetStatisticsFactory to Dagger. Each get fetches an implementation from
 * implementationProvider and routes it through the module's provideSetStatisticsFactory binding.
 * The static provide method rejects a null result with NullPointerException and the given message.
 * create builds the factory from a module and a provider.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketStatisticsModule_ProvideSetStatisticsFactoryFactory implements Factory<CricketSetStatisticsFactory> {
  public final CricketStatisticsModule module;

  public final Provider<CricketSetStatisticsFactoryImplementation> implementationProvider;

  public CricketStatisticsModule_ProvideSetStatisticsFactoryFactory(
      CricketStatisticsModule module,
      Provider<CricketSetStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketSetStatisticsFactory get() {
    // Nothing is cached; every get asks the provider again before calling the module binding.
    return provideSetStatisticsFactory(module, implementationProvider.get());
  }

  public static CricketStatisticsModule_ProvideSetStatisticsFactoryFactory create(
      CricketStatisticsModule module,
      Provider<CricketSetStatisticsFactoryImplementation> implementationProvider) {
    return new CricketStatisticsModule_ProvideSetStatisticsFactoryFactory(module, implementationProvider);
  }

  public static CricketSetStatisticsFactory provideSetStatisticsFactory(
      CricketStatisticsModule instance, CricketSetStatisticsFactoryImplementation implementation) {
    // Since the module returns its argument, a null here means the provider supplied null, and it
    // is reported with the @Provides message.
    return Preconditions.checkNotNull(instance.provideSetStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
