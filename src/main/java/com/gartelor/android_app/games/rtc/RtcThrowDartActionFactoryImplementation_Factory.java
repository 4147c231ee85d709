/*
 * Makes RtcThrowDartActionFactoryImplementation objects for the injector. It stores the throw and
 * dart statistics-factory providers and passes the providers themselves to each new factory. Their
 * values are fetched only when that factory builds an action.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcThrowDartActionFactoryImplementation_Factory implements
        Factory<RtcThrowDartActionFactoryImplementation> {
    public final Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider;

    public final Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider;

    public RtcThrowDartActionFactoryImplementation_Factory(
            Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider,
            Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider) {
        this.throwStatisticsFactoryProvider = throwStatisticsFactoryProvider;
        this.dartStatisticsFactoryProvider = dartStatisticsFactoryProvider;
    }

    @Override
    public RtcThrowDartActionFactoryImplementation get() {
        // Builds a new factory on each call; nothing is kept between calls.
        return newInstance(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
    }

    /**
     * Static entry point the injector uses to wire the two providers into this factory.
     */
    public static RtcThrowDartActionFactoryImplementation_Factory create(
            Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider,
            Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider) {
        return new RtcThrowDartActionFactoryImplementation_Factory(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
    }

    /**
     * Builds the factory directly from the providers, with no injector involved.
     */
    public static RtcThrowDartActionFactoryImplementation newInstance(
            Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider,
            Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider) {
        return new RtcThrowDartActionFactoryImplementation(throwStatisticsFactoryProvider, dartStatisticsFactoryProvider);
    }
}
