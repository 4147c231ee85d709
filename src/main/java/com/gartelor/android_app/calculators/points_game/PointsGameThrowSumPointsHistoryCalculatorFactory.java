/*
 * Injectable factory with no dependencies; every create call returns a new calculator whose
 * results list starts empty.
 */
package com.gartelor.android_app.calculators.points_game;

import javax.inject.Inject;

public final class PointsGameThrowSumPointsHistoryCalculatorFactory {
  @Inject
  public PointsGameThrowSumPointsHistoryCalculatorFactory() {
  }

  public PointsGameThrowSumPointsHistoryCalculator create() {
    return new PointsGameThrowSumPointsHistoryCalculator();
  }
}
