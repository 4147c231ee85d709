package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.DartStatisticsFactory;

// INFO: Implementations are build by Auto-factory at compile-time
public interface RtcDartStatisticsFactory extends DartStatisticsFactory {

}// class
