/*
 * Holds the statistics for one dart: who threw it, the other players in the game, points, board
 * region, dart counts per throw, leg, set and match, the last-dart flags, and the ids of the
 * enclosing game, set and leg. It is stored through StorageController as a flat map with short
 * keys. serialize writes that map and update reads it back; default values are left out of the
 * map, so update keeps the constructor defaults. Players are kept as raw ids until getPlayer,
 * getGamePlayers or serialize resolves them through GamePlayerFactory. Subclasses supply init,
 * which every constructor reaches after the defaults are set.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.gartelor.android_app.database.StorageController;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public abstract class DartStatisticsImplementation implements DartStatistics {

    public static final String TAG = "DartStatisticsImpl";

    public StorageController storageController;
    public GamePlayerFactory gamePlayerFactory;

    // Document id: a fresh one from Utils.getDocId, replaced by update whenever the stored data
    // carries "_id".
    public String _id;
    public GamePlayer Player;
    public List<GamePlayer> GamePlayers;
    // Raw player id read from "o"; it is non-null only until getPlayer or serialize turns it into
    // Player and clears it.
    public String PlayerId;
    // Raw "gp" list of player ids; resolveGamePlayers turns it into GamePlayers and sets it back
    // to null, so the lookup happens once per load.
    public List<?> GamePlayersData;
    public Date Timestamp;
    public int Points;
    public DartRegion Region;
    public int dartCountThrow;
    public int dartCountLeg;
    public int dartCountSet;
    // Match-level count, exposed as getDartCountGame/setDartCountGame and stored under "dcg".
    public int dartCountMatch;
    public boolean lastDartLeg;
    public boolean lastDartSet;
    public boolean lastDartGame;
    public String gameId;
    public String setId;
    public String legId;

    // Loads a record from a stored map: every field gets its default, init runs, then update
    // overwrites whichever keys data carries. Because init runs before update, init sees defaults,
    // not the stored values.
    public DartStatisticsImplementation(GamePlayerFactory gamePlayerFactory, StorageController storageController,
                                        Map<String, Object> data, Object extra) throws NotInDatabaseException {
        super();
        String.format("Constructor by data: %s", data);

        this._id = Utils.getDocId();
        this.gamePlayerFactory = gamePlayerFactory;
        this.storageController = storageController;
        this.Player = null;
        this.PlayerId = null;
        this.Timestamp = Utils.getCurrentTimeDate();
        this.Points = 0;
        this.Region = DartRegion.UNDEFINED;
        this.dartCountThrow = 0;
        this.dartCountLeg = 0;
        this.dartCountSet = 0;
        this.dartCountMatch = 0;
        this.lastDartLeg = false;
        this.lastDartSet = false;
        this.lastDartGame = false;
        this.gameId = null;
        this.setId = null;
        this.legId = null;
        this.GamePlayers = new ArrayList<>();

        // init is called from this superclass constructor, so subclass field initializers have not
        // yet run when it executes.
        this.init(extra);
        this.update(data);
    }

    // Builds a new, unsaved record. PlayerId stays null, so getPlayer returns the passed Player
    // without a factory lookup.
    public DartStatisticsImplementation(GamePlayerFactory gamePlayerFactory, StorageController storageController,
                                        GamePlayer Player, List<GamePlayer> gamePlayers, int Points, DartRegion Region, Object extra) {
        super();
        String.format("Constructor: %s %d %s", gamePlayers, Points, Region);

        this._id = Utils.getDocId();
        this.gamePlayerFactory = gamePlayerFactory;
        this.storageController = storageController;
        this.Player = Player;
        this.PlayerId = null;
        this.Timestamp = Utils.getCurrentTimeDate();
        this.Points = Points;
        this.Region = Region;
        this.dartCountThrow = 0;
        this.dartCountLeg = 0;
        this.dartCountSet = 0;
        this.dartCountMatch = 0;
        this.lastDartLeg = false;
        this.lastDartSet = false;
        this.lastDartGame = false;
        this.gameId = null;
        this.setId = null;
        this.legId = null;
        this.GamePlayers = gamePlayers;

        this.init(extra);
    }

    /**
     * Constructor by id -> fetch data and construct
     */
    public DartStatisticsImplementation(GamePlayerFactory gamePlayerFactory, StorageController storageController,
                                        String id, Object extra) throws NotInDatabaseException {
        // The fetched map goes through the data constructor, so a stored "_id" replaces the
        // freshly generated id.
        this(gamePlayerFactory, storageController, storageController.fetch(id), extra);
        String.format("Constructor by id: %s", id);
    }

    public abstract void init(Object extra);

    // Each entry must be a String id, or the cast throws ClassCastException. When GamePlayersData
    // is null (already resolved, or "gp" was never loaded), GamePlayers is left as it is.
    public final void resolveGamePlayers() {
        if (this.GamePlayersData != null) {
            this.GamePlayers = new ArrayList<>();
            for (Object o : GamePlayersData) {
                this.GamePlayers.add(gamePlayerFactory.findPlayerById((String) o));
            }
            this.GamePlayersData = null;
        }
    }

    @Override
    public void delete() {
        try {
            storageController.delete(this._id);
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Could not delete data!", e);
        }
    }

    @Override
    public int getDartCountGame() {
        return dartCountMatch;
    }

    @Override
    public int getDartCountLeg() {
        return dartCountLeg;
    }

    @Override
    public int getDartCountSet() {
        return dartCountSet;
    }

    @Override
    public int getDartCountThrow() {
        return dartCountThrow;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public List<GamePlayer> getGamePlayers() {
        this.resolveGamePlayers();
        return GamePlayers;
    }

    // Getter
    @Override
    public String getId() {
        return this._id;
    }

    @Override
    public String getLegId() {
        return legId;
    }

    @Override
    public int getModifier() {
        // DOUBLE gives 2, TRIPLE gives 3, and every other region, UNDEFINED included, gives 1.
        switch (Region) {
            case DOUBLE:
                return 2;
            case TRIPLE:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public GamePlayer getPlayer() {
        // Resolves the stored id only once; later calls return the cached Player.
        if (this.PlayerId != null) {
            this.Player = gamePlayerFactory.findPlayerById(this.PlayerId);
            this.PlayerId = null;
        }
        return this.Player;
    }

    @Override
    public int getPoints() {
        return this.Points;
    }

    @Override
    public DartRegion getRegion() {
        return this.Region;
    }

    @Override
    public String getSetId() {
        return setId;
    }

    @Override
    public Date getTimestamp() {
        return this.Timestamp;
    }

    @Override
    public boolean isLastDartGame() {
        return lastDartGame;
    }

    @Override
    public boolean isLastDartLeg() {
        return lastDartLeg;
    }

    @Override
    public boolean isLastDartSet() {
        return lastDartSet;
    }

    @Override
    public void save() {
        this.storageController.save(this.serialize());
    }

    @Override
    public void setDartCountGame(int dartCountGame) {
        this.dartCountMatch = dartCountGame;
    }

    @Override
    public void setDartCountLeg(int dartCountLeg) {
        this.dartCountLeg = dartCountLeg;
    }

    @Override
    public void setDartCountSet(int dartCountSet) {
        this.dartCountSet = dartCountSet;
    }

    @Override
    public void setDartCountThrow(int dartCountThrow) {
        this.dartCountThrow = dartCountThrow;
    }

    @Override
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void setLastDartGame(boolean lastDartGame) {
        this.lastDartGame = lastDartGame;
    }

    @Override
    public void setLastDartLeg(boolean lastDartLeg) {
        this.lastDartLeg = lastDartLeg;
    }

    @Override
    public void setLastDartSet(boolean lastDartSet) {
        this.lastDartSet = lastDartSet;
    }

    @Override
    public void setLegId(String legId) {
        this.legId = legId;
    }

    @Override
    public void setRegion(DartRegion region) {
        this.Region = region;
    }

    @Override
    public void setSetId(String setId) {
        this.setId = setId;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        String.format("update: %s", data);
        String.format("data %s (%s)", data.get("p"), "p");

        if (data.containsKey("_id")) {
            this._id = (String) data.get("_id");
        }
        if (data.containsKey("o")) this.PlayerId = (String) data.get("o");
        if (data.containsKey("gp")) this.GamePlayersData = (List<?>) data.get("gp");
        if (data.containsKey("tm"))
            this.Timestamp = new Date((long) data.get("tm"));
        if (data.containsKey("p"))
            this.Points = (int) data.get("p");
        // Region round-trips as the toString form that serialize writes, parsed back by
        // DartRegion.createFromString.
        if (data.containsKey("r"))
            this.Region = DartRegion.createFromString((String) data.get("r"));
        if (data.containsKey("dcl"))
            this.dartCountLeg = (int) data.get("dcl");
        if (data.containsKey("dcs"))
            this.dartCountSet = (int) data.get("dcs");
        if (data.containsKey("dcg"))
            this.dartCountMatch = (int) data.get("dcg");
        if (data.containsKey("ldl"))
            this.lastDartLeg = (boolean) data.get("ldl");
        if (data.containsKey("lds"))
            this.lastDartSet = (boolean) data.get("lds");
        if (data.containsKey("ldg"))
            this.lastDartGame = (boolean) data.get("ldg");
        if (data.containsKey("dct"))
            this.dartCountThrow = (int) data.get("dct");
        if (data.containsKey("gid"))
            this.gameId = (String) data.get("gid");
        if (data.containsKey("sid"))
            this.setId = (String) data.get("sid");
        if (data.containsKey("lid"))
            this.legId = (String) data.get("lid");
    }

    @Override
    public void save(boolean sync) {
        this.storageController.save(this.serialize(), sync);
    }

    @Override
    public HashMap<String, Object> serialize() {
        HashMap<String, Object> mutableDict = new HashMap<>();

        mutableDict.put("_id", this._id);
        // Resolves Player the same way getPlayer does before its id is read.
        if (this.PlayerId !=  null) {
            this.Player = gamePlayerFactory.findPlayerById(this.PlayerId);
            this.PlayerId = null;
        }
        mutableDict.put("o", this.Player.getId());
        // Makes GamePlayers hold player objects, not raw ids, so each one can supply getId.
        this.resolveGamePlayers();
        {
            ArrayList<String> gps = new ArrayList<>();
            for(int i = 0; i < GamePlayers.size(); i++) {
                gps.add(GamePlayers.get(i).getId());
            }
            mutableDict.put("gp", gps);
        }
        // Always written, as epoch milliseconds, matching the Long that update expects.
        mutableDict.put("tm", this.Timestamp.getTime());
        // Zero, UNDEFINED, false and null values are left out, and update then keeps the
        // constructor defaults. Example: a record with Points 0 and no region, counts, flags or
        // ids serializes to just _id, o, gp and tm.
        if (this.Points != 0) mutableDict.put("p", this.Points);
        if (this.Region != DartRegion.UNDEFINED) mutableDict.put("r", this.Region.toString());
        if (this.dartCountThrow != 0) mutableDict.put("dct", this.dartCountThrow);
        if (this.dartCountLeg != 0) mutableDict.put("dcl", this.dartCountLeg);
        if (this.dartCountSet != 0) mutableDict.put("dcs", this.dartCountSet);
        if (this.dartCountMatch != 0) mutableDict.put("dcg", this.dartCountMatch);
        if (this.lastDartLeg) mutableDict.put("ldl", true);
        if (this.lastDartSet) mutableDict.put("lds", true);
        if (this.lastDartGame) mutableDict.put("ldg", true);
        if (this.gameId != null) mutableDict.put("gid", this.gameId);
        if (this.setId != null) mutableDict.put("sid", this.setId);
        if (this.legId != null) mutableDict.put("lid", this.legId);

        return mutableDict;
    }
}
