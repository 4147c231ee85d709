/*
 * Statistics a gatherer can be asked to compute; CommonStatsGatherer checks POINTS_HISTOGRAM,
 * WON_LEGS, WON_SETS and WON_GAMES in its stats set before updating those totals.
 */
package com.gartelor.android_app.calculators;

public enum StatType {

    POINTS_HISTOGRAM,
    THROWN_DARTS,
    WON_LEGS,
    WON_SETS,
    WON_GAMES,

    //Points Stats
    POINTS_GAME_THROW_AVERAGE_HISTORY,
    POINTS_GAME_PER_DART_AVERAGE,
    POINTS_GAME_SCORED_POINTS,
    POINTS_GAME_INVALID_DARTS,
    POINTS_GAME_THROW_SUM_POINTS_HISTORY,
    POINTS_GAME_BURNDOWN,

    //Cricket Stats
    CRICKET_THROW_NUM_HITS_HISTORY,
    CRICKET_THROW_AVERAGE_HISTORY,
    CRICKET_PER_DART_HITS,


    //RTC Stats

    RTC_THROW_NUM_HITS_HISTORY,
    RTC_THROW_AVERAGE_HISTORY,
    RTC_PER_DART_HITS
}
