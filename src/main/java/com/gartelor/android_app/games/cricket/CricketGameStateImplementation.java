/*
 * Holds the cricket part of a match state on top of GameStateImplementation: points per player,
 * each player's hits on each chosen field, and which fields are closed. Players are stored by
 * their index in the inherited players list, so every per-player accessor first maps a GamePlayer
 * through indexOf. serialize and update are the write and read halves of persistence, using the
 * keys "pp", "fhc" and "fs" alongside the inherited entries.
 */
package com.gartelor.android_app.games.cricket;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.primitives.Ints;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.GameStateImplementation;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsData;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(
        className = "CricketGameStateFactoryImplementation",
        implementing = CricketGameStateFactory.class
)
public class CricketGameStateImplementation extends GameStateImplementation implements CricketGameState {

    public static final String TAG = "CricketState";

    /**
     * Ordered like players, so an unknown player gives indexOf -1 and an
     * ArrayIndexOutOfBoundsException. None of these three fields has an initializer. That matters
     * because Java runs initializers only after super(...) returns, so an initializer would
     * replace anything init stored while the superclass constructor ran.
     */
    public int[] pointsPerPlayer;

    /**
     * The outer key is the player index and the inner array maps field number to hit count. For
     * example, {0: {20: 3}} means the first player has hit 20 three times.
     */
    public SparseArray<SparseIntArray> fieldHitCounts;

    /**
     * Keyed by field number. SparseBooleanArray.get returns false for a field that was never put,
     * so such a field reads as not closed.
     */
    public SparseBooleanArray fieldClosed;

    /**
     * The id and map constructors add no cricket setup of their own; update is the only code here
     * that reads cricket values back from a map.
     */
    public CricketGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided CricketGameStatisticsFactory cricketGameStatisticsFactory,
            @Provided CricketSetStatisticsFactory cricketSetStatisticsFactory,
            @Provided CricketLegStatisticsFactory cricketLegStatisticsFactory,
            @Provided StorageController storageController,
            String id) throws NotInDatabaseException {
        super(
                gamePlayerFactory,
                cricketGameStatisticsFactory,
                cricketSetStatisticsFactory,
                cricketLegStatisticsFactory,
                storageController,
                id,
                null);
        String.format("Constructor by id: %s", id);
    }

    public CricketGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided CricketGameStatisticsFactory cricketGameStatisticsFactory,
            @Provided CricketSetStatisticsFactory cricketSetStatisticsFactory,
            @Provided CricketLegStatisticsFactory cricketLegStatisticsFactory,
            @Provided StorageController storageController,
            Map<String, Object> data) throws NotInDatabaseException {
        super(
                gamePlayerFactory,
                cricketGameStatisticsFactory,
                cricketSetStatisticsFactory,
                cricketLegStatisticsFactory,
                storageController,
                data,
                null);
        String.format("Constructor by data: %s", data);
    }

    /**
     * The field list and mode go to the superclass inside a CricketGameStatisticsData, and
     * serialize later iterates the fields that the game statistics report.
     */
    public CricketGameStateImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided CricketGameStatisticsFactory cricketGameStatisticsFactory,
            @Provided CricketSetStatisticsFactory cricketSetStatisticsFactory,
            @Provided CricketLegStatisticsFactory cricketLegStatisticsFactory,
            @Provided StorageController storageController,
            List<GamePlayer> players,
            int sets,
            int legs,
            List<Integer> fields,
            CricketGameMode mode,
            InputMethod inputMethod) {
        super(
                gamePlayerFactory,
                cricketGameStatisticsFactory,
                cricketSetStatisticsFactory,
                cricketLegStatisticsFactory,
                storageController,
                players,
                sets,
                legs,
                inputMethod,
                new CricketGameStatisticsData(fields, mode),
                null);
        String.format("Constructor: %s %d %d %s %s", players, sets, legs, fields, mode);
        // This body writes into fieldHitCounts and fieldClosed without creating them, so init must
        // already have built them while super(...) ran. For example, two players and fields [15,
        // 20] give pointsPerPlayer [0, 0], hit counts {0: {15: 0, 20: 0}, 1: {15: 0, 20: 0}} and
        // closed flags {15: false, 20: false}.
        this.pointsPerPlayer = new int[players.size()];
        for (int playerIndex = 0; playerIndex < players.size(); playerIndex++) {
            SparseIntArray fieldHitCountsInLeg = new SparseIntArray();
            for (Integer field : fields) {
                fieldHitCountsInLeg.put(field, 0);
            }
            this.fieldHitCounts.put(playerIndex, fieldHitCountsInLeg);
        }
        for (Integer field : fields) {
            this.fieldClosed.put(field, false);
        }
    }

    @Override
    public int getFieldHitCount(GamePlayer player, int field) {
        // For a player not in players, SparseArray.get returns null and this throws. A field
        // missing from a player's array reads as 0 hits.
        return this.fieldHitCounts.get(this.players.indexOf(player)).get(field);
    }

    @Override
    public boolean getFieldIsClosed(int field) {
        return this.fieldClosed.get(field);
    }

    @Override
    public int getPointsForPlayer(GamePlayer player) {
        return this.pointsPerPlayer[this.players.indexOf(player)];
    }

    @Override
    public void init(Object data) {
        this.pointsPerPlayer = new int[this.players.size()];
        this.fieldHitCounts = new SparseArray<>();
        this.fieldClosed = new SparseBooleanArray();
    }

    @Override
    public Map<String, Object> serialize() {
        // Writes "fhc" as player index to field to hits and "fs" as field to closed flag, covering
        // only the fields the game statistics report. Values set for any other field number are
        // therefore dropped. update expects these keys back as decimal strings and parses them
        // with Integer.valueOf.
        Map<String, Object> result = super.serialize();

        // Ints.asList returns a list backed by the array, so later setPointsForPlayer calls also
        // change this map entry until update or init replaces the array.
        result.put("pp", Ints.asList(pointsPerPlayer));
        result.put("type", "cricket_gamestate");

        Map<Integer, Map<Integer, Integer>> fieldHitCounts = new HashMap<>();
        for (int i = 0; i < this.players.size(); i++) {
            Map<Integer, Integer> hitCountsForPlayer = new HashMap<>();
            for (Integer field : ((CricketGameStatistics) this.getGameStatistics()).getFields()) {
                hitCountsForPlayer.put(field, this.fieldHitCounts.get(i).get(field));
            }
            fieldHitCounts.put(i, hitCountsForPlayer);
        }
        result.put("fhc", fieldHitCounts);

        Map<Integer, Boolean> fieldClosed = new HashMap<>();
        for (Integer field : ((CricketGameStatistics) this.getGameStatistics()).getFields()) {
            fieldClosed.put(field, this.fieldClosed.get(field));
        }
        result.put("fs", fieldClosed);

        return result;
    }

    @Override
    public void setFieldHitCount(GamePlayer player, int field, int hits) {
        // Overwrites a single count. A new field number is simply added, while a player not in
        // players makes SparseArray.get return null and this throws.
        this.fieldHitCounts.get(this.players.indexOf(player)).put(field, hits);
    }

    @Override
    public void setFieldIsClosed(int field, boolean isClosed) {
        // Any field number can be set, including one outside the game's fields, but serialize will
        // not write such an entry.
        this.fieldClosed.put(field, isClosed);
    }

    @Override
    public void setPointsForPlayer(GamePlayer player, int points) {
        String.format("Setting points for player: %s %d", player, points);
        this.pointsPerPlayer[this.players.indexOf(player)] = points;
    }

    @Override
    public String toString() {
        return String.format("<CricketState:%s>", this.id);
    }

    /**
     * Applies the superclass update first, then rebuilds each cricket structure whose key is
     * present, leaving the others as they were. For example, {"fhc": {"1": {"20": 2}}} leaves only
     * the second player's array, holding 20 → 2, and drops every other player's counts.
     */
    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        super.update(data);

        String.format("updateCustom: %s", data);

        if (data.containsKey("pp")) {
            //noinspection unchecked
            List<Integer> pointsPerPlayerList = (List<Integer>) data.get("pp");
            // The array is sized from the stored list rather than from players, so its length
            // follows whatever was saved.
            this.pointsPerPlayer = new int[pointsPerPlayerList.size()];
            for (int i = 0; i < pointsPerPlayerList.size(); i++) {
                this.pointsPerPlayer[i] = pointsPerPlayerList.get(i);
            }
        }
        if (data.containsKey("fhc")) {
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Integer>> fieldHitCountsMap = (Map<String, Map<String, Integer>>) data.get("fhc");
            this.fieldHitCounts = new SparseArray<>();
            for (Map.Entry<String, Map<String, Integer>> playerEntry : fieldHitCountsMap.entrySet()) {
                Map<String, Integer> fieldCountsForPlayerMap = playerEntry.getValue();
                SparseIntArray fieldCountsForPlayerSparseArray = new SparseIntArray();
                for (Map.Entry<String, Integer> fieldEntry : fieldCountsForPlayerMap.entrySet()) {
                    fieldCountsForPlayerSparseArray.put(Integer.valueOf(fieldEntry.getKey()), fieldEntry.getValue());
                }
                this.fieldHitCounts.put(Integer.valueOf(playerEntry.getKey()), fieldCountsForPlayerSparseArray);
            }
        }
        if (data.containsKey("fs")) {
            Map<String, Boolean> fieldsClosedMap = (Map<String, Boolean>) data.get("fs");
            this.fieldClosed = new SparseBooleanArray();
            for (Map.Entry<String, Boolean> fieldEntry : fieldsClosedMap.entrySet()) {
                this.fieldClosed.put(Integer.valueOf(fieldEntry.getKey()), fieldEntry.getValue());
            }
        }
    }
}
