/*
 * Supplies the cricket throw-dart action factory to Dagger. It holds the CricketModule and a
 * provider of the concrete factory. On each get() it pulls a value from that provider and passes
 * it to the module's provide method, and the result becomes the bound
 * CricketThrowDartActionFactory.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketModule_ProvideCricketThrowDartActionFactoryFactory implements Factory<CricketThrowDartActionFactory> {
  public final CricketModule module;

  public final Provider<CricketThrowDartActionFactoryImplementation> implementationProvider;

  public CricketModule_ProvideCricketThrowDartActionFactoryFactory(CricketModule module,
      Provider<CricketThrowDartActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public CricketThrowDartActionFactory get() {
    // The provider is asked again on every call, so the module receives whatever the provider
    // returns at that moment.
    return provideCricketThrowDartActionFactory(module, implementationProvider.get());
  }

  public static CricketModule_ProvideCricketThrowDartActionFactoryFactory create(
      CricketModule module,
      Provider<CricketThrowDartActionFactoryImplementation> implementationProvider) {
    return new CricketModule_ProvideCricketThrowDartActionFactoryFactory(module, implementationProvider);
  }

  public static CricketThrowDartActionFactory provideCricketThrowDartActionFactory(
      CricketModule instance, CricketThrowDartActionFactoryImplementation implementation) {
    // If the module's method returns null, this throws a NullPointerException with this message
    // instead of letting null be injected.
    return Preconditions.checkNotNull(instance.provideCricketThrowDartActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
