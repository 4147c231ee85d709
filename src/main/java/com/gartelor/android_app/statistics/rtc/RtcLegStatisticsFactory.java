package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.LegStatisticsFactory;

/**
 * Factory for legs in a RTC game.
 */
public interface RtcLegStatisticsFactory extends LegStatisticsFactory {
}
