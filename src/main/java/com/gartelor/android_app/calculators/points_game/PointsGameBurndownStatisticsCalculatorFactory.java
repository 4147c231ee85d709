/*
 * Builds a new PointsGameBurndownStatisticsCalculator on every create call; the @Inject
 * constructor lets Dagger supply this factory.
 */
package com.gartelor.android_app.calculators.points_game;

import javax.inject.Inject;

public final class PointsGameBurndownStatisticsCalculatorFactory {
  @Inject
  public PointsGameBurndownStatisticsCalculatorFactory() {
  }

  public PointsGameBurndownStatisticsCalculator create() {
    return new PointsGameBurndownStatisticsCalculator();
  }
}
