/*
 * Points-game type for next-leg actions; adds nothing to NextLegAction.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.NextLegAction;

public interface PointsGameNextLegAction extends NextLegAction {
}
