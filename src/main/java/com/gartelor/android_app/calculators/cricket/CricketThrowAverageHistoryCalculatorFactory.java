/*
 * Injectable factory returning a new average history calculator with an empty window on each
 * create call.
 */
package com.gartelor.android_app.calculators.cricket;

import javax.inject.Inject;

public final class CricketThrowAverageHistoryCalculatorFactory {
  @Inject
  public CricketThrowAverageHistoryCalculatorFactory() {
  }

  public CricketThrowAverageHistoryCalculator create() {
    return new CricketThrowAverageHistoryCalculator();
  }
}
