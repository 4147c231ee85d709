/*
 * Supplies the points-game leg statistics factory interface by passing a
 * PointsGameLegStatisticsFactoryImplementation through the module's binding method. get asks
 * implementationProvider for one on each call. It then hands it, together with the module, to the
 * static provideLegStatisticsFactory, whose result is returned. create wraps a module and a
 * provider in a new instance.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory
    implements Factory<PointsGameLegStatisticsFactory> {
  public final PointsGameStatisticsModule module;

  public final Provider<PointsGameLegStatisticsFactoryImplementation> implementationProvider;

  public PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory(
      PointsGameStatisticsModule module,
      Provider<PointsGameLegStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameLegStatisticsFactory get() {
    return provideLegStatisticsFactory(module, implementationProvider.get());
  }

  public static PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory create(
      PointsGameStatisticsModule module,
      Provider<PointsGameLegStatisticsFactoryImplementation> implementationProvider) {
    return new PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory(
        module, implementationProvider);
  }

  public static PointsGameLegStatisticsFactory provideLegStatisticsFactory(
      PointsGameStatisticsModule instance,
      PointsGameLegStatisticsFactoryImplementation implementation) {
    // A null from the module method throws NullPointerException with this message. That binding
    // method returns its argument, so a null arises here only if the implementation passed in was
    // null.
    return Preconditions.checkNotNull(
        instance.legStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
