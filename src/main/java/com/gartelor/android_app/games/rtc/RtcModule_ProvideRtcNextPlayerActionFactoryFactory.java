/*
 * Supplies the RtcNextPlayerActionFactory binding that games use to build next-player actions.
 * Each get call resolves an RtcNextPlayerActionFactoryImplementation from its provider and routes
 * it through RtcModule.bindRtcNextPlayerActionFactory; no instance is stored here.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcModule_ProvideRtcNextPlayerActionFactoryFactory
    implements Factory<RtcNextPlayerActionFactory> {
  public final RtcModule module;

  public final Provider<RtcNextPlayerActionFactoryImplementation> implementationProvider;

  public RtcModule_ProvideRtcNextPlayerActionFactoryFactory(
      RtcModule module,
      Provider<RtcNextPlayerActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public RtcNextPlayerActionFactory get() {
    // Resolution happens per call: the implementation comes from the provider, and the module
    // method returns it typed as the interface.
    return provideRtcNextPlayerActionFactory(module, implementationProvider.get());
  }

  public static RtcModule_ProvideRtcNextPlayerActionFactoryFactory create(
      RtcModule module,
      Provider<RtcNextPlayerActionFactoryImplementation> implementationProvider) {
    return new RtcModule_ProvideRtcNextPlayerActionFactoryFactory(module, implementationProvider);
  }

  public static RtcNextPlayerActionFactory provideRtcNextPlayerActionFactory(
      RtcModule instance, RtcNextPlayerActionFactoryImplementation implementation) {
    // A null result from bindRtcNextPlayerActionFactory is refused here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.bindRtcNextPlayerActionFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
