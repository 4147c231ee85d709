/*
 * Declares a set's record on top of CommonStatistics: its legs, which can be added, removed and
 * listed, the current leg, the last-set flag and the set's counter within the game.
 */
package com.gartelor.android_app.statistics;

import java.util.List;

public interface SetStatistics extends CommonStatistics
{
    public void addLeg(LegStatistics leg);

    public LegStatistics removeLeg();

    public List<LegStatistics> getLegs();

    public LegStatistics getCurrentLeg();

    public void setIsLastSet(boolean isLastSet);

    public boolean isLastSet();

    public void setSetCountGame(int setCountGame);

    public int getSetCountGame();
}
