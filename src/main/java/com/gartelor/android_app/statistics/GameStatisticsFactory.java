/*
 * Builds GameStatistics three ways: new from players, set and leg counts, an input method and a
 * useHitCollection object; from a stored map; or by id, where lookup may throw
 * NotInDatabaseException.
 */
package com.gartelor.android_app.statistics;

import com.gartelor.android_app.games.InputMethod;

import java.util.List;
import java.util.Map;

public interface GameStatisticsFactory {
    GameStatistics createGame(List<GamePlayer> gamePlayers, int numSets, int numLegs, InputMethod inputMethod, Object useHitCollection);

    GameStatistics createGameFromData(Map<String, Object> data) throws NotInDatabaseException;

    GameStatistics findGameById(String id) throws NotInDatabaseException;
}
