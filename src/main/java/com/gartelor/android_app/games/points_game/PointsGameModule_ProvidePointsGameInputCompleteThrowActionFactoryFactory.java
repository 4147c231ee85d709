/*
 * Dagger Factory for the PointsGameInputCompleteThrowActionFactory binding. Each get first
 * resolves PointsGameInputCompleteThrowActionFactoryImplementation from its provider, then routes
 * it through the module's provide method via the static helper. The interface is therefore served
 * by whatever that provider returns.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory implements Factory<PointsGameInputCompleteThrowActionFactory> {
  public final PointsGameModule module;

  public final Provider<PointsGameInputCompleteThrowActionFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory(
      PointsGameModule module,
      Provider<PointsGameInputCompleteThrowActionFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameInputCompleteThrowActionFactory get() {
    // Resolution happens on each call; whether the same implementation comes back depends on
    // implementationProvider.
    return providePointsGameInputCompleteThrowActionFactory(module, implementationProvider.get());
  }

  /**
   * Stores the module and provider without resolving anything.
   */
  public static PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory create(
      PointsGameModule module,
      Provider<PointsGameInputCompleteThrowActionFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory(module, implementationProvider);
  }

  public static PointsGameInputCompleteThrowActionFactory providePointsGameInputCompleteThrowActionFactory(
      PointsGameModule instance,
      PointsGameInputCompleteThrowActionFactoryImplementation implementation) {
    // Rejects a null from the module method with NullPointerException and this message, so callers
    // never get a null factory.
    return Preconditions.checkNotNull(instance.providePointsGameInputCompleteThrowActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
