/*
 * Supplies the points-game dart statistics factory interface by passing an implementation through
 * the module's binding method. get asks implementationProvider for an implementation on each call.
 * It then hands that implementation, together with the module, to the static
 * provideDartStatisticsFactory, whose result is returned. create wraps a module and a provider in
 * a new instance.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory
    implements Factory<PointsGameDartStatisticsFactory> {
  public final PointsGameStatisticsModule module;

  public final Provider<PointsGameDartStatisticsFactoryImplementation> implementationProvider;

  public PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory(
      PointsGameStatisticsModule module,
      Provider<PointsGameDartStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameDartStatisticsFactory get() {
    return provideDartStatisticsFactory(module, implementationProvider.get());
  }

  public static PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory create(
      PointsGameStatisticsModule module,
      Provider<PointsGameDartStatisticsFactoryImplementation> implementationProvider) {
    return new PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory(
        module, implementationProvider);
  }

  public static PointsGameDartStatisticsFactory provideDartStatisticsFactory(
      PointsGameStatisticsModule instance,
      PointsGameDartStatisticsFactoryImplementation implementation) {
    // A null from the module method throws NullPointerException with this message. That binding
    // method returns its argument, so a null arises here only if the implementation passed in was
    // null.
    return Preconditions.checkNotNull(
        instance.dartStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
