package com.gartelor.android_app.calculators;

import com.gartelor.android_app.statistics.CommonStatistics;

/**
 * Receives common statistics items one at a time so an implementation can build up its result.
 */
public interface CommonStatisticsCalculator {
    /**
     * updates the caluclator with the new statistics
     *
     * @param statistics the statistics to add
     */
    void process(CommonStatistics statistics);
}
