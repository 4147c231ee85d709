/*
 * Dagger Factory that supplies the PointsGameStateFactory binding. It takes the implementation
 * from implementationProvider and passes it through PointsGameModule.provideStateFactory. Each
 * get() call fetches the implementation again and goes through the static
 * providePointsGameStateFactory. The module and provider given to the constructor or to create()
 * are kept for the Factory's lifetime.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameStateFactoryFactory implements Factory<PointsGameStateFactory> {
  public final PointsGameModule pointsGameModule;

  public final Provider<PointsGameStateFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameStateFactoryFactory(
      PointsGameModule pointsGameModule,
      Provider<PointsGameStateFactoryImplementation> implementationProvider) {
    this.pointsGameModule = pointsGameModule;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameStateFactory get() {
    return providePointsGameStateFactory(pointsGameModule, implementationProvider.get());
  }

  public static PointsGameModule_ProvidePointsGameStateFactoryFactory create(
      PointsGameModule pointsGameModule,
      Provider<PointsGameStateFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameStateFactoryFactory(pointsGameModule, implementationProvider);
  }

  public static PointsGameStateFactory providePointsGameStateFactory(
      PointsGameModule instance,
      PointsGameStateFactoryImplementation implementation) {
    // A null result from provideStateFactory ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStateFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
