/*
 * Dagger module that binds seven points-game factory interfaces to their implementation classes:
 * the game, the state, and the input-complete-throw, invalid-throw, throw-dart, next-player and
 * next-leg actions. Each @Provides method takes the injected implementation and returns it
 * unchanged as the interface.
 */
package com.gartelor.android_app.games.points_game;

import dagger.Module;
import dagger.Provides;

@Module
public class PointsGameModule {
  @Provides
  public PointsGameFactory providePointsGameFactory(PointsGameFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameStateFactory provideStateFactory(PointsGameStateFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameInputCompleteThrowActionFactory providePointsGameInputCompleteThrowActionFactory(PointsGameInputCompleteThrowActionFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameInvalidThrowActionFactory providePointsGameInvalidThrowActionFactory(PointsGameInvalidThrowActionFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameThrowDartActionFactory provideThrowDartActionFactory(PointsGameThrowDartActionFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameNextPlayerActionFactory provideNextPlayerActionFactory(PointsGameNextPlayerActionFactoryImplementation implementation) {
    return implementation;
  }

  @Provides
  public PointsGameNextLegActionFactory provideNextLegActionFactory(PointsGameNextLegActionFactoryImplementation implementation) {
    return implementation;
  }
}
