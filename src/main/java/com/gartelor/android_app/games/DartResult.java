/*
 * Flags describing what a dart or a throw caused, combined in EnumSets.
 */
package com.gartelor.android_app.games;

public enum DartResult {
    DART_OK,
    NO_SCORE,
    THROW_INVALID,
    NEXT_PLAYER,
    LEG_OVER,
    SET_OVER,
    GAME_OVER,
    NOT_ALLOWED
}
