/*
 * Dagger Factory for the PointsGameInvalidThrowActionFactory binding. get resolves the
 * implementation and passes it, with the module, to the static helper, which returns the module
 * method's result.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory implements Factory<PointsGameInvalidThrowActionFactory> {
  /**
   * The module whose provide method is called; that method only returns the argument it receives.
   */
  public final PointsGameModule module;

  public final Provider<PointsGameInvalidThrowActionFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory(
      PointsGameModule module,
      Provider<PointsGameInvalidThrowActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameInvalidThrowActionFactory get() {
    // Resolves the implementation on each call before delegating.
    return providePointsGameInvalidThrowActionFactory(module, implementationProvider.get());
  }

  public static PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory create(
      PointsGameModule module,
      Provider<PointsGameInvalidThrowActionFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory(module, implementationProvider);
  }

  public static PointsGameInvalidThrowActionFactory providePointsGameInvalidThrowActionFactory(
      PointsGameModule instance,
      PointsGameInvalidThrowActionFactoryImplementation implementation) {
    // A null result throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(instance.providePointsGameInvalidThrowActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
