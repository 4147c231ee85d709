/*
 * Injectable factory that builds a fresh, zeroed per-dart hits calculator on every create call.
 */
package com.gartelor.android_app.calculators.cricket;

import javax.inject.Inject;

public final class CricketPerDartHitsCalculatorFactory {
    @Inject
    public CricketPerDartHitsCalculatorFactory() {
    }

    public CricketPerDartHitsCalculator create() {
        return new CricketPerDartHitsCalculator();
    }
}
