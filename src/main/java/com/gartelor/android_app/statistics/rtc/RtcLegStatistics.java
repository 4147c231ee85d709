package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.LegStatistics;

/**
 * Leg statistics for a leg of a RTC game.
 */
public interface RtcLegStatistics extends LegStatistics, RtcCommonStatistics {
}
