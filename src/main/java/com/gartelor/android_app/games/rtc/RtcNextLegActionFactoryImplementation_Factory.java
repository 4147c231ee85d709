/*
 * Makes RtcNextLegActionFactoryImplementation objects for the injector. It keeps the two
 * statistics-factory providers it was built with and hands the providers themselves, not their
 * values, to each new factory. The statistics factories are therefore resolved only later, when
 * the factory's create runs.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcNextLegActionFactoryImplementation_Factory implements
        Factory<RtcNextLegActionFactoryImplementation> {
    public final Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider;

    public final Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider;

    public RtcNextLegActionFactoryImplementation_Factory(
            Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider,
            Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider) {
        this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
        this.setStatisticsFactoryProvider = setStatisticsFactoryProvider;
    }

    @Override
    public RtcNextLegActionFactoryImplementation get() {
        // Builds a new factory on each call; nothing is cached here.
        return newInstance(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
    }

    /**
     * Static entry point the injector uses to wire the two providers into this factory.
     */
    public static RtcNextLegActionFactoryImplementation_Factory create(
            Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider,
            Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider) {
        return new RtcNextLegActionFactoryImplementation_Factory(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
    }

    /**
     * Builds the factory directly from the providers, with no injector involved.
     */
    public static RtcNextLegActionFactoryImplementation newInstance(
            Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider,
            Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider) {
        return new RtcNextLegActionFactoryImplementation(legStatisticsFactoryProvider, setStatisticsFactoryProvider);
    }
}
