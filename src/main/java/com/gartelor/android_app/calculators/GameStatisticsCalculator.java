package com.gartelor.android_app.calculators;

import com.gartelor.android_app.statistics.GameStatistics;

/**
 * Receives game statistics items one at a time so an implementation can build up its result.
 */
public interface GameStatisticsCalculator {
    /**
     * updates the calculator with the new statistics
     *
     * @param statistics the statistics to add
     */
    void process(GameStatistics statistics);
}
