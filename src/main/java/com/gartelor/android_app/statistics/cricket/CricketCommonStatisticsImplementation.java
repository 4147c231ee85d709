/*
 * Keeps three per-player cricket counters in parallel int arrays indexed by player position, and
 * converts them to and from map lists under keys ms, hd and sp. It works by index rather than
 * GamePlayer and does not implement CricketCommonStatistics, so a caller must turn each player
 * into its position in the game's player list. The player-list constructor sizes each array to the
 * player count with zeros; the map constructor builds only the arrays whose keys are present.
 */
package com.gartelor.android_app.statistics.cricket;

import com.google.common.primitives.Ints;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CricketCommonStatisticsImplementation {

    public int[] playerMarks;
    public int[] playerHittingDarts;
    public int[] scoredPoints;

    public CricketCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory,
                                                 List<GamePlayer> gamePlayers) {
        String.format("Constructor: %s", gamePlayers);
        // All three arrays share the player count as their length, so an index outside 0 to count
        // minus 1 throws ArrayIndexOutOfBoundsException.
        playerMarks = new int[gamePlayers.size()];
        scoredPoints = new int[gamePlayers.size()];
        playerHittingDarts = new int[gamePlayers.size()];
    }

    public int getPlayerHittingDarts(int index) {
        return playerHittingDarts[index];
    }

    public int getPlayerMarks(int index) {
        return playerMarks[index];
    }

    public int getScoredPoints(int index) {
        return scoredPoints[index];
    }

    /**
     * An array whose key is absent from data stays null, and a getter or setter on it throws
     * NullPointerException.
     */
    public CricketCommonStatisticsImplementation(GamePlayerFactory gamePlayerFactory,
                                                 Map<String, Object> data) throws NotInDatabaseException {
        String.format("Constructor from data: %s", data);
        update(data);
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        // Ints.asList wraps the array without copying, so a setter call made before the map is
        // stored changes the listed values.
        map.put("ms", Ints.asList(playerMarks));
        map.put("hd", Ints.asList(playerHittingDarts));
        map.put("sp", Ints.asList(scoredPoints));
        return map;
    }

    public void setPlayerHittingDarts(int index, int hitDarts) {
        playerHittingDarts[index] = hitDarts;
    }

    public void setPlayerMarks(int index, int marks) {
        playerMarks[index] = marks;
    }

    public void setScoredPoints(int index, int points) {
        scoredPoints[index] = points;
    }

    /**
     * Each present key replaces its array with a fresh one sized to the stored list, so lists of
     * different lengths give arrays of different lengths. A null element throws
     * NullPointerException on unboxing.
     */
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        if (data.containsKey("ms")) {
            List<Integer> marks = (List<Integer>) data.get("ms");
            playerMarks = new int[marks.size()];
            for (int i = 0; i < marks.size(); i++) {
                playerMarks[i] = marks.get(i);
            }
        }
        if (data.containsKey("hd")) {
            List<Integer> hittingDarts = (List<Integer>) data.get("hd");
            playerHittingDarts = new int[hittingDarts.size()];
            for (int i = 0; i < hittingDarts.size(); i++) {
                playerHittingDarts[i] = hittingDarts.get(i);
            }
        }
        if (data.containsKey("sp")) {
            List<Integer> points = (List<Integer>) data.get("sp");
            scoredPoints = new int[points.size()];
            for (int i = 0; i < points.size(); i++) {
                scoredPoints[i] = points.get(i);
            }
        }
    }
}
