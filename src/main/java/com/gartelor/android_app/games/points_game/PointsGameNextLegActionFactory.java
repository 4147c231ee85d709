/*
 * Points-game type for next-leg action factories; adds no members.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextLegActionFactory;

public interface PointsGameNextLegActionFactory extends NextLegActionFactory
{
}
