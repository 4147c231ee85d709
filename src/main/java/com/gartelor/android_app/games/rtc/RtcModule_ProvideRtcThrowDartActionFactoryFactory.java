/*
 * Supplies the throw-dart action factory for the Rtc game through dependency injection. A caller
 * gets an instance from create with the module and a provider of the concrete factory, and each
 * get() call pulls the concrete factory from that provider and passes it through the module's bind
 * method.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RtcModule_ProvideRtcThrowDartActionFactoryFactory implements
        Factory<RtcThrowDartActionFactory> {
    public final RtcModule module;

    public final Provider<RtcThrowDartActionFactoryImplementation> implementationProvider;

    public RtcModule_ProvideRtcThrowDartActionFactoryFactory(RtcModule module,
            Provider<RtcThrowDartActionFactoryImplementation> implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    @Override
    public RtcThrowDartActionFactory get() {
        // The concrete factory is pulled from the provider at each call, so the provider decides
        // whether a fresh or shared object comes back.
        return provideRtcThrowDartActionFactory(module, implementationProvider.get());
    }

    public static RtcModule_ProvideRtcThrowDartActionFactoryFactory create(
            RtcModule module,
            Provider<RtcThrowDartActionFactoryImplementation> implementationProvider) {
        return new RtcModule_ProvideRtcThrowDartActionFactoryFactory(module, implementationProvider);
    }

    public static RtcThrowDartActionFactory provideRtcThrowDartActionFactory(
            RtcModule instance, RtcThrowDartActionFactoryImplementation implementation) {
        // A null from the module's bind method fails here with the quoted message rather than
        // reaching the object that asked for the factory.
        return Preconditions.checkNotNull(instance.bindRtcThrowDartActionFactory(implementation), "Cannot return null from a non-@Nullable @Provides method");
    }
}
