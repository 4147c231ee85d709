/*
 * Injectable factory returning a new, empty marks history calculator on every create call.
 */
package com.gartelor.android_app.calculators.cricket;

import javax.inject.Inject;

public final class CricketThrowNumHitsHistoryCalculatorFactory {
  @Inject
  public CricketThrowNumHitsHistoryCalculatorFactory() {
  }

  public CricketThrowNumHitsHistoryCalculator create() {
    return new CricketThrowNumHitsHistoryCalculator();
  }
}
