/*
 * Rtc-specific type for the action that advances play to the next leg.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.NextLegAction;

public interface RtcNextLegAction extends NextLegAction {

}
