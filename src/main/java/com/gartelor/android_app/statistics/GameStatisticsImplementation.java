/*
 * Keeps a game's record and converts it to and from a map for storage: the sets played, the sets
 * and legs each player has won, the numbers of sets and legs required, and the input method. Sets
 * are stored only as ids. update() records the id list, and addSet, getCurrentSet, getSets,
 * removeSet and serialize each call loadPendingSets() first to fetch the set objects through the
 * set factory. Won sets and legs sit in two int arrays indexed by a player's position in players,
 * so the arrays must match that list in length and order. Each constructor wraps the set factory
 * so init() can read it back.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.InputMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract public class GameStatisticsImplementation extends CommonStatisticsImplementation implements GameStatistics
{
    public static final String TAG = "GameStatistics";

    /**
     * May be null; serialize() then leaves out the "im" key, and update() leaves the field
     * unchanged.
     */
    public InputMethod inputMethod;

    /**
     * Won-set and won-leg counts with one slot per player, at the player's index in players.
     * update() replaces them wholesale from "sm" and "lm".
     */
    public int[] SetsMap, LegsMap;

    /**
     * Sets in play order, with the last element taken as the current set. Its contents only
     * reflect the stored ids once pendingSetIds is null.
     */
    public ArrayList<SetStatistics> sets;
    /**
     * Non-null from update() until the next loadPendingSets(). It holds the list object taken from
     * the map under "s", not a copy, and each element is cast to String when resolved.
     */
    public List<?> pendingSetIds;

    public int numSetsRequired, numLegsRequired;

    public SetStatisticsFactory setStatisticsFactory;

    /**
     * The list constructor sets this to 1. Because it is written only when nonzero, a 0 leaves no
     * "gsv" key, and update() then keeps whatever value the field already has.
     */
    public int gameStatsVersion;

    // Resolves the set ids read in update() into set objects on first use.
    public final void loadPendingSets()
    {
        if (pendingSetIds != null)
        {
            try
            {
                // Starts from an empty list, so any sets held before update() are discarded. A set
                // whose lookup fails is logged and left out: ids [a, b, c] with b missing give [A,
                // C].
                sets = new ArrayList<SetStatistics>();
                for (int i = 0; i < pendingSetIds.size(); i++)
                {
                    try
                    {
                        sets.add(setStatisticsFactory.findSetById((String) pendingSetIds.get(i)));
                    }
                    catch (NotInDatabaseException e)
                    {
                        Log.e(TAG, String.format("Could not find set: %s", pendingSetIds.get(i)), e);
                    }
                }
            }
            finally
            {
                // Cleared in finally so a lookup is not retried. If some other exception escapes,
                // such as a ClassCastException on a non-String id, sets keeps only what was added
                // before it.
                pendingSetIds = null;
            }
        }
    }

    @Override
    public void addSet(SetStatistics set)
    {
        String.format("Adding set: %s", set);

        loadPendingSets();
        sets.add(set);
    }

    @Override
    public SetStatistics getCurrentSet()
    {
        loadPendingSets();
        // On an empty list this checks index -1 against size 0 and throws
        // IndexOutOfBoundsException instead of reading.
        Preconditions.checkElementIndex(sets.size() - 1, sets.size());
        return sets.get(sets.size() - 1);
    }

    @Override
    public int getGameStatsVersion()
    {
        return gameStatsVersion;
    }

    @Override
    public InputMethod getInputMethod()
    {
        return inputMethod;
    }

    @Override
    public int getNumLegsRequired()
    {
        return numLegsRequired;
    }

    @Override
    public int getNumSetsRequired()
    {
        return numSetsRequired;
    }

    @Override
    public List<SetStatistics> getSets()
    {
        loadPendingSets();
        // Read-only view: callers cannot change it, but later addSet or removeSet calls show
        // through it.
        return Collections.unmodifiableList(sets);
    }

    @Override
    public int getWonLegsForPlayer(GamePlayer player)
    {
        setupPlayers();
        // indexOf gives -1 for a player not in players, and the array read then throws
        // ArrayIndexOutOfBoundsException.
        return LegsMap[players.indexOf(player)];
    }

    @Override
    public int getWonSetsForPlayer(GamePlayer player)
    {
        setupPlayers();
        return SetsMap[players.indexOf(player)];
    }

    @Override
    public void init(Object initData)
    {
        // initData must be the InitDataWrapper built by a constructor; anything else throws
        // ClassCastException.
        InitDataWrapper wrapper = (InitDataWrapper) initData;
        setStatisticsFactory = wrapper.setStatisticsFactory;

        sets = new ArrayList<SetStatistics>();
        // Sized from players, so players must already be filled when init() runs. The list
        // constructor later overwrites both arrays with ones sized from gamePlayers.
        SetsMap = new int[players.size()];
        LegsMap = new int[players.size()];
    }

    @Override
    public SetStatistics removeSet()
    {
        loadPendingSets();
        Preconditions.checkElementIndex(sets.size() - 1, sets.size());
        // Uses the same empty-list check as getCurrentSet, then removes and returns the last set.
        return sets.remove(sets.size() - 1);
    }

    @Override
    public Map<String, Object> serialize()
    {
        Map<String, Object> data = super.serialize();

        // Resolves pending ids first so the written ids match the loaded sets; ids whose set was
        // not found are not written back.
        loadPendingSets();
        List<String> setIds = new ArrayList<String>();
        for (SetStatistics set : sets)
        {
            setIds.add(set.getId());
        }

        if (gameStatsVersion != 0)
        {
            data.put("gsv", gameStatsVersion);
        }

        data.put("s", setIds);
        data.put("ns", numSetsRequired);
        data.put("nl", numLegsRequired);

        if (inputMethod != null)
        {
            // update() rebuilds this with InputMethod.valueOf, so the toString() text must be a
            // name valueOf accepts.
            data.put("im", inputMethod.toString());
        }

        // Ints.asList returns a fixed-size list backed by the array, so later count changes show
        // in this map until update() swaps in new arrays.
        data.put("sm", Ints.asList(SetsMap));
        data.put("lm", Ints.asList(LegsMap));

        return data;
    }

    @Override
    public void setInputMethod(InputMethod inputMethod)
    {
        this.inputMethod = inputMethod;
    }

    @Override
    public void setWonLegsForPlayer(GamePlayer player, int numLegs)
    {
        String.format("Setting won legs for player: %s %d", player, numLegs);

        setupPlayers();
        LegsMap[players.indexOf(player)] = numLegs;
    }

    @Override
    public void setWonSetsForPlayer(GamePlayer player, int numSets)
    {
        String.format("Setting won sets for player: %s %d", player, numSets);

        setupPlayers();
        SetsMap[players.indexOf(player)] = numSets;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException
    {
        // Base fields are updated first. Every key below is optional, and a missing key keeps the
        // current value.
        super.update(data);

        if (data.containsKey("gsv"))
        {
            // The (Integer) casts need boxed Integers in the map; a Long or Double value throws
            // ClassCastException.
            gameStatsVersion = (Integer) data.get("gsv");
        }
        if (data.containsKey("s"))
        {
            // Only records the ids; the set objects are fetched later by loadPendingSets().
            pendingSetIds = (List<String>) data.get("s");
        }
        if (data.containsKey("ns"))
        {
            numSetsRequired = (Integer) data.get("ns");
        }
        if (data.containsKey("nl"))
        {
            numLegsRequired = (Integer) data.get("nl");
        }
        if (data.containsKey("im"))
        {
            // An unknown name makes valueOf throw IllegalArgumentException.
            inputMethod = InputMethod.valueOf((String) data.get("im"));
        }
        if (data.containsKey("sm"))
        {
            // Each element is unboxed into a new array, so a null entry throws
            // NullPointerException. With sm = [1, 0] the array becomes {1, 0}, whatever the
            // current player count.
            List<Integer> sm = (List<Integer>) data.get("sm");
            SetsMap = new int[sm.size()];
            for (int i = 0; i < sm.size(); i++)
            {
                SetsMap[i] = sm.get(i);
            }
        }
        if (data.containsKey("lm"))
        {
            List<Integer> lm = (List<Integer>) data.get("lm");
            LegsMap = new int[lm.size()];
            for (int i = 0; i < lm.size(); i++)
            {
                LegsMap[i] = lm.get(i);
            }
        }
    }

    public GameStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                        SetStatisticsFactory setStatisticsFactory, List<GamePlayer> gamePlayers,
                                        int numSetsRequired, int numLegsRequired,
                                        InputMethod inputMethod, Object initData)
    {
        // The wrapper carries the set factory through the base constructor so init() can unwrap
        // it.
        super(databaseController, gamePlayerFactory, gamePlayers, new InitDataWrapper(setStatisticsFactory, initData));
        String.format("Constructor: %s", gamePlayers);

        this.numSetsRequired = numSetsRequired;
        this.numLegsRequired = numLegsRequired;
        this.inputMethod = inputMethod;

        // One zeroed slot per given player.
        SetsMap = new int[gamePlayers.size()];
        LegsMap = new int[gamePlayers.size()];

        gameStatsVersion = 1;
    }

    public GameStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                        SetStatisticsFactory setStatisticsFactory,
                                        String id, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, id, new InitDataWrapper(setStatisticsFactory, initData));
        String.format("Constructor by id: %s", id);
    }

    public GameStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                        SetStatisticsFactory setStatisticsFactory,
                                        Map<String, Object> data, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, data, new InitDataWrapper(setStatisticsFactory, initData));
        String.format("Constructor by data: %s", data);
    }

    /**
     * Pairs the set factory with the caller's own init object; obj is stored but not read in this
     * class.
     */
    public static class InitDataWrapper
    {
        public SetStatisticsFactory setStatisticsFactory;
        public Object obj;

        public InitDataWrapper(SetStatisticsFactory factory, Object obj)
        {
            this.setStatisticsFactory = factory;
            this.obj = obj;
        }
    }
}
