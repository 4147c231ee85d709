/*
 * Builds a new PointsGamePerDartAverageCalculator on every create call, with a Dagger-injectable
 * constructor.
 */
package com.gartelor.android_app.calculators.points_game;

import javax.inject.Inject;

public final class PointsGamePerDartAverageCalculatorFactory {
  @Inject
  public PointsGamePerDartAverageCalculatorFactory() {
  }

  public PointsGamePerDartAverageCalculator create() {
    return new PointsGamePerDartAverageCalculator();
  }
}
