/*
 * Pairs a cricket game's field list with its game mode; the constructor stores both references as
 * given, without copying.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.games.cricket.CricketGameMode;

import java.util.List;

public class CricketGameStatisticsData {
    public List<Integer> fields;
    public CricketGameMode gameMode;

    public CricketGameStatisticsData(List<Integer> fields, CricketGameMode gameMode) {
        this.fields = fields;
        this.gameMode = gameMode;
    }
}
