/*
 * Mutable state of a game in progress: the players, the current player as an index into
 * getPlayers, the current dart, leg and set numbers, the finished flag and the result flags of the
 * last throw, plus the statistics tree, all persisted through Saveable.
 */
package com.gartelor.android_app.games;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.HasId;
import com.gartelor.android_app.statistics.Saveable;

import java.util.EnumSet;
import java.util.List;

public interface GameState extends Saveable, HasId {

    List<GamePlayer> getPlayers();

    int getCurrentPlayer();

    int getCurrentDart();

    boolean isFinished();

    int getCurrentLegNum();

    int getCurrentSetNum();

    GameStatistics getGameStatistics();

    void setCurrentPlayer(int player);

    void setCurrentDart(int dart);

    void setCurrentLegNum(int legNum);

    void setCurrentSetNum(int setNum);

    void setFinished(boolean finished);

    EnumSet<DartResult> getLastDartResults();

    void setLastDartResults(EnumSet<DartResult> results);
}
