/*
 * Marks an entered visit total as a kind of next-player action.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextPlayerAction;

public interface PointsGameInputCompleteThrowAction extends NextPlayerAction {
}
