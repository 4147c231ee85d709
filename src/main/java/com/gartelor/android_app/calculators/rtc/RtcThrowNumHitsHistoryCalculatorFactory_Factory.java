/*
 * Dagger binding for the hit-history calculator factory. create hands out the shared INSTANCE,
 * while get and newInstance each construct a new factory, which carries no state.
 */
package com.gartelor.android_app.calculators.rtc;

import dagger.internal.Factory;

public final class RtcThrowNumHitsHistoryCalculatorFactory_Factory implements Factory<RtcThrowNumHitsHistoryCalculatorFactory> {
  public static final RtcThrowNumHitsHistoryCalculatorFactory_Factory INSTANCE = new RtcThrowNumHitsHistoryCalculatorFactory_Factory();

  @Override
  public RtcThrowNumHitsHistoryCalculatorFactory get() {
    return new RtcThrowNumHitsHistoryCalculatorFactory();  }

  public static RtcThrowNumHitsHistoryCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static RtcThrowNumHitsHistoryCalculatorFactory newInstance() {
    return new RtcThrowNumHitsHistoryCalculatorFactory();
  }
}
