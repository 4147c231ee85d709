/*
 * Hands out new rolling-average calculators, each with an empty window and history; it has no
 * dependencies to inject.
 */
package com.gartelor.android_app.calculators.rtc;

import javax.inject.Inject;

public final class RtcThrowAverageHistoryCalculatorFactory {
  @Inject
  public RtcThrowAverageHistoryCalculatorFactory() {
  }

  public RtcThrowAverageHistoryCalculator create() {
    return new RtcThrowAverageHistoryCalculator();
  }
}
