/*
 * Injectable factory with no dependencies; each create call returns a new
 * PointsGameThrowAverageHistoryCalculator with empty results.
 */
package com.gartelor.android_app.calculators.points_game;

import javax.inject.Inject;

public final class PointsGameThrowAverageHistoryCalculatorFactory {
  @Inject
  public PointsGameThrowAverageHistoryCalculatorFactory() {
  }

  public PointsGameThrowAverageHistoryCalculator create() {
    return new PointsGameThrowAverageHistoryCalculator();
  }
}
