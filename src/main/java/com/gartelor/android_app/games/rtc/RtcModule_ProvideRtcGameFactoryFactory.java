/*
 * Supplies the RtcGameFactory binding to the Dagger graph by passing an
 * RtcGameFactoryImplementation from its provider through RtcModule.bindRtcGameFactory. Each get
 * call resolves the provider again, so whether the same instance comes back depends on how that
 * provider is bound.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcModule_ProvideRtcGameFactoryFactory implements Factory<RtcGameFactory> {
  public final RtcModule module;

  public final Provider<RtcGameFactoryImplementation> implementationProvider;

  public RtcModule_ProvideRtcGameFactoryFactory(
      RtcModule module, Provider<RtcGameFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public RtcGameFactory get() {
    return provideRtcGameFactory(module, implementationProvider.get());
  }

  public static RtcModule_ProvideRtcGameFactoryFactory create(
      RtcModule module, Provider<RtcGameFactoryImplementation> implementationProvider) {
    return new RtcModule_ProvideRtcGameFactoryFactory(module, implementationProvider);
  }

  public static RtcGameFactory provideRtcGameFactory(
      RtcModule instance, RtcGameFactoryImplementation implementation) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching a consumer.
    return Preconditions.checkNotNull(
        instance.bindRtcGameFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
