/*
 * Builds a new PointsHistogramCalculator on every create call; injectable with no dependencies.
 */
package com.gartelor.android_app.calculators;

import javax.inject.Inject;

public final class PointsHistogramCalculatorFactory {
  @Inject
  public PointsHistogramCalculatorFactory() {
  }

  public PointsHistogramCalculator create() {
    return new PointsHistogramCalculator();
  }
}
