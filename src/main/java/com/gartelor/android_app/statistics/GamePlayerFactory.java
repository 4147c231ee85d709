/*
 * Contract for getting players: build one from a stored map, look one up by id, drop an id from
 * the cache, or create one by name, optionally with four deviations.
 */
package com.gartelor.android_app.statistics;

import java.util.Map;

public interface GamePlayerFactory {
    GamePlayer createPlayerFromData(Map<String, Object> data);

    GamePlayer findPlayerById(String id);

    void removeFromCache(String id);

    GamePlayer create(String name);

    GamePlayer create(String name, double stdDevInner, double stdDevOuter, double stdDevDouble, double stdDevTriple);
}
