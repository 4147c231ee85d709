/*
 * Declares how legs are obtained: created for players, rebuilt from a serialized map, or looked up
 * by id.
 */
package com.gartelor.android_app.statistics;

import java.util.List;
import java.util.Map;

public interface LegStatisticsFactory
{
    public LegStatistics createLeg(List<GamePlayer> gamePlayers);

    public LegStatistics createLegFromData(Map<String, Object> serialized) throws NotInDatabaseException;

    public LegStatistics findLegById(String id) throws NotInDatabaseException;
}
