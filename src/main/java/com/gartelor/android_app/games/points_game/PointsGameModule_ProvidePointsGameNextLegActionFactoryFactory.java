/*
 * Dagger Factory that supplies the PointsGameNextLegActionFactory binding. It takes the
 * implementation from implementationProvider and passes it through
 * PointsGameModule.provideNextLegActionFactory. get() asks the provider for an implementation on
 * every call and routes it through the static providePointsGameNextLegActionFactory, which callers
 * can also use directly. The module instance and the provider are fixed at construction and reused
 * on every call.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory implements Factory<PointsGameNextLegActionFactory> {
  public final PointsGameModule pointsGameModule;

  public final Provider<PointsGameNextLegActionFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory(
      PointsGameModule pointsGameModule,
      Provider<PointsGameNextLegActionFactoryImplementation> implementationProvider) {
    this.pointsGameModule = pointsGameModule;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameNextLegActionFactory get() {
    return providePointsGameNextLegActionFactory(pointsGameModule, implementationProvider.get());
  }

  public static PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory create(
      PointsGameModule pointsGameModule,
      Provider<PointsGameNextLegActionFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory(pointsGameModule, implementationProvider);
  }

  public static PointsGameNextLegActionFactory providePointsGameNextLegActionFactory(
      PointsGameModule instance,
      PointsGameNextLegActionFactoryImplementation implementation) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so this binding never yields null.
    return Preconditions.checkNotNull(instance.provideNextLegActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
