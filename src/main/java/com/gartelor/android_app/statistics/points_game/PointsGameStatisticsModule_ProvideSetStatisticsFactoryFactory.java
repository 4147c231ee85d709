/*
 * Supplies the points-game set statistics factory interface by passing a
 * PointsGameSetStatisticsFactoryImplementation through the module's binding method. get asks
 * implementationProvider for one on each call. It then hands it, together with the module, to the
 * static provideSetStatisticsFactory, whose result is returned. create wraps a module and a
 * provider in a new instance.
 */
package com.gartelor.android_app.statistics.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory
    implements Factory<PointsGameSetStatisticsFactory> {
  public final PointsGameStatisticsModule module;

  public final Provider<PointsGameSetStatisticsFactoryImplementation> implementationProvider;

  public PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory(
      PointsGameStatisticsModule module,
      Provider<PointsGameSetStatisticsFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameSetStatisticsFactory get() {
    return provideSetStatisticsFactory(module, implementationProvider.get());
  }

  public static PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory create(
      PointsGameStatisticsModule module,
      Provider<PointsGameSetStatisticsFactoryImplementation> implementationProvider) {
    return new PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory(
        module, implementationProvider);
  }

  public static PointsGameSetStatisticsFactory provideSetStatisticsFactory(
      PointsGameStatisticsModule instance,
      PointsGameSetStatisticsFactoryImplementation implementation) {
    // A null from the module method throws NullPointerException with this message. That binding
    // method returns its argument, so a null arises here only if the implementation passed in was
    // null.
    return Preconditions.checkNotNull(
        instance.setStatisticsFactory(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
