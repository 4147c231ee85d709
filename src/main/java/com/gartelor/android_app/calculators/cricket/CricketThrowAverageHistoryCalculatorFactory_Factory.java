/*
 * Exposes the average history factory to Dagger; since the factory has no dependencies, create
 * always returns the same shared INSTANCE, whereas get and newInstance construct a new factory
 * object on each call.
 */
package com.gartelor.android_app.calculators.cricket;

import dagger.internal.Factory;

public final class CricketThrowAverageHistoryCalculatorFactory_Factory implements Factory<CricketThrowAverageHistoryCalculatorFactory> {
  public static final CricketThrowAverageHistoryCalculatorFactory_Factory INSTANCE = new CricketThrowAverageHistoryCalculatorFactory_Factory();

  public static CricketThrowAverageHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static CricketThrowAverageHistoryCalculatorFactory newInstance() {
    return new CricketThrowAverageHistoryCalculatorFactory();
  }

  @Override
  public CricketThrowAverageHistoryCalculatorFactory get() {
    return newInstance();
  }
}
