/*
 * Supplies an RtcLegStatisticsFactory by passing the implementation obtained from implProvider
 * through the module's bindLegStatisticsFactory and rejecting a null result.
 */
package com.gartelor.android_app.statistics.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcStatisticsModule_ProvideLegStatisticsFactoryFactory implements Factory<RtcLegStatisticsFactory> {
  public final RtcStatisticsModule module;

  public final Provider<RtcLegStatisticsFactoryImplementation> implProvider;

  public RtcStatisticsModule_ProvideLegStatisticsFactoryFactory(RtcStatisticsModule module,
      Provider<RtcLegStatisticsFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RtcLegStatisticsFactory get() {
    // implProvider is queried on every call, so whether instances are shared depends on its scope.
    return provideLegStatisticsFactory(module, implProvider.get());
  }

  public static RtcStatisticsModule_ProvideLegStatisticsFactoryFactory create(
      RtcStatisticsModule module,
      Provider<RtcLegStatisticsFactoryImplementation> implProvider) {
    // Static equivalent of the constructor, with no checks on its arguments.
    return new RtcStatisticsModule_ProvideLegStatisticsFactoryFactory(module, implProvider);
  }

  public static RtcLegStatisticsFactory provideLegStatisticsFactory(RtcStatisticsModule instance,
      RtcLegStatisticsFactoryImplementation impl) {
    // Dagger's checkNotNull turns a null from bindLegStatisticsFactory into a NullPointerException
    // that carries this message.
    return Preconditions.checkNotNull(instance.bindLegStatisticsFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
