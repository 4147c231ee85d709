/*
 * Dagger Factory that holds three providers and builds a new
 * RtcGameStatisticsFactoryImplementation from them on each get. It hands over the providers
 * themselves, not their values, so dependencies are resolved later, each time the game factory
 * creates a game. The static create builds this Factory, while newInstance skips it and builds the
 * game factory directly.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that provides an Instance of a {@link RtcGameStatisticsFactoryImplementation}.
 */
public final class RtcGameStatisticsFactoryImplementation_Factory implements Factory<RtcGameStatisticsFactoryImplementation> {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<RtcSetStatisticsFactory> rtcSetStatisticsFactoryProvider;

    /**
     * No null checks here; the RtcGameStatisticsFactoryImplementation constructor rejects null
     * providers when get or newInstance runs.
     */
    public RtcGameStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcSetStatisticsFactory> rsetStatisticsFactoryProvider) {
        this.storageControllerProvider = storageControllerProvider;
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.rtcSetStatisticsFactoryProvider = rsetStatisticsFactoryProvider;
    }

    @Override
    public RtcGameStatisticsFactoryImplementation get() {
        // Returns a new instance on every call; nothing is cached.
        return new RtcGameStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, rtcSetStatisticsFactoryProvider);
    }

    public static RtcGameStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcSetStatisticsFactory> rsetStatisticsFactoryProvider) {
        return new RtcGameStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, rsetStatisticsFactoryProvider);
    }

    /**
     * Gives the same result as create(...).get() without keeping a Factory.
     */
    public static RtcGameStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcSetStatisticsFactory> rsetStatisticsFactoryProvider) {
        return new RtcGameStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, rsetStatisticsFactoryProvider);
    }
}
