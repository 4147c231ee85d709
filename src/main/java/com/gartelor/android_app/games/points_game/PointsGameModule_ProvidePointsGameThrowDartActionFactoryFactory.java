/*
 * Dagger Factory that supplies the PointsGameThrowDartActionFactory binding. It takes the
 * implementation from implementationProvider and passes it through
 * PointsGameModule.provideThrowDartActionFactory. get() asks the provider for an implementation on
 * every call and routes it through the static providePointsGameThrowDartActionFactory, which
 * callers can also use directly. The module instance and the provider are fixed at construction
 * and reused on every call.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory implements Factory<PointsGameThrowDartActionFactory> {
  public final PointsGameModule pointsGameModule;

  public final Provider<PointsGameThrowDartActionFactoryImplementation> implementationProvider;

  public PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory(
      PointsGameModule pointsGameModule,
      Provider<PointsGameThrowDartActionFactoryImplementation> implementationProvider) {
    this.pointsGameModule = pointsGameModule;
    this.implementationProvider = implementationProvider;
  }

  @Override
  public PointsGameThrowDartActionFactory get() {
    return providePointsGameThrowDartActionFactory(pointsGameModule, implementationProvider.get());
  }

  public static PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory create(
      PointsGameModule pointsGameModule,
      Provider<PointsGameThrowDartActionFactoryImplementation> implementationProvider) {
    return new PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory(pointsGameModule, implementationProvider);
  }

  public static PointsGameThrowDartActionFactory providePointsGameThrowDartActionFactory(
      PointsGameModule instance,
      PointsGameThrowDartActionFactoryImplementation implementation) {
    // checkNotNull turns a null return from the module method into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideThrowDartActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
