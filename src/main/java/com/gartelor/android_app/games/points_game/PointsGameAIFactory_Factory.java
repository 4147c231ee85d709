/*
 * Dagger factory that builds a PointsGameAIFactory. Each get() call creates a new one and hands
 * over the finishes provider itself without resolving it. The finishes are only fetched later,
 * when an AI is created.
 */
package com.gartelor.android_app.games.points_game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsGameAIFactory_Factory implements Factory<PointsGameAIFactory> {
  public final Provider<PointsGameFinishes> finishesProvider;

  public PointsGameAIFactory_Factory(Provider<PointsGameFinishes> finishesProvider) {
    this.finishesProvider = finishesProvider;
  }

  @Override
  public PointsGameAIFactory get() {
    return newInstance(finishesProvider);
  }

  public static PointsGameAIFactory_Factory create(Provider<PointsGameFinishes> finishesProvider) {
    return new PointsGameAIFactory_Factory(finishesProvider);
  }

  public static PointsGameAIFactory newInstance(Provider<PointsGameFinishes> finishesProvider) {
    return new PointsGameAIFactory(finishesProvider);
  }
}
