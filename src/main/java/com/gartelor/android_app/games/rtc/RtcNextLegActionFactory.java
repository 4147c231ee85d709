/*
 * Rtc-specific factory type for building the next-leg action.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.NextLegActionFactory;

public interface RtcNextLegActionFactory extends NextLegActionFactory {
}
