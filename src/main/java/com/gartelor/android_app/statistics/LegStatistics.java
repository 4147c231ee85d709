/*
 * Declares a leg's record on top of CommonStatistics: the last-leg flag, leg counters within game
 * and set, the parent set id, and each player's throws, which can be added, read, listed as ids or
 * deleted.
 */
package com.gartelor.android_app.statistics;

import java.util.List;

public interface LegStatistics extends CommonStatistics
{
    public void setIsLastLeg(boolean isLastLeg);

    public boolean isLastLeg();

    public void setLegCountGame(int legCountGame);

    public int getLegCountGame();

    public void setLegCountSet(int legCountSet);

    public int getLegCountSet();

    public void setSetId(String id);

    public String getSetId();

    public ThrowStatistics deleteThrowForPlayer(GamePlayer player);

    public ThrowStatistics getLastThrowForPlayer(GamePlayer player);

    public void addThrowForPlayer(GamePlayer player, ThrowStatistics throwStatistics);

    public List<ThrowStatistics> getThrowsForPlayer(GamePlayer player);

    public List<String> getThrowIdsForPlayer(GamePlayer player);
}
