/*
 * Keeps one set's record and converts it to and from a storage map: its legs in play order, its
 * counter within the game, and whether it is the last set. Legs are stored as ids under "l".
 * update() keeps the id list, and loadPendingLegs() fetches the leg objects through the leg
 * factory before addLeg, removeLeg, getLegs, getCurrentLeg or serialize touch the list. The last
 * leg in the list is the one returned as current.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.gartelor.android_app.database.StorageController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract public class SetStatisticsImplementation extends CommonStatisticsImplementation implements SetStatistics
{
    public static final String TAG = "SetStatistics";

    public int setCountGame;
    /**
     * Only reflects the stored ids once pendingLegIds is null.
     */
    public ArrayList<LegStatistics> legs;
    /**
     * Holds the list object taken from the map under "l", not a copy; each element is cast to
     * String when resolved.
     */
    public List<?> pendingLegIds;

    public LegStatisticsFactory legStatisticsFactory;

    /**
     * Written only when true, under "ils".
     */
    public boolean lastSet;

    // Resolves the leg ids read in update() into leg objects on first use.
    public final void loadPendingLegs()
    {
        if (pendingLegIds != null)
        {
            try
            {
                // Starts from an empty list, so legs held before update() are discarded. A missing
                // leg is logged and skipped: ids [a, b, c] with b missing give [A, C].
                legs = new ArrayList<LegStatistics>();
                for (int i = 0; i < pendingLegIds.size(); i++)
                {
                    try
                    {
                        legs.add(legStatisticsFactory.findLegById((String) pendingLegIds.get(i)));
                    }
                    catch (NotInDatabaseException e)
                    {
                        Log.e(TAG, String.format("Could not find leg: %s", pendingLegIds.get(i)), e);
                    }
                }
            }
            finally
            {
                // Cleared in finally so lookups are not retried. If another exception escapes,
                // legs keeps only what was added before it.
                pendingLegIds = null;
            }
        }
    }

    @Override
    public void addLeg(LegStatistics leg)
    {
        loadPendingLegs();

        String.format("Adding leg: %s", leg);

        legs.add(leg);
    }

    @Override
    public LegStatistics removeLeg()
    {
        loadPendingLegs();
        //noinspection ConstantConditions
        Preconditions.checkElementIndex(legs.size() - 1, legs.size());
        // The check above throws IndexOutOfBoundsException on an empty list (index -1 of size 0),
        // so this remove only runs with at least one leg.
        return legs.remove(legs.size() - 1);
    }

    @Override
    public List<LegStatistics> getLegs()
    {
        loadPendingLegs();
        // Read-only view; later addLeg or removeLeg calls show through it.
        return Collections.unmodifiableList(legs);
    }

    @Override
    public LegStatistics getCurrentLeg()
    {
        loadPendingLegs();
        //noinspection ConstantConditions
        Preconditions.checkElementIndex(legs.size() - 1, legs.size());
        // Reached only with at least one leg, because the check above rejects an empty list.
        return legs.get(legs.size() - 1);
    }

    @Override
    public void setIsLastSet(boolean v)
    {
        lastSet = v;
    }

    @Override
    public boolean isLastSet()
    {
        return lastSet;
    }

    @Override
    public void setSetCountGame(int count)
    {
        setCountGame = count;
    }

    @Override
    public int getSetCountGame()
    {
        return setCountGame;
    }

    @Override
    public void init(Object initData)
    {
        // initData must be the wrapper built by a constructor, or the cast throws
        // ClassCastException.
        InitDataWrapper wrapper = (InitDataWrapper) initData;
        legStatisticsFactory = wrapper.legStatisticsFactory;

        setCountGame = 0;
        lastSet = false;
        legs = new ArrayList<LegStatistics>();
    }

    @Override
    public Map<String, Object> serialize()
    {
        Map<String, Object> data = super.serialize();
        List<String> legIds = new ArrayList<String>();

        // Resolves pending ids first, so ids whose leg was not found are not written back.
        loadPendingLegs();
        for (LegStatistics leg : legs)
        {
            legIds.add(leg.getId());
        }

        data.put("l", legIds);
        // A zero counter and a false flag are left out. They match what init() sets, and update()
        // keeps current values for missing keys.
        if (setCountGame != 0)
        {
            data.put("scg", setCountGame);
        }
        if (lastSet)
        {
            data.put("ils", lastSet);
        }

        return data;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException
    {
        super.update(data);

        if (data.containsKey("l"))
        {
            // Only records the ids; the legs are fetched later by loadPendingLegs().
            pendingLegIds = (List<String>) data.get("l");
        }
        if (data.containsKey("scg"))
        {
            // Needs a boxed Integer in the map, or the cast throws ClassCastException.
            setCountGame = (Integer) data.get("scg");
        }
        if (data.containsKey("ils"))
        {
            lastSet = (Boolean) data.get("ils");
        }
    }

    public SetStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       LegStatisticsFactory legStatisticsFactory,
                                       List<GamePlayer> gamePlayers, Object initData)
    {
        // The wrapper carries the leg factory through the base constructor so init() can unwrap
        // it.
        super(databaseController, gamePlayerFactory, gamePlayers, new InitDataWrapper(legStatisticsFactory, initData));
        String.format("Constructor: %s", gamePlayers);
    }

    public SetStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       LegStatisticsFactory legStatisticsFactory,
                                       String id, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, id, new InitDataWrapper(legStatisticsFactory, initData));
        String.format("Constructor by id: %s", id);
    }

    public SetStatisticsImplementation(StorageController databaseController, GamePlayerFactory gamePlayerFactory,
                                       LegStatisticsFactory legStatisticsFactory,
                                       Map<String, Object> data, Object initData) throws NotInDatabaseException
    {
        super(databaseController, gamePlayerFactory, data, new InitDataWrapper(legStatisticsFactory, initData));
        String.format("Constructor by data: %s", data);
    }

    /**
     * Pairs the leg factory with the caller's own init object; obj is stored but not read in this
     * class.
     */
    public static class InitDataWrapper
    {
        public LegStatisticsFactory legStatisticsFactory;
        public Object obj;

        public InitDataWrapper(LegStatisticsFactory factory, Object obj)
        {
            this.legStatisticsFactory = factory;
            this.obj = obj;
        }
    }
}
