/*
 * Supplies RtcNextPlayerActionFactoryImplementation for the injector. Because there are no
 * dependencies, one shared INSTANCE serves as the injector's factory, while get() still builds a
 * new object on each call.
 */
package com.gartelor.android_app.games.rtc;

import dagger.internal.Factory;

public final class RtcNextPlayerActionFactoryImplementation_Factory implements
        Factory<RtcNextPlayerActionFactoryImplementation> {
    public static final RtcNextPlayerActionFactoryImplementation_Factory
            INSTANCE = new RtcNextPlayerActionFactoryImplementation_Factory();

    @Override
    public RtcNextPlayerActionFactoryImplementation get() {
        return newInstance();
    }

    public static RtcNextPlayerActionFactoryImplementation_Factory create() {
        return INSTANCE;
    }

    public static RtcNextPlayerActionFactoryImplementation newInstance() {
        return new RtcNextPlayerActionFactoryImplementation();
    }
}
