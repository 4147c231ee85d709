/*
 * Dagger factory for PointsGameFactoryImplementation. It stores the six providers it receives and,
 * on each get(), builds a new PointsGameFactoryImplementation from them through newInstance. No
 * null checks happen here. The PointsGameFactoryImplementation constructor performs them, so a
 * missing provider surfaces only when get() or newInstance runs.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameFactoryImplementation_Factory implements Factory<PointsGameFactoryImplementation> {
  /**
   * Held as providers and passed on unresolved; this class never asks any of them for a value.
   */
  public final Provider<PointsGameStateFactory> stateFactoryProvider;

  public final Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider;

  public final Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider;

  public final Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider;

  public final Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider;

  public final Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider;

  /**
   * Stores the arguments as given, including nulls.
   */
  public PointsGameFactoryImplementation_Factory(Provider<PointsGameStateFactory> stateFactoryProvider, Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider, Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider, Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider, Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider, Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.throwDartActionFactoryProvider = throwDartActionFactoryProvider;
    this.invalidThrowActionFactoryProvider = invalidThrowActionFactoryProvider;
    this.nextLegActionFactoryProvider = nextLegActionFactoryProvider;
    this.nextPlayerActionFactoryProvider = nextPlayerActionFactoryProvider;
    this.inputCompleteThrowActionFactoryProvider = inputCompleteThrowActionFactoryProvider;
  }

  @Override
  public PointsGameFactoryImplementation get() {
    // Returns a new instance on each call; any reuse is left to the component using this factory.
    return newInstance(stateFactoryProvider, throwDartActionFactoryProvider, invalidThrowActionFactoryProvider, nextLegActionFactoryProvider, nextPlayerActionFactoryProvider, inputCompleteThrowActionFactoryProvider);
  }

  /**
   * Static entry for component code; the argument order matches the constructor, and since the
   * provider types differ, a swap would not compile.
   */
  public static PointsGameFactoryImplementation_Factory create(Provider<PointsGameStateFactory> stateFactoryProvider, Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider, Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider, Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider, Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider, Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider) {
    return new PointsGameFactoryImplementation_Factory(stateFactoryProvider, throwDartActionFactoryProvider, invalidThrowActionFactoryProvider, nextLegActionFactoryProvider, nextPlayerActionFactoryProvider, inputCompleteThrowActionFactoryProvider);
  }

  /**
   * Bypasses the Dagger Factory wrapper; null providers are rejected by the target constructor
   * with indexes 1 to 6.
   */
  public static PointsGameFactoryImplementation newInstance(Provider<PointsGameStateFactory> stateFactoryProvider, Provider<PointsGameThrowDartActionFactory> throwDartActionFactoryProvider, Provider<PointsGameInvalidThrowActionFactory> invalidThrowActionFactoryProvider, Provider<PointsGameNextLegActionFactory> nextLegActionFactoryProvider, Provider<PointsGameNextPlayerActionFactory> nextPlayerActionFactoryProvider, Provider<PointsGameInputCompleteThrowActionFactory> inputCompleteThrowActionFactoryProvider) {
    return new PointsGameFactoryImplementation(stateFactoryProvider, throwDartActionFactoryProvider, invalidThrowActionFactoryProvider, nextLegActionFactoryProvider, nextPlayerActionFactoryProvider, inputCompleteThrowActionFactoryProvider);
  }
}
