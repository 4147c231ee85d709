/*
 * Rtc-specific factory type for building the next-player action.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.NextPlayerActionFactory;

public interface RtcNextPlayerActionFactory extends NextPlayerActionFactory {
}
