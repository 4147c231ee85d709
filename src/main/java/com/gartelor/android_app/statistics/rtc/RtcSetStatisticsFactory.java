/*
 * Factory type for RTC set statistics, with no members beyond SetStatisticsFactory.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.SetStatisticsFactory;

public interface RtcSetStatisticsFactory extends SetStatisticsFactory {
}
