/*
 * Declares how sets are obtained: created for players, rebuilt from a serialized map, or looked up
 * by id.
 */
package com.gartelor.android_app.statistics;

import java.util.List;
import java.util.Map;

public interface SetStatisticsFactory
{
    public SetStatistics createSet(List<GamePlayer> gamePlayers);

    public SetStatistics createSetFromData(Map<String, Object> serialized) throws NotInDatabaseException;

    public SetStatistics findSetById(String id) throws NotInDatabaseException;
}
