/*
 * Supplies an RtcThrowStatisticsFactory by drawing an implementation from implProvider and passing
 * it through the module's bindThrowStatisticsFactory, with a null result rejected.
 */
package com.gartelor.android_app.statistics.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory implements Factory<RtcThrowStatisticsFactory> {
  public final RtcStatisticsModule module;

  public final Provider<RtcThrowStatisticsFactoryImplementation> implProvider;

  public RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory(RtcStatisticsModule module,
      Provider<RtcThrowStatisticsFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RtcThrowStatisticsFactory get() {
    // implProvider is consulted on every call, so whether callers share one factory depends on how
    // that provider is scoped.
    return provideThrowStatisticsFactory(module, implProvider.get());
  }

  public static RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory create(
      RtcStatisticsModule module,
      Provider<RtcThrowStatisticsFactoryImplementation> implProvider) {
    // Static equivalent of the constructor, with no checks on module or implProvider.
    return new RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory(module, implProvider);
  }

  public static RtcThrowStatisticsFactory provideThrowStatisticsFactory(RtcStatisticsModule instance,
      RtcThrowStatisticsFactoryImplementation impl) {
    // Dagger's checkNotNull throws NullPointerException with this message if
    // bindThrowStatisticsFactory returns null.
    return Preconditions.checkNotNull(instance.bindThrowStatisticsFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
