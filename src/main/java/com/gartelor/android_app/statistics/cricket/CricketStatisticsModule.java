/*
 * Binds each cricket statistics factory interface (dart, throw, leg, set and game) to its concrete
 * implementation for Dagger, so code that injects an interface receives the implementation
 * instance Dagger constructed. Each method returns its argument unchanged.
 */
package com.gartelor.android_app.statistics.cricket;

import dagger.Module;
import dagger.Provides;

@Module
public class CricketStatisticsModule {
    @Provides
    public CricketDartStatisticsFactory provideDartStatisticsFactory(CricketDartStatisticsFactoryImplementation implementation) {
        return implementation;
    }

    @Provides
    public CricketThrowStatisticsFactory provideThrowStatisticsFactory(CricketThrowStatisticsFactoryImplementation implementation) {
        return implementation;
    }

    @Provides
    public CricketLegStatisticsFactory provideLegStatisticsFactory(CricketLegStatisticsFactoryImplementation implementation) {
        return implementation;
    }

    @Provides
    public CricketSetStatisticsFactory provideSetStatisticsFactory(CricketSetStatisticsFactoryImplementation implementation) {
        return implementation;
    }

    @Provides
    public CricketGameStatisticsFactory provideGameStatisticsFactory(CricketGameStatisticsFactoryImplementation implementation) {
        return implementation;
    }
}
