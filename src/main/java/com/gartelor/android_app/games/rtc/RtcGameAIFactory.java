/*
 * Injectable factory that builds RtcGameAI objects, passing the four spread values through
 * unchanged.
 */
package com.gartelor.android_app.games.rtc;

import javax.inject.Inject;

public final class RtcGameAIFactory {
    @Inject
    public RtcGameAIFactory() {}

    public RtcGameAI create(double spreadDouble, double spreadTriple, double spreadOuter, double spreadInner) {
        return new RtcGameAI(spreadDouble, spreadTriple, spreadOuter, spreadInner);
    }
}
