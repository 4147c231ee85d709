package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

/**
 * Creates statistics instances for a DARTS RTC throw.
 */
public interface RtcThrowStatisticsFactory extends ThrowStatisticsFactory {
}
