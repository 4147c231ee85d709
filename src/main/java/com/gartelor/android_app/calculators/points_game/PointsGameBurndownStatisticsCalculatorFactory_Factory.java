/*
 * Dagger provider for PointsGameBurndownStatisticsCalculatorFactory. create returns the one shared
 * INSTANCE of this provider, while get and newInstance each build a new factory, which costs
 * little because that factory holds no state.
 */
package com.gartelor.android_app.calculators.points_game;

import dagger.internal.Factory;

public final class PointsGameBurndownStatisticsCalculatorFactory_Factory implements Factory<PointsGameBurndownStatisticsCalculatorFactory> {
  public static final PointsGameBurndownStatisticsCalculatorFactory_Factory INSTANCE = new PointsGameBurndownStatisticsCalculatorFactory_Factory();

  public static PointsGameBurndownStatisticsCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static PointsGameBurndownStatisticsCalculatorFactory newInstance() {
    return new PointsGameBurndownStatisticsCalculatorFactory();
  }

  @Override
  public PointsGameBurndownStatisticsCalculatorFactory get() {
    return new PointsGameBurndownStatisticsCalculatorFactory();
  }
}
