/*
 * Points-game marker for a dart throw action, adding nothing to ThrowDartAction.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.ThrowDartAction;

public interface PointsGameThrowDartAction extends ThrowDartAction {
}
