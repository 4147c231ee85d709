/*
 * Dagger Factory for the PointsGameFactory binding. get pulls an implementation from its provider
 * and passes it, with the module, to the static helper, which calls the module method.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameFactoryFactory implements Factory<PointsGameFactory> {
  public final PointsGameModule module;

  public final Provider<PointsGameFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameFactoryFactory(PointsGameModule module,
      Provider<PointsGameFactoryImplementation> implementationProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameFactory get() {
    return providePointsGameFactory(module, implementationProvider.get());
  }

  /**
   * create only wraps its arguments; nothing is resolved until get.
   */
  public static PointsGameModule_ProvidePointsGameFactoryFactory create(PointsGameModule module,
      Provider<PointsGameFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameFactoryFactory(module, implementationProvider);
  }

  public static PointsGameFactory providePointsGameFactory(PointsGameModule instance,
      PointsGameFactoryImplementation implementation) {
    // A null from the module method throws NullPointerException with this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.providePointsGameFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
