/*
 * Holds constants that stored documents and the code must agree on: a version number, type tags
 * for the cricket, rtc and points-game records, and a document-id prefix. Renaming a value changes
 * what the code writes and looks for, so documents already saved under the old value stop
 * matching.
 */
package com.gartelor.android_app;

/**
 * This class stores all values that have to match between the database
 * and the code
 */

public class SerializationValues {
    public static final int COMMON_CURRENT_VERSION = 1;
    public static final String TYPE_PROFILE = "profile";
    public static final String TYPE_CRICKET_THROW = "cricket_throw";
    public static final String TYPE_CRICKET_DART = "cricket_dart";
    public static final String TYPE_CRICKET_LEG = "cricket_leg";
    public static final String TYPE_CRICKET_SET = "cricket_set";
    public static final String TYPE_CRICKET_GAME = "cricket_game";
    public static final String TYPE_CRICKET_GAMESTATE = "cricket_gamestate";

    public static final String TYPE_RTC_THROW = "rtc_throw";
    public static final String TYPE_RTC_DART = "rtc_dart";
    public static final String TYPE_RTC_LEG = "rtc_leg";
    public static final String TYPE_RTC_SET = "rtc_set";
    public static final String TYPE_RTC_GAME = "rtc_game";
    public static final String TYPE_RTC_GAMESTATE = "rtc_gamestate";

    /**
     * Unlike the cricket and rtc tags, the points-game tags carry no game prefix.
     */
    public static final String TYPE_POINTSGAME_GAMESTATE = "gamestate";
    public static final String TYPE_POINTSGAME_THROW = "throw";
    public static final String TYPE_POINTSGAME_DART = "dart";
    public static final String TYPE_POINTSGAME_LEG = "leg";
    public static final String TYPE_POINTSGAME_SET = "set";
    public static final String TYPE_POINTSGAME_GAME = "game";

    /**
     * OfflineAchievementManager puts this before a player id to name that player's achievement
     * document, so id "p1" gives "offline_achievements_p1".
     */
    public static final String IDPREFIX_OFFLINEACHIEVEMENTS = "offline_achievements_";
}
