package com.gartelor.android_app.calculators.cricket;

import com.gartelor.android_app.statistics.cricket.CricketDartStatistics;

/**
 * Processes a {@link CricketDartStatistics}(s) and returns calculated values. Usually called for
 * one player's darts.
 * After calling {@link #process(CricketDartStatistics)} with each {@code CricketDartStatistics}
 * children classes should return the result according to the calculation.
 */
public interface CricketDartStatisticsCalculator {
    /**
     * Processes a {@link CricketDartStatistics}
     */
    void process(CricketDartStatistics dart);
}
