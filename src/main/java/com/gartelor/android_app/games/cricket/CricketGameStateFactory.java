/*
 * Builds cricket states in three ways: reload one by id, start a fresh one from match settings, or
 * rebuild one from a serialized map. Only the id and map paths declare NotInDatabaseException.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

public interface CricketGameStateFactory {
    CricketGameState findCricketById(String id) throws NotInDatabaseException;

    CricketGameState createCricket(
            List<GamePlayer> players,
            int sets,
            int legs,
            List<Integer> fields,
            CricketGameMode mode,
            InputMethod inputMethod);

    CricketGameState createCricketFromData(Map<String, Object> data) throws NotInDatabaseException;
}
