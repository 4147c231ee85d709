/*
 * Declares one throw's saveable record, identified by id: its darts, its player and the game's
 * players, flags marking the last throw of its leg, set and game, the ids of that leg, set and
 * game, throw counters within each, the dart count, a timestamp and a completion flag.
 */
package com.gartelor.android_app.statistics;

import java.util.Date;
import java.util.List;

public interface ThrowStatistics extends Saveable, HasId
{
    public void setLastThrowGame(boolean isLastThrowGame);

    public boolean isLastThrowGame();

    public void setLastThrowSet(boolean isLastThrowSet);

    public boolean isLastThrowSet();

    public void setLastThrowLeg(boolean isLastThrowLeg);

    public boolean isLastThrowLeg();

    public void setLegId(String id);

    public String getLegId();

    public void setSetId(String id);

    public String getSetId();

    public void setGameId(String id);

    public String getGameId();

    public void setNumDarts(int numDarts);

    public int getNumDarts();

    public void setThrowCountGame(int throwCountGame);

    public int getThrowCountGame();

    public void setThrowCountLeg(int throwCountLeg);

    public int getThrowCountLeg();

    public void setThrowCountSet(int throwCountSet);

    public int getThrowCountSet();

    public void addDart(DartStatistics dart);

    public List<DartStatistics> getDarts();

    public DartStatistics removeDart();

    public GamePlayer getPlayer();

    public List<GamePlayer> getGamePlayers();

    public Date getTimestamp();

    public void setComplete(boolean isComplete);

    public boolean isComplete();

}
