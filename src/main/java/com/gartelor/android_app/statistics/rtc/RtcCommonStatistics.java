/*
 * Groups RTC statistics types under MapSerializable without adding any members.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.MapSerializable;

public interface RtcCommonStatistics extends MapSerializable {
    // empty subinterface
}
