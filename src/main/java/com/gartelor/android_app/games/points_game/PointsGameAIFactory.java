/*
 * Creates PointsGameAI instances, taking the finishes table from the injected provider and the
 * four tuning values from the caller.
 */
package com.gartelor.android_app.games.points_game;

import com.google.auto.factory.internal.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameAIFactory {
  public final Provider<PointsGameFinishes> finishesProvider;

  @Inject
  public PointsGameAIFactory(Provider<PointsGameFinishes> finishesProvider) {
    this.finishesProvider = Preconditions.checkNotNull(finishesProvider, 1);
  }

  public PointsGameAI create(double skill, double victoryImportance, double modifierImportance, double teammateImportance) {
    // The provider is queried on every create call, and a null result fails fast.
    return new PointsGameAI(Preconditions.checkNotNull(finishesProvider.get(), 1), skill, victoryImportance, modifierImportance, teammateImportance);
  }
}
