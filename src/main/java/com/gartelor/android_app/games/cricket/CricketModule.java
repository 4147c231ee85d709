/*
 * Binds each cricket factory interface to its implementation. The game and state factories are the
 * classes named in the @AutoFactory annotations on CricketGameImplementation and
 * CricketGameStateImplementation, and the three action factories are bound the same way. Each
 * method returns its argument unchanged, so how the implementation is built and scoped depends on
 * how Dagger supplies it.
 */
package com.gartelor.android_app.games.cricket;

import dagger.Provides;

@dagger.Module
public class CricketModule {
    @Provides
    public CricketGameFactory provideCricketGameFactory(CricketGameFactoryImplementation cricketGameFactory) {
        return cricketGameFactory;
    }

    @Provides
    public CricketGameStateFactory provideCricketGameStateFactory(CricketGameStateFactoryImplementation cricketGameStateFactory) {
        return cricketGameStateFactory;
    }

    @Provides
    public CricketThrowDartActionFactory provideCricketThrowDartActionFactory(
            CricketThrowDartActionFactoryImplementation cricketThrowDartActionFactory) {
        return cricketThrowDartActionFactory;
    }

    @Provides
    public CricketNextLegActionFactory provideCricketNextLegActionFactory(
            CricketNextLegActionFactoryImplementation cricketNextLegActionFactory) {
        return cricketNextLegActionFactory;
    }

    @Provides
    public CricketNextPlayerActionFactory provideCricketNextPlayerActionFactory(
            CricketNextPlayerActionFactoryImplementation cricketNextPlayerActionFactory) {
        return cricketNextPlayerActionFactory;
    }
}
