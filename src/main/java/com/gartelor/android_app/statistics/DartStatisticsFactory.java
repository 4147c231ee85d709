/*
 * Produces DartStatistics either new from a player, the game's players, points and region, or from
 * storage by document id or loaded map, the stored paths declaring NotInDatabaseException.
 */
package com.gartelor.android_app.statistics;

import java.util.List;
import java.util.Map;

public interface DartStatisticsFactory {
    DartStatistics findDartById(String docId) throws NotInDatabaseException;
    DartStatistics createDartFromData(Map<String, Object> data) throws NotInDatabaseException;
    DartStatistics createDart(GamePlayer player, List<GamePlayer> gamePlayers, int points, DartRegion region);
}
