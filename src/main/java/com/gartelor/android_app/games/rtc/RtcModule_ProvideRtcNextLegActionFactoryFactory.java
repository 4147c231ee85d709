/*
 * Supplies the RtcNextLegActionFactory binding used by games to build next-leg actions. Each get
 * call takes an RtcNextLegActionFactoryImplementation from its provider and passes it through
 * RtcModule.bindRtcNextLegActionFactory, keeping nothing between calls.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcModule_ProvideRtcNextLegActionFactoryFactory
    implements Factory<RtcNextLegActionFactory> {
  public final RtcModule module;

  public final Provider<RtcNextLegActionFactoryImplementation> implementationProvider;

  public RtcModule_ProvideRtcNextLegActionFactoryFactory(
      RtcModule module, Provider<RtcNextLegActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public RtcNextLegActionFactory get() {
    // The provider is asked again on every call, so repeated gets may or may not share one
    // implementation object.
    return provideRtcNextLegActionFactory(module, implementationProvider.get());
  }

  public static RtcModule_ProvideRtcNextLegActionFactoryFactory create(
      RtcModule module, Provider<RtcNextLegActionFactoryImplementation> implementationProvider) {
    return new RtcModule_ProvideRtcNextLegActionFactoryFactory(module, implementationProvider);
  }

  public static RtcNextLegActionFactory provideRtcNextLegActionFactory(
      RtcModule instance, RtcNextLegActionFactoryImplementation implementation) {
    // Guards against a null from the module method by throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.bindRtcNextLegActionFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
