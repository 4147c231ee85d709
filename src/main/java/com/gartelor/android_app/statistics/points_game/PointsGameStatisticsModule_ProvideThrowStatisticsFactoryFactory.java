/*
 * Supplies the points-game throw statistics factory to the dependency graph. get() pulls a
 * PointsGameThrowStatisticsFactoryImplementation from the provider and passes it to the module's
 * throwStatisticsFactory method, then returns the result as the interface type. A null result from
 * the module fails at once with a NullPointerException carrying the given message, so null is
 * never injected.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory implements Factory<PointsGameThrowStatisticsFactory> {
  public final PointsGameStatisticsModule module;

  public final Provider<PointsGameThrowStatisticsFactoryImplementation> implementationProvider;

  public PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory(
      PointsGameStatisticsModule module,
      Provider<PointsGameThrowStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameThrowStatisticsFactory get() {
    // A fresh implementation is requested from the provider on every get(); any reuse depends on
    // that provider's binding.
    return provideThrowStatisticsFactory(module, implementationProvider.get());
  }

  public static PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory create(
      PointsGameStatisticsModule module,
      Provider<PointsGameThrowStatisticsFactoryImplementation> implementationProvider) {
    return new PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory(
        module, implementationProvider);
  }

  /**
   * Static, so callers can run the module method without a factory object. instance must be
   * non-null, or the call itself throws.
   */
  public static PointsGameThrowStatisticsFactory provideThrowStatisticsFactory(
      PointsGameStatisticsModule instance,
      PointsGameThrowStatisticsFactoryImplementation implementation) {
    return Preconditions.checkNotNull(
        instance.throwStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
