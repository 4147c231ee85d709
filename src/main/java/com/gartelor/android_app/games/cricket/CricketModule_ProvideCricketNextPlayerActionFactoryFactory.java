/*
 * Supplies the cricket next-player action factory to Dagger. It holds the CricketModule and a
 * provider of the concrete factory. On each get() it pulls a value from that provider and passes
 * it to the module's provide method, and the result becomes the bound
 * CricketNextPlayerActionFactory.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketModule_ProvideCricketNextPlayerActionFactoryFactory implements Factory<CricketNextPlayerActionFactory> {
  public final CricketModule module;

  public final Provider<CricketNextPlayerActionFactoryImplementation> implementationProvider;

  public CricketModule_ProvideCricketNextPlayerActionFactoryFactory(CricketModule module,
      Provider<CricketNextPlayerActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketNextPlayerActionFactory get() {
    // The provider is asked again on every call, so the module receives whatever the provider
    // returns at that moment.
    return provideCricketNextPlayerActionFactory(module, implementationProvider.get());
  }

  public static CricketModule_ProvideCricketNextPlayerActionFactoryFactory create(
      CricketModule module,
      Provider<CricketNextPlayerActionFactoryImplementation> implementationProvider) {
    return new CricketModule_ProvideCricketNextPlayerActionFactoryFactory(module, implementationProvider);
  }

  public static CricketNextPlayerActionFactory provideCricketNextPlayerActionFactory(
      CricketModule instance, CricketNextPlayerActionFactoryImplementation implementation) {
    // If the module's method returns null, this throws a NullPointerException with this message
    // instead of letting null be injected.
    return Preconditions.checkNotNull(instance.provideCricketNextPlayerActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
