/*
 * Supplies CricketThrowStatisticsFactory to Dagger. Each get fetches an implementation from
 * implementationProvider and routes it through the module's provideThrowStatisticsFactory binding.
 * The static provide method turns a null result into NullPointerException with the given message.
 * create pairs a module with a provider to build this factory.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory implements Factory<CricketThrowStatisticsFactory> {
  public final CricketStatisticsModule module;

  public final Provider<CricketThrowStatisticsFactoryImplementation> implementationProvider;

  public CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory(
      CricketStatisticsModule module,
      Provider<CricketThrowStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketThrowStatisticsFactory get() {
    // The provider is queried on every get, so callers share one implementation only if that
    // provider is scoped to return the same one.
    return provideThrowStatisticsFactory(module, implementationProvider.get());
  }

  public static CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory create(
      CricketStatisticsModule module,
      Provider<CricketThrowStatisticsFactoryImplementation> implementationProvider) {
    return new CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory(module, implementationProvider);
  }

  public static CricketThrowStatisticsFactory provideThrowStatisticsFactory(
      CricketStatisticsModule instance, CricketThrowStatisticsFactoryImplementation implementation) {
    // The module hands back its argument unchanged, so this fails only on a null from the
    // provider, and it reports that with the @Provides message.
    return Preconditions.checkNotNull(instance.provideThrowStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
