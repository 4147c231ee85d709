/*
 * Supplies CricketGameStateFactoryImplementation instances to Dagger as a dagger.internal.Factory.
 * It keeps the five Providers it was given, and each get builds a fresh factory object from those
 * Providers themselves rather than their current values, so no dependency is resolved until that
 * factory creates a state. create builds this supplier, newInstance builds the product, and get
 * joins the two steps.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CricketGameStateFactoryImplementation_Factory
        implements Factory<CricketGameStateFactoryImplementation> {
    /**
     * Each provider field is passed on unchanged, and the resulting factory calls get() on it only
     * when it creates a state.
     */
    public final Provider<GamePlayerFactory> gamePlayerFactoryProvider;

    public final Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider;

    public final Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactoryProvider;

    public final Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactoryProvider;

    public final Provider<StorageController> storageControllerProvider;

    /**
     * No null checks happen here; the product's own constructor rejects null providers once get or
     * newInstance builds it.
     */
    public CricketGameStateFactoryImplementation_Factory(Provider<GamePlayerFactory> gamePlayerFactoryProvider,
                                                         Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider,
                                                         Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactoryProvider,
                                                         Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactoryProvider,
                                                         Provider<StorageController> storageControllerProvider) {
        this.gamePlayerFactoryProvider = gamePlayerFactoryProvider;
        this.cricketGameStatisticsFactoryProvider = cricketGameStatisticsFactoryProvider;
        this.cricketSetStatisticsFactoryProvider = cricketSetStatisticsFactoryProvider;
        this.cricketLegStatisticsFactoryProvider = cricketLegStatisticsFactoryProvider;
        this.storageControllerProvider = storageControllerProvider;
    }

    /**
     * A static way to build this supplier from the five providers, equivalent to calling the
     * constructor directly.
     */
    public static CricketGameStateFactoryImplementation_Factory create(Provider<GamePlayerFactory> gamePlayerFactoryProvider,
                                                                       Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider,
                                                                       Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactoryProvider,
                                                                       Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactoryProvider,
                                                                       Provider<StorageController> storageControllerProvider) {
        return new CricketGameStateFactoryImplementation_Factory(gamePlayerFactoryProvider,
                cricketGameStatisticsFactoryProvider,
                cricketSetStatisticsFactoryProvider,
                cricketLegStatisticsFactoryProvider,
                storageControllerProvider);
    }

    /**
     * Builds the product itself, and get delegates here, so both paths construct it the same way,
     * including its null checks on each provider.
     */
    public static CricketGameStateFactoryImplementation newInstance(Provider<GamePlayerFactory> gamePlayerFactoryProvider,
                                                                    Provider<CricketGameStatisticsFactory> cricketGameStatisticsFactoryProvider,
                                                                    Provider<CricketSetStatisticsFactory> cricketSetStatisticsFactoryProvider,
                                                                    Provider<CricketLegStatisticsFactory> cricketLegStatisticsFactoryProvider,
                                                                    Provider<StorageController> storageControllerProvider) {
        return new CricketGameStateFactoryImplementation(
                gamePlayerFactoryProvider,
                cricketGameStatisticsFactoryProvider,
                cricketSetStatisticsFactoryProvider,
                cricketLegStatisticsFactoryProvider,
                storageControllerProvider);
    }

    @Override
    public CricketGameStateFactoryImplementation get() {
        return newInstance(gamePlayerFactoryProvider,
                cricketGameStatisticsFactoryProvider,
                cricketSetStatisticsFactoryProvider,
                cricketLegStatisticsFactoryProvider,
                storageControllerProvider);
    }
}
