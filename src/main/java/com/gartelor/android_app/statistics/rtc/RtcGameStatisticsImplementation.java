/*
 * Statistics for a whole RTC game. On top of the shared game statistics it keeps the game mode,
 * the field selection, the list of target fields derived from that selection, and an
 * RtcCommonStatisticsImplementation with the RTC figures that legs also keep. A new game is built
 * from a player list plus an RtcGameStatisticsData, and a stored one from a map. serialize writes
 * gm and fs next to the base data and the common figures. update reads gm and fs back, rebuilds
 * fields and forwards the map to the common statistics. fields must be rebuilt through initFields
 * whenever fieldSelection changes.
 */
package com.gartelor.android_app.statistics.rtc;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.GameStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implementation for the RTC game statistics.
 */
@AutoFactory(className = "RtcGameStatisticsFactoryImplementation", implementing = RtcGameStatisticsFactory.class)
public class RtcGameStatisticsImplementation extends GameStatisticsImplementation implements RtcGameStatistics {
    public static final String TAG = "RtcGameStatistics";

    public RtcGameMode gameMode;

    public RtcFieldSelection fieldSelection;
    /**
     * Derived from fieldSelection by initFields; it stays null until that runs with a known
     * selection.
     */
    public List<Integer> fields;

    public RtcCommonStatisticsImplementation commonStatistics;

    public RtcGameStatisticsImplementation(
            @Provided StorageController storageController,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcSetStatisticsFactory rtcSetStatisticsFactory,
            List<GamePlayer> playerList,
            int setCount,
            int roundsPerSet,
            InputMethod inputMethod,
            Object statisticsData) {
        // The superclass receives null as its last argument; the RTC data is read below instead.
        super(
                storageController,
                gamePlayerFactory,
                rtcSetStatisticsFactory,
                playerList,
                setCount,
                roundsPerSet,
                inputMethod,
                null);
        String.format("Constructor: %s", playerList);
        commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, playerList);
        // Throws ClassCastException unless the caller passes an RtcGameStatisticsData; a null gets
        // past the cast and fails on the next line.
        RtcGameStatisticsData rtcStatisticsData = (RtcGameStatisticsData) statisticsData;
        gameMode = rtcStatisticsData.gameMode;
        fieldSelection = rtcStatisticsData.fieldSelection;
        // Must run after fieldSelection is set, since initFields switches on it.
        initFields();
    }

    public RtcGameStatisticsImplementation(
            @Provided StorageController storageController,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcSetStatisticsFactory rtcSetStatisticsFactory,
            Map<String, Object> data) throws NotInDatabaseException {
        super(
                storageController,
                gamePlayerFactory,
                rtcSetStatisticsFactory,
                data,
                data);
        String.format("Constructor by data: %s", data);
        // This constructor sets neither gameMode, fieldSelection nor fields itself; within this
        // class only update reads them, from the gm and fs keys. commonStatistics is assigned
        // after super returns, so it replaces any value set during super.
        commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, data);
    }

    // Builds the order of the target fields from the field selection's position
    public final void initFields() {
        // Switches on the ordinal, so reordering the RtcFieldSelection constants changes which
        // list each selection gets, and a null fieldSelection throws NullPointerException.
        // Arrays.asList gives a fixed-size list, so callers of getFields cannot add or remove
        // entries.
        switch (fieldSelection.ordinal()) {
            case 0:
                // Each even ordinal gives 20 fields, and the next odd ordinal gives the same order
                // with 25 appended. For example, ordinal 1 has 21 entries, ending 20, 25.
                fields = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);
                break;
            case 1:
                fields = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25);
                break;
            case 2:
                fields = Arrays.asList(20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
                break;
            case 3:
                fields = Arrays.asList(20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 25);
                break;
            case 4:
                // A fixed order. Case 6 is 20 followed by the remaining 19 entries of this list in
                // reverse (5, 12, 9 ... 18, 1).
                fields = Arrays.asList(20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5);
                break;
            case 5:
                fields = Arrays.asList(20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5, 25);
                break;
            case 6:
                fields = Arrays.asList(20, 5, 12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10, 6, 13, 4, 18, 1);
                break;
            case 7:
                fields = Arrays.asList(20, 5, 12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10, 6, 13, 4, 18, 1, 25);
                break;
            // Unknown ordinals leave fields as it was, which is null for a game that never matched
            // a case.
            default:
                break;
        }
    }

    @Override
    public void init(Object data) {
        // The base init runs first, so a failed load of the common statistics still leaves the
        // base state in place.
        super.init(data);
        // data must be an InitDataWrapper or this throws ClassCastException. A null obj leaves
        // commonStatistics unchanged.
        Object object = ((InitDataWrapper) data).obj;
        if (object != null) {
            Map<String, Object> map = (Map<String, Object>) object;
            try {
                commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, map);
            } catch (NotInDatabaseException e) {
                // ignore --> default init() already done
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> data = super.serialize();
        // Overwrites any type key from the base map. The common statistics are merged last, so
        // their keys win on a clash. gameMode and fieldSelection must be set, or toString throws
        // NullPointerException.
        data.put("type", "rtc_game");
        data.put("gm", gameMode.toString());
        data.put("fs", fieldSelection.toString());
        data.putAll(commonStatistics.serialize());
        return data;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        super.update(data);
        // A missing gm or fs key keeps the current value, so a partial map changes only what it
        // carries.
        if (data.containsKey("gm")) {
            gameMode = RtcGameMode.createFromString((String) data.get("gm"));
        }
        if (data.containsKey("fs")) {
            fieldSelection = RtcFieldSelection.createFromString((String) data.get("fs"));
        }
        // Reruns even when fs is absent, so fields always matches the current fieldSelection.
        initFields();
        commonStatistics.update(data);
    }

    @Override
    public RtcFieldSelection getFieldSelection() {
        return fieldSelection;
    }

    @Override
    public List<Integer> getFields() {
        // Returns the stored fixed-size list itself, not a copy.
        return fields;
    }

    @Override
    public RtcGameMode getGameMode() {
        return gameMode;
    }
}
