/*
 * Rtc-specific type for the action that passes the turn to the next player.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.NextPlayerAction;

public interface RtcNextPlayerAction extends NextPlayerAction {
}
