/*
 * Holds the data that game statistics share and maps it to and from a storage document. The data
 * constructors fetch or take a document map, set defaults, call the subclass's init and then
 * update, which copies only the keys present. Players loaded from a document arrive as an id list
 * and are resolved to GamePlayer objects lazily by setupPlayers, which each player-based accessor
 * and serialize call first. save serializes to a map and hands it to the StorageController.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.google.common.primitives.Ints;
import com.gartelor.android_app.database.StorageController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CommonStatisticsImplementation implements CommonStatistics {
    public final static String TAG = "CommonStatistics";

    /**
     * Document id: new objects get a fresh one from Utils.getDocId, and loaded ones take _id from
     * the data.
     */
    public String id;
    /**
     * Stored version read from v; it decides the starting-player default in update, while
     * serialize always writes 1.
     */
    public int version;
    public Date timestamp;
    public List<GamePlayer> players;
    /**
     * Player ids from a loaded document, kept until setupPlayers resolves them into players and
     * sets this to null.
     */
    public List<?> playersData;
    /**
     * Indexed by the player's position in players, so both count arrays must stay aligned with
     * that list.
     */
    public int[] thrownDarts;
    public int[] playerThrows;
    public String gameId;
    public String dartBoardId;
    public String dartSetId;
    public int startingPlayer;
    /**
     * Index into players, or -1 while there is no winner.
     */
    public int winner;

    public StorageController storageController;
    public GamePlayerFactory gamePlayerFactory;

    public CommonStatisticsImplementation(StorageController storageController, GamePlayerFactory gamePlayerFactory,
                                   String id, Object constructorInitData) throws NotInDatabaseException {
        // Loads the stored map by id and continues as the map constructor.
        this(storageController, gamePlayerFactory, storageController.fetch(id), constructorInitData);
        String.format("Constructor by id: %s", id);
    }

    public CommonStatisticsImplementation(StorageController storageController, GamePlayerFactory gamePlayerFactory,
                                   Map<String, Object> data, Object constructorInitData) throws NotInDatabaseException {
        String.format("Constructor by data: %s", data);
        // Defaults come first, then init, then update, so any key in the document overwrites them;
        // thrownDarts and playerThrows stay unallocated unless the data has td and pt.
        this.id = Utils.getDocId();
        this.timestamp = Utils.getCurrentTimeDate();
        this.gameId = null;
        this.startingPlayer = 0;
        this.winner = -1;
        this.version = 0;

        this.storageController = storageController;
        this.gamePlayerFactory = gamePlayerFactory;
        this.players = new ArrayList<>();

        init(constructorInitData);
        update(data);
    }

    public CommonStatisticsImplementation(StorageController storageController, GamePlayerFactory gamePlayerFactory,
                                          List<GamePlayer> players, Object constructorInitData) {
        String.format("Constructor: %s", players);
        this.id = Utils.getDocId();
        this.timestamp = Utils.getCurrentTimeDate();
        this.gameId = null;
        this.startingPlayer = 0;
        this.winner = -1;
        this.version = 0;

        this.storageController = storageController;
        this.gamePlayerFactory = gamePlayerFactory;
        this.players = players;
        // Both count arrays start at zero with one slot per player, in list order.
        this.thrownDarts = new int[players.size()];
        this.playerThrows = new int[players.size()];

        init(constructorInitData);
    }

    /**
     * Subclass setup, called by each constructor after the shared defaults; in the map constructor
     * it runs before update applies the stored data.
     */
    public abstract void init(Object constructorInitData);

    @Override
    public void delete() {
        // Storage errors are logged and not rethrown.
        try {
            storageController.delete(id);
        } catch (CouchbaseLiteException ex) {
            Log.e(TAG, "Caught exception: ", ex);
        }
    }

    @Override
    public String getDartBoardId() { return dartBoardId; }

    @Override
    public void setDartBoardId(String bid) { dartBoardId = bid; }

    @Override
    public String getDartSetId() { return dartSetId; }

    @Override
    public void setDartSetId(String dartsetid) { dartSetId = dartsetid; }

    @Override
    public String getGameId() { return gameId; }

    @Override
    public void setGameId(String gid) { this.gameId = gid; }

    @Override
    public String getId() { return id; }

    @Override
    public Date getTimestamp() { return timestamp; }

    @Override
    public List<GamePlayer> getPlayers() {
        // Resolves pending ids first, then returns a read-only view, so callers cannot add or
        // remove players and break the index alignment with the count arrays.
        setupPlayers();
        return Collections.unmodifiableList(this.players);
    }

    @Override
    public int getStartingPlayer() { return startingPlayer; }

    @Override
    public void setStartingPlayer(int playerIdx) { this.startingPlayer = playerIdx; }

    @Override
    public int getThrownDarts(GamePlayer player) {
        setupPlayers();
        // A player not in the list gives indexOf -1, which makes the array access throw
        // ArrayIndexOutOfBoundsException.
        return thrownDarts[players.indexOf(player)];
    }

    @Override
    public void setThrownDarts(GamePlayer player, int number) {
        setupPlayers();
        thrownDarts[players.indexOf(player)] = number;
    }

    @Override
    public int getPlayerThrows(GamePlayer player) {
        setupPlayers();
        return playerThrows[players.indexOf(player)];
    }

    @Override
    public void setPlayerThrows(GamePlayer player, int number) {
        setupPlayers();
        playerThrows[players.indexOf(player)] = number;
    }

    @Override
    public int getWinner() { return winner; }

    @Override
    public void setWinner(GamePlayer player) {
        setupPlayers();
        // A player not in the list stores -1, the same value as no winner.
        winner = players.indexOf(player);
    }

    @Override
    public void save(boolean withNotification) {
        final Map<String, Object> data = serialize();
        storageController.save(data, withNotification);
    }

    @Override
    public void save() {
        final Map<String, Object> data = serialize();
        storageController.save(data);
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        String.format("update: %s", data);

        // Each field changes only when its key is present, so a partial map updates just those
        // fields.
        if (data.containsKey("_id")) { this.id = (String) data.get("_id"); }
        if (data.containsKey("v")) { this.version = (Integer) data.get("v"); }
        // Timestamps are stored as epoch milliseconds in a Long.
        if (data.containsKey("tm")) { this.timestamp = new Date(((Long) data.get("tm")).longValue()); }
        if (data.containsKey("gp")) { this.playersData = ((List<?>) data.get("gp")); }
        if (data.containsKey("gid")) { this.gameId = (String) data.get("gid"); }
        if (data.containsKey("bid")) { this.dartBoardId = (String) data.get("bid"); }
        if (data.containsKey("dsid")) { this.dartSetId = (String) data.get("dsid"); }
        // serialize writes v as 1 and omits st when startingPlayer is 0, and v is read above, so a
        // version 1 document without st keeps the 0 default, while a version 0 one without st gets
        // -1.
        if (data.containsKey("st")) { this.startingPlayer = (Integer) data.get("st"); }
        else if(this.version == 0) { this.startingPlayer = -1; }
        if (data.containsKey("w")) { this.winner = (Integer) data.get("w"); }
        if (data.containsKey("td")) {
            final List<?> turnThrownDarts = (List<?>) data.get("td");
            // The array is rebuilt to the stored length, unboxing each Integer entry.
            this.thrownDarts = new int[turnThrownDarts.size()];
            for(int i=0; i<turnThrownDarts.size(); i++) {
                final int thrownDart = (Integer) turnThrownDarts.get(i);
                this.thrownDarts[i] = thrownDart;
            }
        }

        if (data.containsKey("pt")) {
            final List<?> pt = (List<?>) data.get("pt");
            this.playerThrows = new int[pt.size()];
            for(int i=0; i<pt.size(); i++) {
                final int throwNum = (Integer) pt.get(i);
                this.playerThrows[i] = throwNum;
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        final Map<String, Object> data = new HashMap<>();
        data.put("_id", this.id);
        // Always written as 1, so a reloaded document never takes the version 0 starting-player
        // default.
        data.put("v", 1);
        data.put("tm", this.timestamp.getTime());

        // Resolves pending ids first, so gp is written from GamePlayer ids even if players was
        // never accessed.
        setupPlayers();
        final List<Object> playerIds = new ArrayList<>();
        for(GamePlayer player: this.players) {
            playerIds.add(player.getId());
        }
        data.put("gp", playerIds);

        if (this.gameId != null) { data.put("gid", this.gameId); }
        if (this.dartBoardId != null) { data.put("bid", this.dartBoardId); }
        if (this.dartSetId != null) { data.put("dsid", this.dartSetId); }
        // Default values are left out: st when 0 and w when -1.
        if (this.startingPlayer != 0) {data.put("st", this.startingPlayer); }
        if (this.winner != -1) { data.put("w", this.winner); }
        // Ints.asList gives a list backed by the array rather than a copy, so later count changes
        // show through in this map until it is stored.
        data.put("td", Ints.asList(this.thrownDarts));
        data.put("pt", Ints.asList(this.playerThrows));

        return data;
    }

    public void setupPlayers() {
        // The factory lookup runs once; clearing playersData makes later calls no-ops until update
        // loads a new gp.
        if (playersData != null) {
            players = new ArrayList<>();
            for (int i = 0; i < playersData.size(); i++) {
                players.add(gamePlayerFactory.findPlayerById((String) playersData.get(i)));
            }
            playersData = null;
        }
    }
}
