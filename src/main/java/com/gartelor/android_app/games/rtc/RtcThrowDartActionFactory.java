/*
 * Rtc-specific factory type for building the throw-dart action.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.ThrowDartActionFactory;

public interface RtcThrowDartActionFactory extends ThrowDartActionFactory {
}
