/*
 * Builds CricketGameAI instances from four skill and accuracy values and keeps no state of its
 * own.
 */
package com.gartelor.android_app.games.cricket;

import javax.inject.Inject;

public final class CricketGameAIFactory {
  @Inject
  public CricketGameAIFactory() {
  }

  public CricketGameAI create(double skillDouble, double accuracyDouble, double skillTriple,
      double accuracyTriple) {
    return new CricketGameAI(skillDouble, accuracyDouble, skillTriple, accuracyTriple);
  }
}
