/*
 * Dagger Factory that holds the providers for the set factory and builds a new
 * RtcSetStatisticsFactoryImplementation on each get. The providers are passed as they are, so the
 * leg factory and the other dependencies are resolved only when a set is created. create wraps the
 * providers in this Factory, while newInstance builds the set factory without one.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcSetStatisticsFactoryImplementation_Factory implements Factory<RtcSetStatisticsFactoryImplementation> {
    public final Provider<StorageController> storageControllerProvider;

    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    /**
     * Handed to the set factory as its RtcLegStatisticsFactory provider.
     */
    public final Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider;

    /**
     * No null checks; the set factory's constructor rejects null providers when get or newInstance
     * runs.
     */
    public RtcSetStatisticsFactoryImplementation_Factory(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider) {
        this.storageControllerProvider = storageControllerProvider;
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.legStatisticsFactoryProvider = legStatisticsFactoryProvider;
    }

    @Override
    public RtcSetStatisticsFactoryImplementation get() {
        // Each call returns a separate set factory; all of them share these providers.
        return new RtcSetStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
    }

    public static RtcSetStatisticsFactoryImplementation_Factory create(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider) {
        return new RtcSetStatisticsFactoryImplementation_Factory(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
    }

    public static RtcSetStatisticsFactoryImplementation newInstance(Provider<StorageController> storageControllerProvider, Provider<GamePlayerFactory> gamePlayerFactoryProvider, Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider) {
        return new RtcSetStatisticsFactoryImplementation(storageControllerProvider, gamePlayerFactoryProvider, legStatisticsFactoryProvider);
    }
}
