/*
 * Provides PointsHistogramCalculatorFactory instances to Dagger: create always returns the one
 * shared INSTANCE of this provider, while get and newInstance build a new factory on each call.
 */
package com.gartelor.android_app.calculators;

import dagger.internal.Factory;

public final class PointsHistogramCalculatorFactory_Factory implements Factory<PointsHistogramCalculatorFactory> {
  public static final PointsHistogramCalculatorFactory_Factory INSTANCE = new PointsHistogramCalculatorFactory_Factory();

  public static PointsHistogramCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static PointsHistogramCalculatorFactory newInstance() {
    return new PointsHistogramCalculatorFactory();
  }

  @Override
  public PointsHistogramCalculatorFactory get() {
    return newInstance();
  }
}
