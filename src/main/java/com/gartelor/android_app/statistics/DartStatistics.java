/*
 * The statistics kept for one dart: who threw it, its points, modifier and region, the game, set
 * and leg it belongs to, and its position counted within game, set, leg and throw.
 */
package com.gartelor.android_app.statistics;

import java.util.Date;
import java.util.List;

public interface DartStatistics extends Saveable, HasId {
    GamePlayer getPlayer();
    List<GamePlayer> getGamePlayers();
    Date getTimestamp();
    int getPoints();
    int getModifier();
    DartRegion getRegion();
    void setRegion(DartRegion region);
    String getGameId();
    void setGameId(String gid);
    String getSetId();
    void setSetId(String sid);
    String getLegId();
    void setLegId(String lid);

    int getDartCountGame();
    void setDartCountGame(int dartCount);

    int getDartCountSet();
    void setDartCountSet(int dartCount);

    int getDartCountLeg();
    void setDartCountLeg(int dartCount);

    int getDartCountThrow();
    void setDartCountThrow(int dartCount);

    /**
     * Last-dart flags exist for game, set and leg, but not for throw.
     */
    boolean isLastDartGame();
    void setLastDartGame(boolean isLastDart);

    boolean isLastDartSet();
    void setLastDartSet(boolean isLastDart);

    boolean isLastDartLeg();
    void setLastDartLeg(boolean isLastDart);
}
