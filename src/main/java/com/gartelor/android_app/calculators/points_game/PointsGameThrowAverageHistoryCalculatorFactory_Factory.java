/*
 * Dagger Factory for a class that needs no providers, so create always returns the single shared
 * INSTANCE, while get and newInstance each build a new
 * PointsGameThrowAverageHistoryCalculatorFactory.
 */
package com.gartelor.android_app.calculators.points_game;

import dagger.internal.Factory;

public final class PointsGameThrowAverageHistoryCalculatorFactory_Factory implements Factory<PointsGameThrowAverageHistoryCalculatorFactory> {
  public static final PointsGameThrowAverageHistoryCalculatorFactory_Factory INSTANCE = new PointsGameThrowAverageHistoryCalculatorFactory_Factory();

  @Override
  public PointsGameThrowAverageHistoryCalculatorFactory get() {
    return new PointsGameThrowAverageHistoryCalculatorFactory();
  }

  public static PointsGameThrowAverageHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static PointsGameThrowAverageHistoryCalculatorFactory newInstance() {
    return new PointsGameThrowAverageHistoryCalculatorFactory();
  }
}
