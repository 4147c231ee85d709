/*
 * State contract for the points game: a running points total for each player, plus the points of
 * the throw in progress, each readable and writable.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.GamePlayer;

public interface PointsGameState extends GameState
{
    int getPointsForPlayer(GamePlayer player);
    int getCurrentThrowPoints();

    void setPointsForPlayer(GamePlayer player, int points);
    void setCurrentThrowPoints(int points);
}
