/*
 * Exposes the marks history factory to Dagger; since the factory has no dependencies, create
 * always returns the same shared INSTANCE, whereas get and newInstance construct a new factory
 * object on each call.
 */
package com.gartelor.android_app.calculators.cricket;

import dagger.internal.Factory;

public final class CricketThrowNumHitsHistoryCalculatorFactory_Factory implements Factory<CricketThrowNumHitsHistoryCalculatorFactory> {
  public static final CricketThrowNumHitsHistoryCalculatorFactory_Factory INSTANCE = new CricketThrowNumHitsHistoryCalculatorFactory_Factory();

  public static CricketThrowNumHitsHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static CricketThrowNumHitsHistoryCalculatorFactory newInstance() {
    return new CricketThrowNumHitsHistoryCalculatorFactory();
  }

  @Override
  public CricketThrowNumHitsHistoryCalculatorFactory get() {
    return newInstance();
  }
}
