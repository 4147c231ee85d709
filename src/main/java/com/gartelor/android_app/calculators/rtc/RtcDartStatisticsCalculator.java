/*
 * Contract for calculators that take dart records one at a time.
 */
package com.gartelor.android_app.calculators.rtc;

import com.gartelor.android_app.statistics.rtc.RtcDartStatistics;

public interface RtcDartStatisticsCalculator {

    /**
     * Called once per dart; implementations build up their result across calls.
     */
    void process(RtcDartStatistics statistics);

}
