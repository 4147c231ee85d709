/*
 * RTC variant of GameStatisticsFactory that declares no further methods.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.GameStatisticsFactory;

public interface RtcGameStatisticsFactory extends GameStatisticsFactory {

}
