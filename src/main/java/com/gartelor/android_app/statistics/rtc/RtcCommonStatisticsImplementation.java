/*
 * Base for common RTC statistics, with one constructor that loads from a map and one that creates
 * for a list of players. The map constructor runs update(data) during construction, and
 * serialize() starts from an empty HashMap. A subclass that overrides update therefore sees it
 * called from this constructor, before the subclass's own field initialisers have run.
 */
package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcCommonStatisticsImplementation {
    // constructors
    // from data
    public RtcCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory, Map<String, Object> data) throws NotInDatabaseException {
        super();
        String.format("Constructor from data: %s", data);
        this.update(data);
    } // constructors from data

    // new (create)
    public RtcCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory, List<GamePlayer> players) {
        super();
        String.format("Constructor: %s", players);
    }

    public Map<String, Object> serialize() {
        Map<String, Object> data = new HashMap<>();
        return data;
    }

    public void update(Map<String, Object> data) throws NotInDatabaseException {
    }

} // class
