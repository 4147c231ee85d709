/*
 * Dagger binding for the per-dart hit calculator factory. create hands out the shared INSTANCE,
 * while get and newInstance each construct a new factory, which carries no state.
 */
package com.gartelor.android_app.calculators.rtc;

import dagger.internal.Factory;

public final class RtcPerDartHitsCalculatorFactory_Factory implements Factory<RtcPerDartHitsCalculatorFactory> {
  public static final RtcPerDartHitsCalculatorFactory_Factory INSTANCE = new RtcPerDartHitsCalculatorFactory_Factory();

  @Override
  public RtcPerDartHitsCalculatorFactory get() {
    return new RtcPerDartHitsCalculatorFactory();  }

  public static RtcPerDartHitsCalculatorFactory_Factory create() {
    return INSTANCE;
  }

  public static RtcPerDartHitsCalculatorFactory newInstance() {
    return new RtcPerDartHitsCalculatorFactory();
  }
}
