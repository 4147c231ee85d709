/*
 * Holds a game's current position and persists it as a flat map with short keys through a
 * StorageController, linking to the GameStatistics document by id. It can be built in three ways:
 * from a stored id, from an already fetched map, or as a new game, which also creates and saves
 * the first set and leg statistics. Subclasses add their own state in init, which runs after the
 * factories are set; when restoring, update runs after init, so stored values overwrite whatever
 * init set. serialize and update must agree on every key.
 */
package com.gartelor.android_app.games;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.GameStatisticsFactory;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.LegStatisticsFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.SetStatisticsFactory;
import com.gartelor.android_app.statistics.Utils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GameStateImplementation implements GameState {
    public static final String TAG = "GameState";

    public StorageController storageController;

    public GamePlayerFactory gamePlayerFactory;
    public GameStatisticsFactory gameStatisticsFactory;
    public SetStatisticsFactory setStatisticsFactory;
    public LegStatisticsFactory legStatisticsFactory;

    public GameStatistics gameStatistics;

    /**
     * Fresh document id for a new game; update replaces it with the stored "_id" when restoring.
     */
    public String id = Utils.getDocId();
    public List<GamePlayer> players;
    public int currentPlayer = 0;
    public int currentDart = 0;
    public int currentLegNum = 0;
    public int currentSetNum = 0;
    public boolean isFinished = false;

    public EnumSet<DartResult> lastDartResults = EnumSet.noneOf(DartResult.class);

    /**
     * Loads the stored map for id and delegates to the map constructor, which rebuilds the fields
     * from it.
     */
    public GameStateImplementation(
            GamePlayerFactory gamePlayerFactory,
            GameStatisticsFactory gameStatisticsFactory,
            SetStatisticsFactory setStatisticsFactory,
            LegStatisticsFactory legStatisticsFactory,
            StorageController storageController,
            final String id,
            Object data
    ) throws NotInDatabaseException {
        this(
                gamePlayerFactory,
                gameStatisticsFactory,
                setStatisticsFactory,
                legStatisticsFactory,
                storageController,
                storageController.fetch(id),
                data
        );
        String.format("Constructor by id: %s", id);

    }

    /**
     * Restores a saved game: additionalData goes to init, then update reads every known key from
     * data, including the players and the GameStatistics, both looked up by id.
     */
    public GameStateImplementation(
            GamePlayerFactory gamePlayerFactory,
            GameStatisticsFactory gameStatisticsFactory,
            SetStatisticsFactory setStatisticsFactory,
            LegStatisticsFactory legStatisticsFactory,
            StorageController storageController,
            Map<String, Object> data,
            Object additionalData
    ) throws NotInDatabaseException {
        String.format("Constructor by data: %s", data);

        this.storageController = storageController;
        this.gamePlayerFactory = gamePlayerFactory;
        this.gameStatisticsFactory = gameStatisticsFactory;
        this.setStatisticsFactory = setStatisticsFactory;
        this.legStatisticsFactory = legStatisticsFactory;

        players = new ArrayList<>(); // for update to be able to call it

        init(additionalData);

        update(data);
    }

    public abstract void init(Object data);



    /**
     * Starts a new game: creates game, set and leg statistics for the players, cross-links their
     * ids, attaches the set to the game and the leg to the set, saves all three, and only then
     * calls init, so subclasses see a complete statistics tree.
     */
    public GameStateImplementation(
            GamePlayerFactory gamePlayerFactory,
            GameStatisticsFactory gameStatisticsFactory,
            SetStatisticsFactory setStatisticsFactory,
            LegStatisticsFactory legStatisticsFactory,
            StorageController storageController,
            List<GamePlayer> players,
            int numLegs, int numSets,
            InputMethod inputMethod,
            Object optionsObject, Object initData
    ) {
        String.format("Constructor: %s %d %d", players, numLegs, numSets);
        this.storageController = storageController;
        this.players = players;
        this.gamePlayerFactory = gamePlayerFactory;
        this.gameStatisticsFactory = gameStatisticsFactory;
        this.setStatisticsFactory = setStatisticsFactory;
        this.legStatisticsFactory = legStatisticsFactory;

        gameStatistics = gameStatisticsFactory.createGame(
                players,
                numLegs,
                numSets,
                inputMethod,
                optionsObject
        );
        // The game statistics record their own id as their game id, matching the game id given to
        // the set and the leg.
        gameStatistics.setGameId(gameStatistics.getId());

        SetStatistics setStatistics = setStatisticsFactory.createSet(players);
        setStatistics.setGameId(gameStatistics.getId());

        LegStatistics legStatistics = legStatisticsFactory.createLeg(players);
        legStatistics.setGameId(gameStatistics.getId());
        legStatistics.setSetId(setStatistics.getId());

        gameStatistics.addSet(setStatistics);
        setStatistics.addLeg(legStatistics);

        // Each record is saved with immediate set to false, the leg first and the game last.
        legStatistics.save(false);
        setStatistics.save(false);
        gameStatistics.save(false);

        init(initData);
    }

    /**
     * Removes this state's document by id; a storage exception is logged under TAG and not
     * rethrown, so callers cannot tell whether the delete succeeded.
     */
    @Override
    public void delete() {
        try {
            storageController.delete(id);
        } catch (CouchbaseLiteException e) {
            Log.e(TAG, "Caught exception: ", e);
        }
    }

    @Override
    public int getCurrentDart() {
        return currentDart;
    }

    @Override
    public int getCurrentLegNum() {
        return currentLegNum;
    }

    @Override
    public int getCurrentPlayer() {
        return currentPlayer;
    }

    @Override
    public int getCurrentSetNum() {
        return currentSetNum;
    }

    @Override
    public GameStatistics getGameStatistics() {
        return gameStatistics;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public EnumSet<DartResult> getLastDartResults() {
        return lastDartResults;
    }

    @Override
    public List<GamePlayer> getPlayers() {
        return players;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void save() {
        storageController.save(serialize());
    }

    /**
     * Writes each field under a short key that update reads back: _id, cp current player, cd
     * current dart, gp player ids in order, f finished, ldr last results as an int, gid statistics
     * id, cl leg number, cs set number. The statistics themselves are stored separately and only
     * referenced through gid.
     */
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> s = new HashMap<>();
        s.put("_id", id);
        s.put("cp", currentPlayer);
        s.put("cd", currentDart);
        List<String> p = new ArrayList<>();
        for (GamePlayer gp : players) {
            p.add(gp.getId());
        }
        s.put("gp", p);
        s.put("f", isFinished);
        // The EnumSet is stored as an int by Utils.encode and turned back into a set by
        // Utils.decode in update.
        s.put("ldr", Utils.encode(lastDartResults));
        String.format("Saving results: %d", Utils.encode(lastDartResults));
        s.put("gid", gameStatistics.getId());
        s.put("cl", currentLegNum);
        s.put("cs", currentSetNum);

        return s;
    }

    @Override
    public void setCurrentDart(int cd) {
        String.format("Setting current dart: %d", cd);
        currentDart = cd;
    }

    @Override
    public void setCurrentLegNum(int cl) {
        String.format("Setting current leg num: %s", cl);
        currentLegNum = cl;
    }

    @Override
    public void setCurrentPlayer(int cp) {
        String.format("Setting current player: %d", cp);
        currentPlayer = cp;
    }

    @Override
    public void setCurrentSetNum(int cs) {
        String.format("Setting current set num: %s", cs);
        currentSetNum = cs;
    }

    @Override
    public void setFinished(boolean f) {
        isFinished = f;
    }

    @Override
    public void setLastDartResults(EnumSet<DartResult> results) {
        lastDartResults = results;
    }


    /**
     * Overwrites only the fields whose key is present, so a partial map leaves the others
     * unchanged. Values are cast directly: cp, cd, cl, cs and ldr must be Integer, f Boolean and
     * gp a list of strings, while players and statistics are looked up again through the
     * factories.
     */
    @Override
    public void update(Map<String, Object> s) throws NotInDatabaseException {
        String.format("update: %s", s);
        if (s.containsKey("_id"))
            id = (String) s.get("_id");
        if (s.containsKey("cp"))
            currentPlayer = (int) s.get("cp");
        if (s.containsKey("cd"))
            currentDart = (int) s.get("cd");
        if (s.containsKey("gp")) {
            // A present gp rebuilds the player list from scratch in stored order, so the stored
            // current player index still points at the same player.
            players = new ArrayList<>();
            List<String> _p = (List<String>) s.get("gp");
            for (int i = 0; i < _p.size(); i++) {
                players.add(gamePlayerFactory.findPlayerById(_p.get(i)));
            }
        }
        if (s.containsKey("f"))
            isFinished = (boolean) s.get("f");
        if (s.containsKey("ldr")) {

            lastDartResults = Utils.decode((int)s.get("ldr"), DartResult.class);
            String.format("Restoring results: %d -> %s", s.get("ldr"), lastDartResults);
        }
        if (s.containsKey("gid")) {
            gameStatistics = gameStatisticsFactory.findGameById((String) s.get("gid"));
        }
        if (s.containsKey("cl"))
            currentLegNum = (int) s.get("cl");
        if (s.containsKey("cs"))
            currentSetNum = (int) s.get("cs");
    }

    /**
     * Saves the same map as save(), passing immediate through to the storage controller.
     */
    @Override
    public void save(boolean immediate) {
        storageController.save(serialize(), immediate);
    }

}
