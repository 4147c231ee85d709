/*
 * Holds the rtc part of a game's state: for every player, a field number and a list of region
 * values, kept in two structures indexed by the player's position in the inherited players list. A
 * state is built for a new game from its settings, or through the superclass from an id or a data
 * map. serialize writes these values under the keys "fn" and "rf" beside the superclass entries.
 * update reads the same keys back after the superclass has applied the rest of the map.
 */
package com.gartelor.android_app.games.rtc;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.primitives.Ints;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.GameStateImplementation;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsData;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents the state of an Rtc game instance
 */
@AutoFactory(
        className = "RtcGameStateFactoryImplementation",
        implementing = RtcGameStateFactory.class
)
public class RtcGameStateImplementation extends GameStateImplementation implements RtcGameState {
    public static final String TAG = "RtcState";
    /**
     * Field number per player, at the same index as that player in players; init starts every slot
     * at 0.
     */
    public int[] fieldNums;
    /**
     * One region list per player, at the same index as players.
     */
    public List<List<Integer>> regionsInField;

    public RtcGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcGameStatisticsFactory statisticsFactory,
            @Provided RtcSetStatisticsFactory setStatisticsFactory,
            @Provided RtcLegStatisticsFactory legStatisticsFactory,
            @Provided StorageController storageController,
            String id
    ) throws NotInDatabaseException {
        super(gamePlayerFactory, statisticsFactory, setStatisticsFactory, legStatisticsFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    public RtcGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcGameStatisticsFactory statisticsFactory,
            @Provided RtcSetStatisticsFactory setStatisticsFactory,
            @Provided RtcLegStatisticsFactory legStatisticsFactory,
            @Provided StorageController storageController,
            Map<String, Object> data) throws NotInDatabaseException {
        super(gamePlayerFactory, statisticsFactory, setStatisticsFactory, legStatisticsFactory, storageController, data, null);
        String.format("Constructor by data: %s", data);
    }

    public RtcGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcGameStatisticsFactory statisticsFactory,
            @Provided RtcSetStatisticsFactory setStatisticsFactory,
            @Provided RtcLegStatisticsFactory legStatisticsFactory,
            @Provided StorageController storageController,
            List<GamePlayer> players,
            int legCount,
            int setCount,
            RtcGameMode gamemode,
            RtcFieldSelection fieldSelection,
            InputMethod inputMethod) {
        // The chosen mode and field selection reach the superclass inside a new
        // RtcGameStatisticsData rather than as fields of this class.
        super(
                gamePlayerFactory,
                statisticsFactory,
                setStatisticsFactory,
                legStatisticsFactory,
                storageController,
                players,
                legCount,
                setCount,
                inputMethod,
                new RtcGameStatisticsData(gamemode, fieldSelection),
                null
        );
        String.format("Constructor: %s %d %d %s %s", players, legCount, setCount, gamemode, fieldSelection);
    }

    @Override
    public int getFieldNumForPlayer(GamePlayer player) {
        // A player missing from players gives index -1, so the lookup fails with
        // ArrayIndexOutOfBoundsException.
        return fieldNums[players.indexOf(player)];
    }

    @Override
    public List<Integer> getRegionsInField(GamePlayer player) {
        // Returns the stored list itself, so changes the caller makes alter this state.
        return regionsInField.get(players.indexOf(player));
    }

    @Override
    public void init(Object additionalParameters) {
        // Sizes both structures to the player count: for three players, fieldNums becomes {0, 0,
        // 0} and regionsInField holds three empty lists.
        fieldNums = new int[players.size()];
        regionsInField = new ArrayList<>();
        for (int i=0; i<players.size(); ++i) {
            regionsInField.add(new ArrayList<>());
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> serialized = super.serialize();
        // Ints.asList gives a fixed-size list backed by the array, so later writes to fieldNums
        // show in this entry until the array is replaced.
        serialized.put("fn", Ints.asList(fieldNums));
        // Region lists are copied one by one, so the map shares no list with this state; only the
        // first players.size() entries are written.
        List<List<Integer>> rf = new ArrayList<>();
        for (int i=0; i<players.size(); ++i) {
            List<Integer> regions = new ArrayList<>();
            for (Integer region : regionsInField.get(i)) {
                regions.add(region);
            }
            rf.add(regions);
        }
        serialized.put("rf", rf);
        return serialized;
    }

    @Override
    public void setFieldNumForPlayer(GamePlayer player, int fieldNum) {
        String.format("Setting field num for player: %s %d", player, fieldNum);
        int i = players.indexOf(player);
        // Same index rule as the getters: an unknown player makes the write fail instead of adding
        // an entry.
        fieldNums[i] = fieldNum;
    }

    @Override
    public void setRegionsInField(GamePlayer player, List<Integer> regions) {
        // Stores the caller's list without copying it; an unknown player gives index -1, and set
        // throws IndexOutOfBoundsException.
        regionsInField.set(players.indexOf(player), regions);
    }

    @Override
    public String toString() {
        return String.format("<RtcState:%s>", id);
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        super.update(data);
        String.format("updateCustom: %s", data);
        // Each key is optional, and an absent key leaves the matching structure as it was. For
        // example, "fn" as [3, 7] yields fieldNums {3, 7}, sized by the list, not by players.
        if (data.containsKey("fn")) {
            List<Integer> list = (List<Integer>) data.get("fn");
            fieldNums = new int[list.size()];
            for (int i=0; i<list.size(); ++i) {
                // Each element is unboxed, so a null entry throws NullPointerException.
                fieldNums[i] = list.get(i);
            }
        }
        if (data.containsKey("rf")) {
            List<List<Integer>> regionLists = (List<List<Integer>>) data.get("rf");
            regionsInField = new ArrayList<>();
            for (int i=0; i<regionLists.size(); ++i) {
                List<Integer> regions = new ArrayList<>();
                List<?> list = regionLists.get(i);
                for (int j=0; j<list.size(); ++j) {
                    // Elements must be Integer objects; any other number type in the data fails
                    // here with ClassCastException.
                    regions.add((Integer) list.get(j));
                }
                regionsInField.add(regions);
            }
        }
    }
}
