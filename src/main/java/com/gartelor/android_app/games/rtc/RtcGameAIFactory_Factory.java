/*
 * Dagger Factory for RtcGameAIFactory. create() returns the shared INSTANCE, while get() and
 * newInstance() build a new RtcGameAIFactory on each call.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;

public final class RtcGameAIFactory_Factory implements Factory<RtcGameAIFactory> {
    public static final RtcGameAIFactory_Factory INSTANCE = new RtcGameAIFactory_Factory();

    @Override
    public RtcGameAIFactory get() {
        return newInstance();
    }

    public static RtcGameAIFactory_Factory create() {
        return INSTANCE;
    }

    public static RtcGameAIFactory newInstance() {
        return new RtcGameAIFactory();
    }
}
