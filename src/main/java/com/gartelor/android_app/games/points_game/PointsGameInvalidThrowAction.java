/*
 * Next-player action type for void points-game throws; adds no members.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextPlayerAction;

public interface PointsGameInvalidThrowAction extends NextPlayerAction {

}
