/*
 * Supplies an RtcDartStatisticsFactory by drawing an implementation from implProvider and passing
 * it through the module's bindDartStatisticsFactory, with a null result rejected.
 */
package com.gartelor.android_app.statistics.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcStatisticsModule_ProvideDartStatisticsFactoryFactory implements Factory<RtcDartStatisticsFactory> {
  public final RtcStatisticsModule module;

  public final Provider<RtcDartStatisticsFactoryImplementation> implProvider;

  public RtcStatisticsModule_ProvideDartStatisticsFactoryFactory(RtcStatisticsModule module,
      Provider<RtcDartStatisticsFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RtcDartStatisticsFactory get() {
    // The implementation is drawn on every call, so whether callers share one instance depends on
    // how implProvider is scoped.
    return provideDartStatisticsFactory(module, implProvider.get());
  }

  public static RtcStatisticsModule_ProvideDartStatisticsFactoryFactory create(
      RtcStatisticsModule module,
      Provider<RtcDartStatisticsFactoryImplementation> implProvider) {
    // Static equivalent of the constructor, with no checks on module or implProvider.
    return new RtcStatisticsModule_ProvideDartStatisticsFactoryFactory(module, implProvider);
  }

  public static RtcDartStatisticsFactory provideDartStatisticsFactory(RtcStatisticsModule instance,
      RtcDartStatisticsFactoryImplementation impl) {
    // Dagger's checkNotNull throws NullPointerException with this message if
    // bindDartStatisticsFactory returns null.
    return Preconditions.checkNotNull(instance.bindDartStatisticsFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
