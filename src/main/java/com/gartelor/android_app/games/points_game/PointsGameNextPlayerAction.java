/*
 * Points-game type for next-player actions; adds nothing to NextPlayerAction.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextPlayerAction;

public interface PointsGameNextPlayerAction extends NextPlayerAction
{
}
