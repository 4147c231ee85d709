/*
 * Builds rtc game states in three ways: a new game from its settings, a game rebuilt from a data
 * map, or a stored game found by id. The last two may throw NotInDatabaseException.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

/**
 * This class handles the creation of rtc game states
 */
public interface RtcGameStateFactory {
    RtcGameState createRtc(List<GamePlayer> players,
                   int legCount,
                   int setCount,
                   RtcGameMode gamemode,
                   RtcFieldSelection fieldSelection,
                   InputMethod inputMethod);
    RtcGameState createRtcFromData(Map<String, Object> data) throws NotInDatabaseException;
    RtcGameState findRtcById(String id) throws NotInDatabaseException;
}
