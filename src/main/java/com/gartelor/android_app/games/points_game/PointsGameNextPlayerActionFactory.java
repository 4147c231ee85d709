/*
 * Points-game type for next-player action factories; adds no members.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextPlayerActionFactory;

public interface PointsGameNextPlayerActionFactory extends NextPlayerActionFactory
{
}
