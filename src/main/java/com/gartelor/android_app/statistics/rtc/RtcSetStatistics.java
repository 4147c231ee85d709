/*
 * Set statistics for an RTC game that also carry the shared RTC figures.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.SetStatistics;

public interface RtcSetStatistics extends SetStatistics, RtcCommonStatistics {
}
