/*
 * Contract for a whole game's statistics: its input method, a stats version, its sets with add,
 * remove and current-set access, the number of legs and sets required, and per-player counts of
 * won sets and legs.
 */
package com.gartelor.android_app.statistics;

import com.gartelor.android_app.games.InputMethod;

import java.util.List;

public interface GameStatistics extends CommonStatistics {
    InputMethod getInputMethod();

    void setInputMethod(InputMethod inputMethod);

    int getGameStatsVersion();

    // Getter
    List<SetStatistics> getSets();

    void addSet(SetStatistics set);

    SetStatistics removeSet();

    SetStatistics getCurrentSet();

    int getNumLegsRequired();

    int getNumSetsRequired();

    int getWonSetsForPlayer(GamePlayer player);
    void setWonSetsForPlayer(GamePlayer player, int value);

    int getWonLegsForPlayer(GamePlayer player);
    void setWonLegsForPlayer(GamePlayer player, int value);
}
