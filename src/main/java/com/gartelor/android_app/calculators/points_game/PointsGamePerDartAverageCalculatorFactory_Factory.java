/*
 * Dagger provider for PointsGamePerDartAverageCalculatorFactory. create returns the one shared
 * INSTANCE of this provider, while get and newInstance each build a new factory, which costs
 * little because it holds no state.
 */
package com.gartelor.android_app.calculators.points_game;

import dagger.internal.Factory;

public final class PointsGamePerDartAverageCalculatorFactory_Factory implements Factory<PointsGamePerDartAverageCalculatorFactory> {
  public static final PointsGamePerDartAverageCalculatorFactory_Factory INSTANCE = new PointsGamePerDartAverageCalculatorFactory_Factory();

  public static PointsGamePerDartAverageCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static PointsGamePerDartAverageCalculatorFactory newInstance() {
    return new PointsGamePerDartAverageCalculatorFactory();
  }

  @Override
  public PointsGamePerDartAverageCalculatorFactory get() {
    return new PointsGamePerDartAverageCalculatorFactory();
  }
}
