/*
 * Dagger Factory for CricketGameFactoryImplementation. It stores the four providers unchanged. On
 * each get() it builds a new implementation that receives the providers themselves rather than
 * values taken from them, so the factories behind them are resolved only later, each time a game
 * is created. create() wraps a set of providers in this factory, and newInstance() builds the
 * implementation directly from them.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketGameFactoryImplementation_Factory implements Factory<CricketGameFactoryImplementation> {
  public final Provider<CricketGameStateFactory> stateFactoryProvider;

  public final Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider;

  public final Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider;

  public final Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider;

  /**
   * No null checks happen here; the implementation's constructor checks each provider when get()
   * runs.
   */
  public CricketGameFactoryImplementation_Factory(
      Provider<CricketGameStateFactory> stateFactoryProvider,
      Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider,
      Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider,
      Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.throwDartActionFactoryProvider = throwDartActionFactoryProvider;
    this.nextLegActionFactoryProvider = nextLegActionFactoryProvider;
    this.nextPlayerActionFactoryProvider = nextPlayerActionFactoryProvider;
  }

  @Override
  public CricketGameFactoryImplementation get() {
    // Each call yields a new object, and no instance is cached between calls.
    return newInstance(
        stateFactoryProvider,
        throwDartActionFactoryProvider,
        nextLegActionFactoryProvider,
        nextPlayerActionFactoryProvider);
  }

  public static CricketGameFactoryImplementation_Factory create(
      Provider<CricketGameStateFactory> stateFactoryProvider,
      Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider,
      Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider,
      Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
    return new CricketGameFactoryImplementation_Factory(
        stateFactoryProvider,
        throwDartActionFactoryProvider,
        nextLegActionFactoryProvider,
        nextPlayerActionFactoryProvider);
  }

  public static CricketGameFactoryImplementation newInstance(
      Provider<CricketGameStateFactory> stateFactoryProvider,
      Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider,
      Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider,
      Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
    return new CricketGameFactoryImplementation(
        stateFactoryProvider,
        throwDartActionFactoryProvider,
        nextLegActionFactoryProvider,
        nextPlayerActionFactoryProvider);
  }
}
