/*
 * Per-player cricket counters (marks, hitting darts and scored points), read and written by
 * GamePlayer and storable as a map.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.MapSerializable;

public interface CricketCommonStatistics extends MapSerializable {
    int getPlayerHittingDarts(GamePlayer player);
    int getPlayerMarks(GamePlayer player);
    int getScoredPoints(GamePlayer player);
    void setPlayerHittingDarts(GamePlayer player, int darts);
    void setPlayerMarks(GamePlayer player, int marks);
    void setScoredPoints(GamePlayer player, int points);
}
