/*
 * Extends the game state with a field number and a list of region values for each player, read and
 * written by player.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;

/**
 * Represents the state of rtc games
 */
public interface RtcGameState extends GameState {
    int getFieldNumForPlayer(GamePlayer player);

    List<Integer> getRegionsInField(GamePlayer player);

    void setFieldNumForPlayer(GamePlayer player, int fieldNum);

    void setRegionsInField(GamePlayer player, List<Integer> regions);
}
