/*
 * Hands out new hit-history calculators, each starting with an empty list; it has no dependencies
 * to inject.
 */
package com.gartelor.android_app.calculators.rtc;

import javax.inject.Inject;

public final class RtcThrowNumHitsHistoryCalculatorFactory {
  @Inject
  public RtcThrowNumHitsHistoryCalculatorFactory() {
  }

  public RtcThrowNumHitsHistoryCalculator create() {
    return new RtcThrowNumHitsHistoryCalculator();
  }
}
