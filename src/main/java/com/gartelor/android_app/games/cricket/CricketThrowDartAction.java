/*
 * Cricket marker type for throw-dart actions; it adds nothing to ThrowDartAction.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.ThrowDartAction;

public interface CricketThrowDartAction extends ThrowDartAction {
}
