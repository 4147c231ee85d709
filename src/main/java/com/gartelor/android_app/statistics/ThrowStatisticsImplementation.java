/*
 * Holds one throw's statistics record (the throwing player, the players in the game, the darts
 * thrown, counters within leg, set and match, and flags for the last throw of each) and converts
 * it to and from a key-value map kept by StorageController. Records loaded from storage keep the
 * player, game-player and dart references as ids and turn them into objects through the injected
 * factories only when a getter, addDart, removeDart or serialize first needs them. Subclasses
 * supply init, which each constructor runs once; the data constructor runs it before update.
 * serialize leaves out fields at their defaults and update skips absent keys, so a stored map
 * without a key reads back as the field default.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.gartelor.android_app.database.StorageController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ThrowStatisticsImplementation implements ThrowStatistics {

    public static final String TAG = "ThrowStatistics";

    public GamePlayer Player;
    public List<GamePlayer> GamePlayers;
    /**
     * Defaults to the time of creation; update replaces it with the stored "tm" value.
     */
    public Date Timestamp = Utils.getCurrentTimeDate();
    /**
     * While pendingDartIds is set, this list is not yet current; resolveDarts replaces it.
     */
    public ArrayList<DartStatistics> Darts = new ArrayList<>();
    /**
     * A count of 0 is never written by serialize, and a missing key leaves 0 on reload.
     */
    public int throwCountLeg = 0;
    public int throwCountSet = 0;
    public int throwCountMatch = 0;
    public String gameId = null;
    public String setId = null;
    public String legId = null;
    /**
     * Defaults to true so that a stored map without "c" reads back as complete; a throw made from
     * a player starts at false.
     */
    public boolean complete = true;
    public boolean lastThrowLeg = false;
    public boolean lastThrowSet = false;
    public boolean lastThrowGame = false;
    /**
     * serialize omits "nd" when the value is 3, so a reloaded map without "nd" returns to 3.
     */
    public int numDarts = 3;
    public String _id = Utils.getDocId();
    /**
     * Set by update from "o"; while non-null, Player is not yet looked up. getPlayer and serialize
     * clear it after the lookup.
     */
    public String PlayerId;
    /**
     * Raw list from the stored map; non-null means GamePlayers has not yet been rebuilt from it.
     */
    public List<?> pendingGamePlayerIds;
    public List<?> pendingDartIds;
    public StorageController storageController;
    public DartStatisticsFactory dartStatisticsFactory;
    public GamePlayerFactory gamePlayerFactory;

    // Constructor by Id
    @SuppressWarnings("unchecked")
    public ThrowStatisticsImplementation(DartStatisticsFactory dartStatisticsFactory,
                                            GamePlayerFactory gamePlayerFactory,
                                            StorageController storageController, String id, Object initializers)
            throws NotInDatabaseException {
        // Loads the stored map for the id and hands it to the data constructor, so both paths
        // share the same init and update steps.
        this(dartStatisticsFactory, gamePlayerFactory, storageController, storageController.fetch(id), initializers);
        String.format("Constructor by id: %s", id);
    }

    // Constructor by data
    @SuppressWarnings("unchecked")
    public ThrowStatisticsImplementation(DartStatisticsFactory dartStatisticsFactory,
                                            GamePlayerFactory gamePlayerFactory,
                                            StorageController storageController, Map<String, Object> data, Object initializers)
            throws NotInDatabaseException {

        String.format("Constructor by data: %s", data);

        this.dartStatisticsFactory = dartStatisticsFactory;
        this.gamePlayerFactory = gamePlayerFactory;
        this.storageController = storageController;

        // Starts empty, so getGamePlayers returns a list even when the data has no "gp" key.
        this.GamePlayers = new ArrayList<>();

        this.init(initializers);
        // update runs after init, so stored values are applied on top of whatever init set.
        this.update(data);
    }

    // Constructor
    public ThrowStatisticsImplementation(DartStatisticsFactory dartStatisticsFactory,
                                            GamePlayerFactory gamePlayerFactory,
                                            StorageController storageController, GamePlayer player,
                                            List<GamePlayer> gamePlayers, Object initializers) {

        String.format("Constructor: %s %s", player, gamePlayers);

        this.storageController = storageController;
        this.dartStatisticsFactory = dartStatisticsFactory;
        this.gamePlayerFactory = gamePlayerFactory;

        _id = Utils.getDocId();
        Player = player;
        GamePlayers = gamePlayers;
        // A new throw starts incomplete with no darts; addDart raises numDarts, and serialize then
        // writes "c" and "nd" because both differ from their defaults.
        complete = false;
        numDarts = 0;

        this.init(initializers);
    }

    public abstract void init(Object initializers);

    /**
     * Turns pendingDartIds into DartStatistics objects once. A dart whose id is missing is left
     * out of Darts. The pending ids are cleared either way, so no retry happens.
     */
    public final void resolveDarts() {
        if (pendingDartIds != null) {
            try {
                // Any darts already in the list are dropped, so the result holds only the stored
                // ids that were found.
                Darts = new ArrayList<>();
                for (int i = 0; i < pendingDartIds.size(); i++) {
                    String dartId = (String) pendingDartIds.get(i);
                    try {
                        DartStatistics dartStatistics = dartStatisticsFactory.findDartById(dartId);
                        Darts.add(dartStatistics);
                    } catch (NotInDatabaseException e) {
                        Log.e(TAG, String.format("Could not find dart: %s", dartId), e);
                    }
                }
            } finally {
                // Runs even when a cast or lookup throws something other than
                // NotInDatabaseException, so that exception still propagates but the ids are gone.
                pendingDartIds = null;
            }
        }
    }

    @Override
    public void addDart(DartStatistics dart) {
        String.format("Adding dart: %s", dart);
        // Resolving first matters: a later resolveDarts would otherwise replace Darts and lose the
        // dart added here.
        resolveDarts();
        Darts.add(dart);
        // The counter moves separately from the list size. A loaded throw with no "nd" starts at
        // 3, so one addDart makes it 4 whatever Darts holds.
        numDarts += 1;
    }

    /**
     * Builds GamePlayers in stored order. There is no catch here, so if a lookup throws,
     * pendingGamePlayerIds stays set and the next call repeats every lookup.
     */
    public final void resolveGamePlayers() {
        if (pendingGamePlayerIds != null) {
            GamePlayers = new ArrayList<>();
            for (Object id : pendingGamePlayerIds) {
                GamePlayer p = gamePlayerFactory.findPlayerById((String) id);
                GamePlayers.add(p);
            }
            pendingGamePlayerIds = null;
        }
    }

    @Override
    public void delete() {
        try {
            // A storage failure is only logged, so the caller gets no signal that the record still
            // exists.
            storageController.delete(_id);
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Could not delete data!", e);
        }
    }

    @Override
    public List<DartStatistics> getDarts() {
        resolveDarts();
        // A read-only view of the current list. addDart and removeDart show through it, but if
        // update later sets new dart ids, the next resolve builds a new list and this view keeps
        // the old one.
        return Collections.unmodifiableList(Darts);
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public List<GamePlayer> getGamePlayers() {
        resolveGamePlayers();
        // Returns the list itself, so changes by the caller alter this record.
        return GamePlayers;
    }

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getLegId() {
        return legId;
    }

    @Override
    public int getNumDarts() {
        // Pending ids win over the resolved list, and the list wins over the counter. For example,
        // a loaded throw with two dart ids and no "nd" returns 2, not 3; a new throw with no darts
        // returns numDarts, which is 0. The pending count includes ids that may later fail to
        // resolve.
        if (pendingDartIds != null && pendingDartIds.size() > 0) {
            return pendingDartIds.size();
        } else if (Darts != null && Darts.size() > 0) {
            return Darts.size();
        } else {
            return numDarts;
        }
    }

    @Override
    public GamePlayer getPlayer() {
        // The lookup happens once; after PlayerId is cleared, the cached Player is returned.
        if (PlayerId != null) {
            Player = gamePlayerFactory.findPlayerById(PlayerId);
            PlayerId = null;
        }
        return Player;
    }

    @Override
    public String getSetId() {
        return setId;
    }

    @Override
    public int getThrowCountGame() {
        // Backed by throwCountMatch and stored under "tcg".
        return throwCountMatch;
    }

    @Override
    public int getThrowCountLeg() {
        return throwCountLeg;
    }

    @Override
    public int getThrowCountSet() {
        return throwCountSet;
    }

    @Override
    public Date getTimestamp() {
        return Timestamp;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isLastThrowGame() {
        return lastThrowGame;
    }

    @Override
    public boolean isLastThrowLeg() {
        return lastThrowLeg;
    }

    @Override
    public boolean isLastThrowSet() {
        return lastThrowSet;
    }

    @Override
    public DartStatistics removeDart() {
        resolveDarts();
        // Takes the most recently added dart. On an empty list, remove(-1) throws
        // IndexOutOfBoundsException before numDarts is touched.
        DartStatistics dart = Darts.remove(Darts.size() - 1);
        numDarts -= 1;
        return dart;
    }

    @Override
    public void save() {
        // serialize resolves every lazy reference, so saving can trigger factory lookups before
        // the write.
        storageController.save(serialize());
    }

    @Override
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public void setGameId(String id) {
        gameId = id;
    }

    @Override
    public void setLastThrowGame(boolean lastThrowGame) {
        this.lastThrowGame = lastThrowGame;
    }

    @Override
    public void setLastThrowLeg(boolean lastThrowLeg) {
        this.lastThrowLeg = lastThrowLeg;
    }

    @Override
    public void setLastThrowSet(boolean lastThrowSet) {
        this.lastThrowSet = lastThrowSet;
    }

    @Override
    public void setLegId(String id) {
        legId = id;
    }

    @Override
    public void setNumDarts(int numDarts) {
        this.numDarts = numDarts;
    }

    @Override
    public void setSetId(String id) {
        setId = id;
    }

    @Override
    public void setThrowCountGame(int countMatch) {
        throwCountMatch = countMatch;
    }

    @Override
    public void setThrowCountLeg(int countLeg) {
        throwCountLeg = countLeg;
    }

    @Override
    public void setThrowCountSet(int countSet) {
        throwCountSet = countSet;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        // Each key is optional and only present keys change fields, so a partial map patches the
        // record. Values must have the exact cast types ("tm" Long, counts Integer, flags
        // Boolean), or a ClassCastException stops the update partway through.
        String.format("update: %s", data);

        if (data.containsKey("_id")) {
            _id = (String) data.get("_id");
        }
        if (data.containsKey("o")) {
            // Only the id is stored. Player keeps its previous object until getPlayer or serialize
            // performs the lookup.
            PlayerId = (String) data.get("o"); // Player will be resolved on getPlayer
        }
        if (data.containsKey("tm")) {
            Timestamp = new Date((Long) data.get("tm"));
        }
        if (data.containsKey("gp")) {
            pendingGamePlayerIds = (List<?>) data.get("gp");
        }
        if (data.containsKey("d")) {
            // Darts is not cleared here; getNumDarts prefers these ids until resolveDarts replaces
            // the list.
            pendingDartIds = (List<?>) data.get("d");
        }
        if (data.containsKey("tcl")) {
            throwCountLeg = (Integer) data.get("tcl");
        }
        if (data.containsKey("tcs")) {
            throwCountSet = (Integer) data.get("tcs");
        }
        if (data.containsKey("tcg")) {
            throwCountMatch = (Integer) data.get("tcg");
        }
        if (data.containsKey("gid")) {
            gameId = (String) data.get("gid");
        }
        if (data.containsKey("sid")) {
            setId = (String) data.get("sid");
        }
        if (data.containsKey("lid")) {
            legId = (String) data.get("lid");
        }
        if (data.containsKey("c")) {
            complete = (Boolean) data.get("c");
        }
        if (data.containsKey("ltl")) {
            lastThrowLeg = (Boolean) data.get("ltl");
        }
        if (data.containsKey("lts")) {
            lastThrowSet = (Boolean) data.get("lts");
        }
        if (data.containsKey("ltg")) {
            lastThrowGame = (Boolean) data.get("ltg");
        }
        if (data.containsKey("nd")) {
            numDarts = (Integer) data.get("nd");
        }
    }

    @Override
    public void save(boolean wait) {
        storageController.save(serialize(), wait);
    }

    @Override
    public HashMap<String, Object> serialize() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("_id", _id);
        // Same lazy lookup as getPlayer. After it, Player must be non-null for the next line.
        if (PlayerId != null) {
            Player = gamePlayerFactory.findPlayerById(PlayerId);
            PlayerId = null;
        }
        map.put("o", Player.getId());
        resolveGamePlayers();
        ArrayList<String> playerId = new ArrayList<>();
        for (int i = 0; i < GamePlayers.size(); i++) {
            playerId.add(GamePlayers.get(i).getId());
        }
        map.put("gp", playerId);
        map.put("tm", Timestamp.getTime());
        resolveDarts();
        ArrayList<String> dartId = new ArrayList<>();
        for (int i = 0; i < Darts.size(); i++) {
            dartId.add(Darts.get(i).getId());
        }
        map.put("d", dartId);
        // Zero counts, null ids and false flags are omitted because update leaves missing keys at
        // those same defaults.
        if (throwCountLeg != 0) {
            map.put("tcl", throwCountLeg);
        }
        if (throwCountSet != 0) {
            map.put("tcs", throwCountSet);
        }
        if (throwCountMatch != 0) {
            map.put("tcg", throwCountMatch);
        }
        if (gameId != null) {
            map.put("gid", gameId);
        }
        if (setId != null) {
            map.put("sid", setId);
        }
        if (legId != null) {
            map.put("lid", legId);
        }
        // Written only when false, which matches the default of true in the field.
        if (!complete) {
            map.put("c", false);
        }
        if (lastThrowLeg) {
            map.put("ltl", true);
        }
        if (lastThrowSet) {
            map.put("lts", true);
        }
        if (lastThrowGame) {
            map.put("ltg", true);
        }
        // For example, a throw with 2 darts writes "nd": 2, while a throw with 3 darts leaves the
        // key out and reloads as the default 3.
        if (numDarts != 3) {
            map.put("nd", numDarts);
        }
        return map;
    }
}
