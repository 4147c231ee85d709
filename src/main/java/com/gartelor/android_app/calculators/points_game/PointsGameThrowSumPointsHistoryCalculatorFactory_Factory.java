/*
 * Dagger Factory for a class that needs no providers, so create always returns the single shared
 * INSTANCE, while get and newInstance each build a new
 * PointsGameThrowSumPointsHistoryCalculatorFactory.
 */
package com.gartelor.android_app.calculators.points_game;

import dagger.internal.Factory;

public final class PointsGameThrowSumPointsHistoryCalculatorFactory_Factory implements Factory<PointsGameThrowSumPointsHistoryCalculatorFactory> {
  public static final PointsGameThrowSumPointsHistoryCalculatorFactory_Factory INSTANCE = new PointsGameThrowSumPointsHistoryCalculatorFactory_Factory();

  @Override
  public PointsGameThrowSumPointsHistoryCalculatorFactory get() {
    return new PointsGameThrowSumPointsHistoryCalculatorFactory();
  }

  public static PointsGameThrowSumPointsHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static PointsGameThrowSumPointsHistoryCalculatorFactory newInstance() {
    return new PointsGameThrowSumPointsHistoryCalculatorFactory();
  }
}
