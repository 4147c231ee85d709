/*
 * Supplies CricketGameFactory: it asks implementationProvider for a
 * CricketGameFactoryImplementation and passes it through CricketModule.provideCricketGameFactory.
 */
package com.gartelor.android_app.games.cricket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CricketModule_ProvideCricketGameFactoryFactory
        implements Factory<CricketGameFactory> {
    public final CricketModule module;

    public final Provider<CricketGameFactoryImplementation> implementationProvider;

    public CricketModule_ProvideCricketGameFactoryFactory(CricketModule module,
                                                          Provider<CricketGameFactoryImplementation> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public static CricketModule_ProvideCricketGameFactoryFactory create(CricketModule module,
                                                                        Provider<CricketGameFactoryImplementation> implementationProvider) {
        return new CricketModule_ProvideCricketGameFactoryFactory(module, implementationProvider);
    }

    public static CricketGameFactory provideCricketGameFactory(CricketModule instance,
                                                               CricketGameFactoryImplementation implementation) {
        // A null result throws a NullPointerException with this message because the binding is not
        // marked nullable. With the shown module, which returns its argument, that happens only
        // when the implementation itself is null.
        return Preconditions.checkNotNull(instance.provideCricketGameFactory(implementation),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CricketGameFactory get() {
        // Each call asks the provider again, so whether the same implementation comes back depends
        // on that provider.
        return provideCricketGameFactory(module, implementationProvider.get());
    }
}
