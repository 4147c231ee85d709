/*
 * Supplies the RtcGameStateFactory binding by running an RtcGameStateFactoryImplementation from
 * its provider through RtcModule.bindRtcGameStateFactory. The provider is resolved on every get
 * call, with no caching in this class.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcModule_ProvideRtcGameStateFactoryFactory
    implements Factory<RtcGameStateFactory> {
  public final RtcModule module;

  public final Provider<RtcGameStateFactoryImplementation> implementationProvider;

  public RtcModule_ProvideRtcGameStateFactoryFactory(
      RtcModule module, Provider<RtcGameStateFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public RtcGameStateFactory get() {
    // Resolves the implementation first, then lets the module method return it as the interface
    // type.
    return provideRtcGameStateFactory(module, implementationProvider.get());
  }

  public static RtcModule_ProvideRtcGameStateFactoryFactory create(
      RtcModule module, Provider<RtcGameStateFactoryImplementation> implementationProvider) {
    return new RtcModule_ProvideRtcGameStateFactoryFactory(module, implementationProvider);
  }

  public static RtcGameStateFactory provideRtcGameStateFactory(
      RtcModule instance, RtcGameStateFactoryImplementation implementation) {
    // The module method must not return null; if it does, this throws NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        instance.bindRtcGameStateFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
