/*
 * Dagger Factory that keeps the three providers the leg factory needs and builds a new
 * RtcLegStatisticsFactoryImplementation on each get. It passes the providers, not their values, so
 * the storage controller, player factory and throw factory are resolved only when a leg is
 * created. The static create wraps the providers in this Factory, while newInstance builds the leg
 * factory directly.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that provides an Instance of a {@link RtcLegStatisticsFactoryImplementation}.
 */
public final class RtcLegStatisticsFactoryImplementation_Factory implements Factory<RtcLegStatisticsFactoryImplementation> {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider;

    /**
     * Stores the providers without checks; the leg factory's constructor rejects null ones once
     * get or newInstance runs.
     */
    public RtcLegStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider) {
        this.storageControllerProvider = storageControllerProvider;
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.rtcThrowStatisticsFactoryProvider = rtcThrowStatisticsFactoryProvider;
    }

    @Override
    public RtcLegStatisticsFactoryImplementation get() {
        // Nothing is cached: each call returns a separate leg factory over the same providers.
        return new RtcLegStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, rtcThrowStatisticsFactoryProvider);
    }

    public static RtcLegStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider) {
        return new RtcLegStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, rtcThrowStatisticsFactoryProvider);
    }

    public static RtcLegStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcThrowStatisticsFactory> rtcThrowStatisticsFactoryProvider) {
        return new RtcLegStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, rtcThrowStatisticsFactoryProvider);
    }
}
