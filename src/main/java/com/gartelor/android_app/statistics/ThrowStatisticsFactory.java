/*
 * Declares how throws are obtained: created for one player among the game's players, rebuilt from
 * a serialized map, or looked up by id.
 */
package com.gartelor.android_app.statistics;

import java.util.List;
import java.util.Map;

public interface ThrowStatisticsFactory
{
    public ThrowStatistics createThrow(GamePlayer gamePlayer, List<GamePlayer> players);

    public ThrowStatistics createThrowFromData(Map<String, Object> serialized) throws NotInDatabaseException;

    public ThrowStatistics findThrowById(String id) throws NotInDatabaseException;
}
