/*
 * Supplies CricketGameStateFactory: get fetches a CricketGameStateFactoryImplementation from
 * implementationProvider and routes it through CricketModule.provideCricketGameStateFactory, which
 * returns it as the interface.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketModule_ProvideCricketGameStateFactoryFactory
        implements Factory<CricketGameStateFactory> {
    public final CricketModule module;

    public final Provider<CricketGameStateFactoryImplementation> implementationProvider;

    public CricketModule_ProvideCricketGameStateFactoryFactory(CricketModule module,
                                                               Provider<CricketGameStateFactoryImplementation> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    /**
     * Equivalent to the constructor. Neither checks its arguments, so a missing module or provider
     * shows up only when get runs.
     */
    public static CricketModule_ProvideCricketGameStateFactoryFactory create(CricketModule module,
                                                                             Provider<CricketGameStateFactoryImplementation> implementationProvider) {
        return new CricketModule_ProvideCricketGameStateFactoryFactory(module,
                implementationProvider);
    }

    /**
     * Usable without an instance of this class. A null result from the module fails with a
     * NullPointerException carrying the message below.
     */
    public static CricketGameStateFactory provideCricketGameStateFactory(CricketModule instance,
                                                                         CricketGameStateFactoryImplementation implementation) {
        return Preconditions.checkNotNull(instance.provideCricketGameStateFactory(implementation),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CricketGameStateFactory get() {
        // Nothing is cached here: every get consults the provider again and wraps whatever it
        // returns.
        return provideCricketGameStateFactory(module, implementationProvider.get());
    }
}
