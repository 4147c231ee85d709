package com.gartelor.android_app.calculators;

import com.gartelor.android_app.statistics.ThrowStatistics;

/**
 * Receives throw statistics items one at a time so an implementation can build up its result.
 */
public interface ThrowStatisticsCalculator {
    /**
     * updates the calculator with the new statistics
     *
     * @param statistics the statistics to add
     */
    void process(ThrowStatistics statistics);

}
