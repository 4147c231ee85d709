/*
 * Tells Dagger which implementation to hand out for each of the five rtc factory interfaces. Every
 * method returns the injected implementation unchanged, so requesting an interface yields an
 * instance of its matching implementation class.
 */
package com.gartelor.android_app.games.rtc;

import dagger.Module;
import dagger.Provides;

@Module
public class RtcModule {

    @Provides
    public RtcGameFactory bindRtcGameFactory(RtcGameFactoryImplementation factory) {
        return factory;
    }

    @Provides
    public RtcGameStateFactory bindRtcGameStateFactory(RtcGameStateFactoryImplementation factory) {
        return factory;
    }

    @Provides
    public RtcNextLegActionFactory bindRtcNextLegActionFactory(RtcNextLegActionFactoryImplementation factory) {
        return factory;
    }

    @Provides
    public RtcNextPlayerActionFactory bindRtcNextPlayerActionFactory(RtcNextPlayerActionFactoryImplementation factory) {
        return factory;
    }

    @Provides
    public RtcThrowDartActionFactory bindRtcThrowDartActionFactory(RtcThrowDartActionFactoryImplementation factory) {
        return factory;
    }
}
