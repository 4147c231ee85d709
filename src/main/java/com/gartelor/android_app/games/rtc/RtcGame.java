/*
 * Marks a DartsGame as the Rtc variant; it adds no members.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.DartsGame;

public interface RtcGame extends DartsGame {
}
