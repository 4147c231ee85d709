/*
 * Dagger binding for the rolling-average calculator factory. create hands out the shared INSTANCE,
 * while get and newInstance each construct a new factory, which carries no state.
 */
package com.gartelor.android_app.calculators.rtc;

import dagger.internal.Factory;

public final class RtcThrowAverageHistoryCalculatorFactory_Factory implements Factory<RtcThrowAverageHistoryCalculatorFactory> {
  public static final RtcThrowAverageHistoryCalculatorFactory_Factory INSTANCE = new RtcThrowAverageHistoryCalculatorFactory_Factory();

  @Override
  public RtcThrowAverageHistoryCalculatorFactory get() {
    return new RtcThrowAverageHistoryCalculatorFactory();  }

  public static RtcThrowAverageHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static RtcThrowAverageHistoryCalculatorFactory newInstance() {
    return new RtcThrowAverageHistoryCalculatorFactory();
  }
}
