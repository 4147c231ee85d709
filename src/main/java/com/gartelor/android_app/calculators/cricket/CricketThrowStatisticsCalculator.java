package com.gartelor.android_app.calculators.cricket;

import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;

/**
 * Processes a {@link CricketThrowStatistics}(s) and returns calculated values. Usually called for
 * one player's throws.
 * After calling {@link #process(CricketThrowStatistics)} with each {@code CricketThrowStatistics}
 * children classes should return the result according to the calculation.
 */
public interface CricketThrowStatisticsCalculator {
    /**
     * Processes a {@link CricketThrowStatistics}
     */
    void process(CricketThrowStatistics aThrow);
}
