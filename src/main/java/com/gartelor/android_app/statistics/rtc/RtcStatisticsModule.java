package com.gartelor.android_app.statistics.rtc;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each RTC factory interface to its generated implementation; each call returns the given
 * instance unchanged.
 */
@Module
public class RtcStatisticsModule {

    @Provides
    public RtcGameStatisticsFactory bindGameStatisticsFactory(RtcGameStatisticsFactoryImplementation impl) {
        return impl;
    }

    @Provides
    public RtcSetStatisticsFactory bindSetStatisticsFactory(RtcSetStatisticsFactoryImplementation impl) {
        return impl;
    }

    @Provides
    public RtcLegStatisticsFactory bindLegStatisticsFactory(RtcLegStatisticsFactoryImplementation impl) {
        return impl;
    }

    @Provides
    public RtcThrowStatisticsFactory bindThrowStatisticsFactory(RtcThrowStatisticsFactoryImplementation impl) {
        return impl;
    }

    @Provides
    public RtcDartStatisticsFactory bindDartStatisticsFactory(RtcDartStatisticsFactoryImplementation impl) {
        return impl;
    }
}
