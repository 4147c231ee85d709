/*
 * Supplies CricketDartStatisticsFactory to Dagger. On every get call it asks
 * implementationProvider for an implementation and passes it through the module's
 * provideDartStatisticsFactory binding. The static provide method wraps that binding in a null
 * check. A null return from the module therefore raises NullPointerException with the given
 * message instead of reaching the injected code.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketStatisticsModule_ProvideDartStatisticsFactoryFactory implements Factory<CricketDartStatisticsFactory> {
  public final CricketStatisticsModule module;

  public final Provider<CricketDartStatisticsFactoryImplementation> implementationProvider;

  public CricketStatisticsModule_ProvideDartStatisticsFactoryFactory(CricketStatisticsModule module,
      Provider<CricketDartStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketDartStatisticsFactory get() {
    // The provider is asked again on each get, so whether callers share one implementation depends
    // on how that provider is scoped.
    return provideDartStatisticsFactory(module, implementationProvider.get());
  }

  public static CricketStatisticsModule_ProvideDartStatisticsFactoryFactory create(
      CricketStatisticsModule module,
      Provider<CricketDartStatisticsFactoryImplementation> implementationProvider) {
    return new CricketStatisticsModule_ProvideDartStatisticsFactoryFactory(module, implementationProvider);
  }

  public static CricketDartStatisticsFactory provideDartStatisticsFactory(
      CricketStatisticsModule instance,
      CricketDartStatisticsFactoryImplementation implementation) {
    // The module method here returns its argument, so this check fails only when the provider
    // itself yielded null.
    return Preconditions.checkNotNull(instance.provideDartStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
