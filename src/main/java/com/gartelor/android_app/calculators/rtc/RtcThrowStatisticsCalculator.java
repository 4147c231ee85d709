/*
 * Contract for calculators that take throw records one at a time.
 */
package com.gartelor.android_app.calculators.rtc;

import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;

public interface RtcThrowStatisticsCalculator {

    void process(RtcThrowStatistics throwStatistics);

}
