/*
 * Defines the cricket view of a game state: each player's hit count on each numbered field, one
 * closed flag per field, and a points total per player, each with a getter and a setter.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.GamePlayer;

public interface CricketGameState extends GameState {
    int getFieldHitCount(GamePlayer player, int field);

    boolean getFieldIsClosed(int field);

    int getPointsForPlayer(GamePlayer player);

    void setFieldHitCount(GamePlayer player, int field, int hits);

    void setFieldIsClosed(int field, boolean isClosed);

    void setPointsForPlayer(GamePlayer player, int points);
}
