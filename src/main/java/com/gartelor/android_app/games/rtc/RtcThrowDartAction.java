/*
 * Rtc-specific type for the action that records a thrown dart.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.ThrowDartAction;

public interface RtcThrowDartAction extends ThrowDartAction {
}
