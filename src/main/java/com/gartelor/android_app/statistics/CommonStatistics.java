/*
 * Accessors for the data that each game statistics record carries besides its id and save support,
 * from board and dart set ids to per-player dart and throw counts.
 */
package com.gartelor.android_app.statistics;

import java.util.Date;
import java.util.List;

public interface CommonStatistics extends Saveable, HasId {
    String getDartBoardId();

    void setDartBoardId(String bid);

    String getDartSetId();

    void setDartSetId(String dartsetid);

    String getGameId();

    void setGameId(String gid);

    Date getTimestamp();

    List<GamePlayer> getPlayers();

    int getStartingPlayer();

    void setStartingPlayer(int playerIdx);

    int getThrownDarts(GamePlayer player);

    void setThrownDarts(GamePlayer player, int number);

    int getPlayerThrows(GamePlayer player);

    void setPlayerThrows(GamePlayer player, int number);

    /**
     * The winner is read back as an index into getPlayers but is set by passing the player.
     */
    int getWinner();

    void setWinner(GamePlayer player);
}
