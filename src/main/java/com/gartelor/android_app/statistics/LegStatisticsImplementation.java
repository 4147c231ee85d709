/*
 * Keeps one leg's record and converts it to and from a storage map: each player's throws, the
 * leg's counters within the game and set, whether it is the last leg, and its parent set id.
 * Throws are held per player in a SparseArray keyed by the player's index in players, and the map
 * stores them under "t" as id lists in that same order. update() only records those ids.
 * loadPendingThrows() fetches the throws through the throw factory the first time a throw method
 * or serialize() needs them, while getThrowIdsForPlayer() can answer from the pending ids without
 * any lookup.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;
import android.util.SparseArray;

import com.gartelor.android_app.database.StorageController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class LegStatisticsImplementation extends CommonStatisticsImplementation implements LegStatistics
{
    public static final String TAG = "LegStatistics";
    /**
     * Written to the map only when true, under "ill".
     */
    public boolean lastLeg;
    /**
     * Together with legCountSet, written only when nonzero, so a 0 appears as a missing key.
     */
    public int legCountGame;
    public int legCountSet;
    /**
     * Null until setSetId(); left out of the map while null.
     */
    public String parentSetId;

    /**
     * Keyed by player index. Each entry holds that player's throws in order, with the most recent
     * last, and get() returns null for an index with no entry.
     */
    public SparseArray<List<ThrowStatistics>> throwsByPlayer;
    /**
     * One id list per player index, copied out of the map by update(); non-null until
     * loadPendingThrows() runs.
     */
    public List<List<String>> pendingThrowIds;

    public ThrowStatisticsFactory throwStatisticsFactory;

    // Resolves the throw ids read in update() into throw objects on first use.
    public final void loadPendingThrows()
    {
        if (pendingThrowIds != null)
        {
            // Replaced before loading; every player gets a list, and a throw whose lookup fails is
            // left out of that player's list.
            throwsByPlayer = new SparseArray<List<ThrowStatistics>>();

            try
            {
                // With two players and pending [[a, b], [c]], this builds {0: [A, B], 1: [C]}. If
                // b is missing, the result is {0: [A], 1: [C]}.
                for (int i = 0; i < pendingThrowIds.size(); i++)
                {
                    List<String> playerThrowIds = pendingThrowIds.get(i);
                    List<ThrowStatistics> playerThrows = new ArrayList<ThrowStatistics>();
                    for (int j = 0; j < playerThrowIds.size(); j++)
                    {
                        try
                        {
                            ThrowStatistics t = throwStatisticsFactory.findThrowById(playerThrowIds.get(j));
                            playerThrows.add(t);
                        }
                        catch (NotInDatabaseException e)
                        {
                            Log.e(TAG, "Could not load throws!", e);
                        }
                    }

                    // Stored even when empty, so serialize() finds an entry for every index that
                    // had an id list.
                    throwsByPlayer.put(i, playerThrows);
                }
            }
            finally
            {
                // Cleared even on failure, so the lookup is not retried and only the throw ids
                // that could not be found are dropped.
                pendingThrowIds = null;
            }
        }
    }

    public void addThrowForPlayer(GamePlayer player, ThrowStatistics t)
    {
        setupPlayers();
        // Both calls must come before the index lookup, which needs the players and the loaded
        // throws.
        loadPendingThrows();

        String.format("Adding throw for player: %s %s", player, t);

        List<ThrowStatistics> throwsForPlayer = throwsByPlayer.get(players.indexOf(player));
        // Appends to the stored list itself, so the new throw also shows in views returned earlier
        // by getThrowsForPlayer().
        throwsForPlayer.add(t);
    }

    public ThrowStatistics deleteThrowForPlayer(GamePlayer player)
    {
        String.format("Deleting throw for player: %s", player);

        setupPlayers();
        loadPendingThrows();

        List<ThrowStatistics> throwsForPlayer = throwsByPlayer.get(players.indexOf(player));

        // An empty list gives remove(-1), which throws IndexOutOfBoundsException. An index with no
        // entry gives a null list and a NullPointerException.
        return throwsForPlayer.remove(throwsForPlayer.size() - 1);
    }

    public ThrowStatistics getLastThrowForPlayer(GamePlayer player)
    {
        setupPlayers();
        loadPendingThrows();

        List<ThrowStatistics> throwsForPlayer = throwsByPlayer.get(players.indexOf(player));

        // Reads without removing, and fails the same way as deleteThrowForPlayer on an empty or
        // missing list.
        return throwsForPlayer.get(throwsForPlayer.size() - 1);
    }

    public List<ThrowStatistics> getThrowsForPlayer(GamePlayer player)
    {
        setupPlayers();
        loadPendingThrows();

        // Read-only view of the live list; later adds and deletes show through it.
        return Collections.unmodifiableList(throwsByPlayer.get(players.indexOf(player)));
    }

    public List<String> getThrowIdsForPlayer(GamePlayer player)
    {
        // Takes the index from playersData by player id when that is set, otherwise from players
        // by the player object. Neither setupPlayers() nor loadPendingThrows() is called here.
        int idx = playersData != null ? playersData.indexOf(player.getId()) : players.indexOf(player);
        if (pendingThrowIds != null)
        {
            // While ids are pending, this returns the stored list itself with no lookups, so edits
            // by the caller change what loadPendingThrows() will fetch.
            return pendingThrowIds.get(idx);
        }

        // Once throws are loaded, builds a fresh id list from them.
        List<String> throwIds = new ArrayList<String>();
        for (ThrowStatistics t : throwsByPlayer.get(idx))
        {
            throwIds.add(t.getId());
        }

        return throwIds;
    }

    public void setIsLastLeg(boolean v)
    {
        lastLeg = v;
    }

    public boolean isLastLeg()
    {
        return lastLeg;
    }

    public void setLegCountGame(int count)
    {
        legCountGame = count;
    }

    public int getLegCountGame()
    {
        return legCountGame;
    }

    public void setLegCountSet(int count)
    {
        legCountSet = count;
    }

    public int getLegCountSet()
    {
        return legCountSet;
    }

    @Override
    public void setSetId(String id)
    {
        parentSetId = id;
    }

    @Override
    public String getSetId()
    {
        return parentSetId;
    }

    @Override
    public void init(Object initData)
    {
        InitDataWrapper wrapper = (InitDataWrapper) initData;
        // initData must be the wrapper built by a constructor, or the cast throws
        // ClassCastException.
        throwStatisticsFactory = wrapper.throwStatisticsFactory;

        legCountGame = 0;
        legCountSet = 0;
        lastLeg = false;
        parentSetId = null;
        // Starts empty. The list constructor then adds an empty list per player, and update()
        // supplies ids through pendingThrowIds.
        throwsByPlayer  = new SparseArray<List<ThrowStatistics>>();
    }

    @Override
    public Map<String, Object> serialize()
    {
        Map<String, Object> data = super.serialize();

        loadPendingThrows();
        List<List<String>> throwIds = new ArrayList<List<String>>();
        // Walks indices 0 to players.size() - 1, so every index needs an entry in throwsByPlayer;
        // otherwise get() returns null and the loop throws NullPointerException.
        for (int i = 0; i < players.size(); i++)
        {
            List<String> playerThrows = new ArrayList<String>();
            for (ThrowStatistics t : throwsByPlayer.get(i))
            {
                playerThrows.add(t.getId());
            }
            throwIds.add(playerThrows);
        }

        data.put("t", throwIds);
        // Zero, false and null values are left out. These match what init() sets, and update()
        // keeps the current value for a missing key, so they come back unchanged.
        if (legCountGame != 0)
        {
            data.put("lcg", legCountGame);
        }
        if (legCountSet != 0)
        {
            data.put("lcs", legCountSet);
        }
        if (lastLeg)
        {
            data.put("ill", lastLeg);
        }
        if (parentSetId != null)
        {
            data.put("sid", parentSetId);
        }

        return data;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException
    {
        super.update(data);

        if (data.containsKey("t"))
        {
            // Copies each inner list so later changes to the map's lists do not reach the pending
            // ids; the outer position is the player index.
            pendingThrowIds = new ArrayList<List<String>>();
            List<List<String>> throwIds = (List<List<String>>) data.get("t");
            for (int i = 0; i < throwIds.size(); i++)
            {
                List<String> playerThrows = new ArrayList<String>();
                List<String> playerThrowIds = throwIds.get(i);
                for (int j = 0; j < playerThrowIds.size(); j++)
                {
                    playerThrows.add(playerThrowIds.get(j));
                }
                pendingThrowIds.add(playerThrows);
            }
        }
        if (data.containsKey("lcg"))
        {
            legCountGame = (Integer) data.get("lcg");
        }
        if (data.containsKey("lcs"))
        {
            legCountSet = (Integer) data.get("lcs");
        }
        if (data.containsKey("ill"))
        {
            // Needs a Boolean in the map, or the cast throws ClassCastException.
            lastLeg = (Boolean) data.get("ill");
        }
        if (data.containsKey("sid"))
        {
            parentSetId = (String) data.get("sid");
        }
    }

    public LegStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       ThrowStatisticsFactory throwStatisticsFactory,
                                       List<GamePlayer> gamePlayers, Object initData)
    {
        // The wrapper carries the throw factory through the base constructor so init() can unwrap
        // it.
        super(databaseController, gamePlayerFactory, gamePlayers, new InitDataWrapper(throwStatisticsFactory, initData));
        String.format("Constructor: %s", gamePlayers);

        // One empty throw list per player index, matching the indices serialize() walks.
        throwsByPlayer = new SparseArray<List<ThrowStatistics>>(gamePlayers.size());
        for (int i = 0; i < gamePlayers.size(); i++)
        {
            throwsByPlayer.put(i, new ArrayList<ThrowStatistics>());
        }
    }

    public LegStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       ThrowStatisticsFactory throwStatisticsFactory,
                                       String id, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, id, new InitDataWrapper(throwStatisticsFactory, initData));
        String.format("Constructor by id: %s", id);
    }

    public LegStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       ThrowStatisticsFactory throwStatisticsFactory,
                                       Map<String, Object> data, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, data, new InitDataWrapper(throwStatisticsFactory, initData));
        String.format("Constructor by data: %s", data);
    }

    /**
     * Pairs the throw factory with the caller's own init object; obj is stored but not read in
     * this class.
     */
    public static class InitDataWrapper
    {
        public ThrowStatisticsFactory throwStatisticsFactory;
        public Object obj;

        public InitDataWrapper(ThrowStatisticsFactory factory, Object obj)
        {
            this.throwStatisticsFactory = factory;
            this.obj = obj;
        }
    }
}
