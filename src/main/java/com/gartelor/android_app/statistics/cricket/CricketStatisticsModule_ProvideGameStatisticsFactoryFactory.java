/*
 * Supplies CricketGameStatisticsFactory to Dagger. Each get fetches an implementation from
 * implementationProvider and routes it through the module's provideGameStatisticsFactory binding.
 * The static provide method rejects a null result with NullPointerException and the given message.
 * create builds the factory from a module and a provider.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketStatisticsModule_ProvideGameStatisticsFactoryFactory implements Factory<CricketGameStatisticsFactory> {
  public final CricketStatisticsModule module;

  public final Provider<CricketGameStatisticsFactoryImplementation> implementationProvider;

  public CricketStatisticsModule_ProvideGameStatisticsFactoryFactory(
      CricketStatisticsModule module,
      Provider<CricketGameStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketGameStatisticsFactory get() {
    // No instance is cached here; every get call asks the provider again and passes the result
    // through the module binding.
    return provideGameStatisticsFactory(module, implementationProvider.get());
  }

  public static CricketStatisticsModule_ProvideGameStatisticsFactoryFactory create(
      CricketStatisticsModule module,
      Provider<CricketGameStatisticsFactoryImplementation> implementationProvider) {
    return new CricketStatisticsModule_ProvideGameStatisticsFactoryFactory(module, implementationProvider);
  }

  public static CricketGameStatisticsFactory provideGameStatisticsFactory(
      CricketStatisticsModule instance,
      CricketGameStatisticsFactoryImplementation implementation) {
    // Checking the result, not the input, means the failure shows up at the point of injection
    // with a message naming the @Provides rule.
    return Preconditions.checkNotNull(instance.provideGameStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
