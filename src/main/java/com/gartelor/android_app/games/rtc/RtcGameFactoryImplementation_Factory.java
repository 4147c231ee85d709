/*
 * Dagger Factory that builds RtcGameFactoryImplementation from four Providers. It stores the
 * Providers and passes the Provider objects themselves, not their values, to the constructor.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtcGameFactoryImplementation_Factory implements Factory<RtcGameFactoryImplementation> {
    public final Provider<RtcGameStateFactory> gameStateFactoryProvider;
    public final Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider;
    public final Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider;
    public final Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider;

    public RtcGameFactoryImplementation_Factory(
            Provider<RtcGameStateFactory> gameStateFactoryProvider,
            Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider,
            Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider,
            Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
        // No null checks here; RtcGameFactoryImplementation's constructor checks each provider.
        this.gameStateFactoryProvider = gameStateFactoryProvider;
        this.throwDartActionFactoryProvider = throwDartActionFactoryProvider;
        this.nextLegActionFactoryProvider = nextLegActionFactoryProvider;
        this.nextPlayerActionFactoryProvider = nextPlayerActionFactoryProvider;
    }

    @Override
    public RtcGameFactoryImplementation get() {
        // Each get() builds a new RtcGameFactoryImplementation, with no caching.
        return newInstance(
                gameStateFactoryProvider,
                throwDartActionFactoryProvider,
                nextLegActionFactoryProvider,
                nextPlayerActionFactoryProvider);
    }

    /**
     * Static entry point that wraps the four providers in a new factory object.
     */
    public static RtcGameFactoryImplementation_Factory create(
            Provider<RtcGameStateFactory> gameStateFactoryProvider,
            Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider,
            Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider,
            Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
        return new RtcGameFactoryImplementation_Factory(
                gameStateFactoryProvider,
                throwDartActionFactoryProvider,
                nextLegActionFactoryProvider,
                nextPlayerActionFactoryProvider);
    }

    /**
     * Builds the implementation directly from the providers, bypassing any Factory instance.
     */
    public static RtcGameFactoryImplementation newInstance(
            Provider<RtcGameStateFactory> gameStateFactoryProvider,
            Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider,
            Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider,
            Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
        return new RtcGameFactoryImplementation(
                gameStateFactoryProvider,
                throwDartActionFactoryProvider,
                nextLegActionFactoryProvider,
                nextPlayerActionFactoryProvider);
    }
}
