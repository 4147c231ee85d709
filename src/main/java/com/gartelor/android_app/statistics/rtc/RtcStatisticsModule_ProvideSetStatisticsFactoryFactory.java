/*
 * Supplies an RtcSetStatisticsFactory by taking an implementation from implProvider and routing it
 * through the module's bindSetStatisticsFactory, which is not allowed to return null.
 */
package com.gartelor.android_app.statistics.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcStatisticsModule_ProvideSetStatisticsFactoryFactory implements Factory<RtcSetStatisticsFactory> {
  public final RtcStatisticsModule module;

  public final Provider<RtcSetStatisticsFactoryImplementation> implProvider;

  public RtcStatisticsModule_ProvideSetStatisticsFactoryFactory(RtcStatisticsModule module,
      Provider<RtcSetStatisticsFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RtcSetStatisticsFactory get() {
    // A value is requested from implProvider on every call, so whether instances are shared
    // depends on that provider's scope.
    return provideSetStatisticsFactory(module, implProvider.get());
  }

  public static RtcStatisticsModule_ProvideSetStatisticsFactoryFactory create(
      RtcStatisticsModule module,
      Provider<RtcSetStatisticsFactoryImplementation> implProvider) {
    // Static equivalent of the constructor, with no checks on its arguments.
    return new RtcStatisticsModule_ProvideSetStatisticsFactoryFactory(module, implProvider);
  }

  public static RtcSetStatisticsFactory provideSetStatisticsFactory(RtcStatisticsModule instance,
      RtcSetStatisticsFactoryImplementation impl) {
    // A null from bindSetStatisticsFactory makes Dagger's checkNotNull throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.bindSetStatisticsFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
