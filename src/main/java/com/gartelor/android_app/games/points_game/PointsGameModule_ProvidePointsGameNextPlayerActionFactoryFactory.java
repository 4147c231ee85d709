/*
 * Dagger Factory that supplies the PointsGameNextPlayerActionFactory binding. It takes the
 * implementation from implementationProvider and passes it through
 * PointsGameModule.provideNextPlayerActionFactory. get() asks the provider for an implementation
 * on every call and routes it through the static providePointsGameNextPlayerActionFactory, which
 * callers can also use directly. create() only wraps the module and provider, and both are reused
 * on every call.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory implements Factory<PointsGameNextPlayerActionFactory> {
  public final PointsGameModule pointsGameModule;

  public final Provider<PointsGameNextPlayerActionFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory(
      PointsGameModule pointsGameModule,
      Provider<PointsGameNextPlayerActionFactoryImplementation> implementationProvider) {
    this.pointsGameModule = pointsGameModule;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameNextPlayerActionFactory get() {
    return providePointsGameNextPlayerActionFactory(pointsGameModule, implementationProvider.get());
  }

  public static PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory create(
      PointsGameModule pointsGameModule,
      Provider<PointsGameNextPlayerActionFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory(pointsGameModule, implementationProvider);
  }

  public static PointsGameNextPlayerActionFactory providePointsGameNextPlayerActionFactory(
      PointsGameModule instance,
      PointsGameNextPlayerActionFactoryImplementation implementation) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of letting null reach the caller.
    return Preconditions.checkNotNull(instance.provideNextPlayerActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
