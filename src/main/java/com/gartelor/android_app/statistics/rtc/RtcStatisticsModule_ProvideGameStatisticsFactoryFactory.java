/*
 * Supplies an RtcGameStatisticsFactory by taking an implementation from implProvider and routing
 * it through the module's bindGameStatisticsFactory, which must not return null.
 */
package com.gartelor.android_app.statistics.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcStatisticsModule_ProvideGameStatisticsFactoryFactory implements Factory<RtcGameStatisticsFactory> {
  public final RtcStatisticsModule module;

  public final Provider<RtcGameStatisticsFactoryImplementation> implProvider;

  public RtcStatisticsModule_ProvideGameStatisticsFactoryFactory(RtcStatisticsModule module,
      Provider<RtcGameStatisticsFactoryImplementation> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RtcGameStatisticsFactory get() {
    // Draws a fresh value from implProvider on each call, so whether instances are shared depends
    // on that provider's scope.
    return provideGameStatisticsFactory(module, implProvider.get());
  }

  public static RtcStatisticsModule_ProvideGameStatisticsFactoryFactory create(
      RtcStatisticsModule module,
      Provider<RtcGameStatisticsFactoryImplementation> implProvider) {
    // Static equivalent of the constructor, with no checks on its arguments.
    return new RtcStatisticsModule_ProvideGameStatisticsFactoryFactory(module, implProvider);
  }

  public static RtcGameStatisticsFactory provideGameStatisticsFactory(RtcStatisticsModule instance,
      RtcGameStatisticsFactoryImplementation impl) {
    // If bindGameStatisticsFactory returns null, Dagger's checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.bindGameStatisticsFactory(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
