/*
 * Supplies the points-game game statistics factory interface by passing an implementation through
 * the module's binding method. get asks implementationProvider for an implementation on each call.
 * It then hands that implementation, together with the module, to the static
 * provideGameStatisticsFactory, whose result is returned. create wraps a module and a provider in
 * a new instance.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory
    implements Factory<PointsGameGameStatisticsFactory> {
  public final PointsGameStatisticsModule module;

  public final Provider<PointsGameGameStatisticsFactoryImplementation> implementationProvider;

  public PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory(
      PointsGameStatisticsModule module,
      Provider<PointsGameGameStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameGameStatisticsFactory get() {
    return provideGameStatisticsFactory(module, implementationProvider.get());
  }

  public static PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory create(
      PointsGameStatisticsModule module,
      Provider<PointsGameGameStatisticsFactoryImplementation> implementationProvider) {
    return new PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory(
        module, implementationProvider);
  }

  public static PointsGameGameStatisticsFactory provideGameStatisticsFactory(
      PointsGameStatisticsModule instance,
      PointsGameGameStatisticsFactoryImplementation implementation) {
    // A null from the module method throws NullPointerException with this message. That binding
    // method returns its argument, so a null arises here only if the implementation passed in was
    // null.
    return Preconditions.checkNotNull(
        instance.gameStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
