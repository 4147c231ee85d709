/*
 * Supplies the per-dart hits factory to Dagger; it has no dependencies, so create returns one
 * shared INSTANCE, while get and newInstance each build a new factory.
 */
package com.gartelor.android_app.calculators.cricket;

import dagger.internal.Factory;

public final class CricketPerDartHitsCalculatorFactory_Factory implements Factory<CricketPerDartHitsCalculatorFactory> {
  public static final CricketPerDartHitsCalculatorFactory_Factory INSTANCE = new CricketPerDartHitsCalculatorFactory_Factory();

  public static CricketPerDartHitsCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static CricketPerDartHitsCalculatorFactory newInstance() {
    return new CricketPerDartHitsCalculatorFactory();
  }

  @Override
  public CricketPerDartHitsCalculatorFactory get() {
    return newInstance();
  }
}
