/*
 * Game statistics for cricket that also carry the per-player cricket counters, the game's field
 * list and its mode.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.statistics.GameStatistics;

import java.util.List;

public interface CricketGameStatistics extends GameStatistics,CricketCommonStatistics {
    List<Integer> getFields();
    CricketGameMode getGameMode();
}
