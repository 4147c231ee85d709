/*
 * Hands out new per-dart hit calculators, each with an all-zero table; it has no dependencies to
 * inject.
 */
package com.gartelor.android_app.calculators.rtc;

import javax.inject.Inject;

public final class RtcPerDartHitsCalculatorFactory {
  @Inject
  public RtcPerDartHitsCalculatorFactory() {
  }

  public RtcPerDartHitsCalculator create() {
    return new RtcPerDartHitsCalculator();
  }
}
