/*
 * Supplies CricketNextLegActionFactory, the type CricketGameImplementation uses in confirmThrow to
 * create next-leg actions. get obtains a CricketNextLegActionFactoryImplementation and returns it
 * through CricketModule.provideCricketNextLegActionFactory.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketModule_ProvideCricketNextLegActionFactoryFactory
        implements Factory<CricketNextLegActionFactory> {
    public final CricketModule module;

    public final Provider<CricketNextLegActionFactoryImplementation> implementationProvider;

    /**
     * Stores both arguments as given, so a null module or provider goes unnoticed until get
     * dereferences it.
     */
    public CricketModule_ProvideCricketNextLegActionFactoryFactory(CricketModule module,
                                                                   Provider<CricketNextLegActionFactoryImplementation> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static CricketModule_ProvideCricketNextLegActionFactoryFactory create(CricketModule module,
                                                                                 Provider<CricketNextLegActionFactoryImplementation> implementationProvider) {
        return new CricketModule_ProvideCricketNextLegActionFactoryFactory(module,
                implementationProvider);
    }

    public static CricketNextLegActionFactory provideCricketNextLegActionFactory(CricketModule instance,
                                                                                 CricketNextLegActionFactoryImplementation implementation) {
        // With the shown module this is a pass-through, so the check fails only if the provider
        // supplied null. The message states the rule for methods not marked nullable.
        return Preconditions.checkNotNull(instance.provideCricketNextLegActionFactory(implementation),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CricketNextLegActionFactory get() {
        return provideCricketNextLegActionFactory(module, implementationProvider.get());
    }
}
