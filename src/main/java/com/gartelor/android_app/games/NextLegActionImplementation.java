/*
 * Finishes a leg as part of the next-player step. reversible() uses the winner's won legs and sets
 * to decide whether the leg, the set or the whole game ends, records the values undo needs, and
 * then hands off to the base class. The base class calls back into onUpdateThrow, calcNextPlayer,
 * onUpdateState and onUnlockAchievements. onUpdateState credits the win, opens a new set and/or
 * leg and saves the statistics. getCurrentLeg and the onUndo* hooks reverse that using the fields
 * captured earlier, so undo only works on the same instance after reversible() has run.
 */
package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.LegStatisticsFactory;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.SetStatisticsFactory;
import com.gartelor.android_app.statistics.ThrowStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NextLegActionImplementation extends NextPlayerActionImplementation implements GameAction {
    public static final String TAG = "NextLegAction";
    /**
     * LEG_OVER, SET_OVER or GAME_OVER, as decided in reversible(); every later hook branches on
     * it.
     */
    public DartResult result;
    /**
     * Leg number before the action; onUpdateState sets the new leg number to this plus one, and
     * undo restores it.
     */
    public int previousLegNum;
    /**
     * The winner's won legs before this leg. previousWonSets below is only read from statistics
     * when the set ends, and only used on that path.
     */
    public int previousWonLegs;
    public int previousWonSets;
    /**
     * Set number before a new set is opened; it is written in onUpdateState, not in reversible().
     */
    public int previousSetNum;
    /**
     * Starting player index of the finished leg, compared with the thrower for the break
     * achievement.
     */
    public int legStartingPlayer;
    /**
     * The player whose turn it was when reversible() ran.
     */
    public GamePlayer winningPlayer;
    /**
     * LEG_OVER sets only incrementsLeg, SET_OVER sets both and GAME_OVER sets neither; they steer
     * calcNextPlayer and what onUpdateState creates.
     */
    public boolean incrementsLeg;
    public boolean incrementsSet;
    /**
     * Each player's won-leg count, captured when a set ends; those counts restart at zero for the
     * new set, and undo must put them back.
     */
    public HashMap<GamePlayer, Integer> savedWonLegs = new HashMap<>();
    public LegStatisticsFactory legStatisticsFactory;
    public SetStatisticsFactory setStatisticsFactory;

    public NextLegActionImplementation(LegStatisticsFactory legStatisticsFactory,
                                       SetStatisticsFactory setStatisticsFactory,
                                       Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                       @Nullable AchievementCompletedListener listener) {
        super(achievementManagers, listener);
        this.legStatisticsFactory = legStatisticsFactory;
        this.setStatisticsFactory = setStatisticsFactory;
    }

    /**
     * Finds the leg that was just finished, which super.undo() needs in order to reach the
     * completed throw before onUndoUpdateState removes anything. After LEG_OVER a new leg was
     * appended, so the finished leg is second to last in the current set. After SET_OVER a new set
     * was appended, so it is the current leg of the second-to-last set. After GAME_OVER nothing
     * was added, so it is still the current leg.
     */
    public LegStatistics getCurrentLeg(GameState gameState) {
        GameStatistics gameStatistics = gameState.getGameStatistics();
        boolean needsLegBack = true;
        boolean needsSetBack = false;
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {
            needsSetBack = true; // if this set is finished, we need to go back to the previous set
            if (result == DartResult.GAME_OVER) {
                needsSetBack = false; // if this game is finished, we need to stay on the current set
                needsLegBack = false;
            }
        }
        SetStatistics currSetStatistics = gameStatistics.getCurrentSet();
        LegStatistics currLegStatistics = currSetStatistics.getCurrentLeg();
        if (needsLegBack) {
            if (needsSetBack) {
                SetStatistics setStatistics = gameStatistics.getSets().get(gameStatistics.getSets().size() - 2);
                return setStatistics.getCurrentLeg();
            }
            LegStatistics legStatistics = currSetStatistics.getLegs().get(currSetStatistics.getLegs().size() - 2);
            return legStatistics;
        }
        return currLegStatistics;
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        throwStatistics.setLastThrowLeg(true);
        List<DartStatistics> darts = throwStatistics.getDarts();
        DartStatistics lastDart = null;
        if (darts.size() > 0)
            lastDart = darts.get(darts.size() - 1);
        if (lastDart != null)
            lastDart.setLastDartLeg(true);
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {
            throwStatistics.setLastThrowSet(true);
            if (lastDart != null)
                lastDart.setLastDartSet(true);
        }
        if (result == DartResult.GAME_OVER) {
            throwStatistics.setLastThrowGame(true);
            if (lastDart != null)
                lastDart.setLastDartGame(true);
        }
        if (lastDart != null)
            lastDart.save();
    }

    @Override
    public void onUpdateState(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        GameStatistics gameStatistics = gameState.getGameStatistics();
        SetStatistics currSetStatistics = gameStatistics.getCurrentSet();
        LegStatistics currLegStatistics = currSetStatistics.getCurrentLeg();
        currLegStatistics.setWinner(winningPlayer);
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {
            currSetStatistics.setWinner(winningPlayer);
            currLegStatistics.setIsLastLeg(true);
            if (result != DartResult.GAME_OVER) {
                for (GamePlayer player : gameState.getPlayers()) {
                    // A finished set keeps no leg tally: the counts go into savedWonLegs and
                    // restart at zero for the next set.
                    savedWonLegs.put(player, Integer.valueOf(gameStatistics.getWonLegsForPlayer(player)));
                    gameStatistics.setWonLegsForPlayer(player, 0);
                }

            }
            else {
                // On GAME_OVER the tally is not reset, so the final leg is added to the winner's
                // current count.
                gameStatistics.setWonLegsForPlayer(winningPlayer, gameStatistics.getWonLegsForPlayer(winningPlayer) + 1);
            }

            // previousWonSets was read in reversible() on this same path; for example, 1 set won
            // becomes 2.
            gameStatistics.setWonSetsForPlayer(winningPlayer, previousWonSets + 1);
            if (result == DartResult.GAME_OVER) {
                currSetStatistics.setIsLastSet(true);
                gameStatistics.setWinner(winningPlayer);
                gameState.setFinished(true);
            }
        }
        else {
            // Plain leg win; for example, a winner who had 1 leg now has 2.
            gameStatistics.setWonLegsForPlayer(winningPlayer, previousWonLegs + 1);
        }
        int playerIndex = calcNextPlayer(gameState);
        SetStatistics nextSetStatistics = currSetStatistics;
        // A new set numbers its legs from 0 and records the set number it replaced, for undo.
        if (incrementsSet) {
            nextSetStatistics = setStatisticsFactory.createSet(players);
            nextSetStatistics.setGameId(gameStatistics.getId());
            nextSetStatistics.setStartingPlayer(playerIndex);
            gameStatistics.addSet(nextSetStatistics);
            previousSetNum = gameState.getCurrentSetNum();
            gameState.setCurrentSetNum(previousSetNum + 1);
            gameState.setCurrentLegNum(0);
        }
        else if (incrementsLeg) {
            gameState.setCurrentLegNum(previousLegNum + 1);
        }
        // Both LEG_OVER and SET_OVER add a fresh leg, placed in the new set when one was created;
        // GAME_OVER adds none.
        if (incrementsLeg) {
            LegStatistics nextLegStatistics = legStatisticsFactory.createLeg(players);
            nextLegStatistics.setGameId(gameStatistics.getId());
            nextLegStatistics.setStartingPlayer(playerIndex);
            nextLegStatistics.setSetId(nextSetStatistics.getId());
            nextLegStatistics.save();
            nextSetStatistics.addLeg(nextLegStatistics);
        }
        gameStatistics.save();
        // The new set needs its own save only when it differs from the finished one.
        if (nextSetStatistics != currSetStatistics)
            nextSetStatistics.save();
        currSetStatistics.save();
        currLegStatistics.save();
    }

    // This is the logic to choose the winning player
    public GamePlayer chooseWinningPlayer(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        // Reads the index of the player still on turn; reversible() calls this before the base
        // class moves the turn on.
        int playerIndex = gameState.getCurrentPlayer();
        GamePlayer player = players.get(playerIndex);
        return player;
    }

    /**
     * The starting player rotates with the sum of the set and leg numbers of the leg about to
     * begin. With 2 players in set 0 finishing leg 1, a leg increment gives (0 + 2) % 2 = 0. A set
     * increment gives set 1, leg 0, so (1 + 0) % 2 = 1. On GAME_OVER neither number moves, so the
     * index follows the finished leg.
     */
    @Override
    public int calcNextPlayer(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        int legNum = gameState.getCurrentLegNum();
        int setNum = gameState.getCurrentSetNum();
        if (incrementsSet) {
            ++setNum;
            legNum = 0;
        }
        else if (incrementsLeg) {
            ++legNum;
        }
        int playerIndex = (setNum + legNum) % players.size();
        return playerIndex;
    }


    /**
     * Classifies the leg before anything changes. It must do this before super.reversible(), which
     * moves the turn and calls the hooks that read these fields. Example: with 3 legs required and
     * the winner on 2, the leg ends the set; if the winner's won sets plus one also equals the
     * sets required, the game ends.
     */
    @Override
    public void reversible(GameState gameState) {
        GameStatistics gameStatistics = gameState.getGameStatistics();
        winningPlayer = chooseWinningPlayer(gameState);
        result = DartResult.LEG_OVER;
        previousLegNum = gameState.getCurrentLegNum();
        previousWonLegs = gameStatistics.getWonLegsForPlayer(winningPlayer);
        legStartingPlayer = gameStatistics.getCurrentSet().getCurrentLeg().getStartingPlayer();
        if (previousWonLegs + 1 == gameStatistics.getNumLegsRequired()) {
            result = DartResult.SET_OVER;
            previousWonSets = gameStatistics.getWonSetsForPlayer(winningPlayer);
            if (previousWonSets + 1 == gameStatistics.getNumSetsRequired()) {
                // the game is over if this leg also wins the last required set
                result = DartResult.GAME_OVER;
            }
        }
        incrementsLeg = true;
        incrementsSet = false;
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {
            incrementsSet = true;
            if (result == DartResult.GAME_OVER) {
                // no new leg or set is started once the game is over
                incrementsLeg = false;
                incrementsSet = false;
            }
        }
        super.reversible(gameState);
    }

    /**
     * Called by the base class only when the thrower has an achievement manager; prevCurrentPlayer
     * is that thrower, who is also winningPlayer.
     */
    public void onUnlockAchievements(GameState gameState, OfflineAchievementManager manager,
                                     ThrowStatistics throwStatistics) {
        // winning a leg that another player started counts as a break
        if (prevCurrentPlayer != legStartingPlayer)
            manager.getAchievement("break").increment(winningPlayer, listener);
    }

    /**
     * Clears all three end flags whatever the result. The last dart is saved here; the base class
     * saves the throw after this hook.
     */
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        throwStatistics.setLastThrowLeg(false);
        throwStatistics.setLastThrowSet(false);
        throwStatistics.setLastThrowGame(false);
        List<DartStatistics> darts = throwStatistics.getDarts();
        if (darts.size() > 0) {
            DartStatistics dartStatistics = darts.get(darts.size() - 1);
            dartStatistics.setLastDartLeg(false);
            dartStatistics.setLastDartSet(false);
            dartStatistics.setLastDartGame(false);
            dartStatistics.save();
        }
    }

    /**
     * Mirrors onUnlockAchievements with the same stored indices, so the same break is taken back.
     */
    public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager manager,
                                         ThrowStatistics throwStatistics) {
        if (prevCurrentPlayer != legStartingPlayer)
            manager.getAchievement("break").decrement(winningPlayer, listener);
    }

    /**
     * Reverses onUpdateState using the result from reversible(). The leg step runs on LEG_OVER and
     * SET_OVER, the set step only on SET_OVER. GAME_OVER created nothing, so nothing is removed.
     */
    public void onUndoUpdateState(GameState gameState) {
        GameStatistics gameStatistics = gameState.getGameStatistics();
        boolean needsLegBack = true;
        boolean needsSetBack = false;
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {
            needsSetBack = true; // if this set is finished, we need to go back to the previous set
            if (result == DartResult.GAME_OVER) {
                needsSetBack = false; // if this game is finished, we need to stay on the current set
                needsLegBack = false;
            }
        }
        SetStatistics currSetStatistics = gameStatistics.getCurrentSet();
        LegStatistics currLegStatistics = currSetStatistics.getCurrentLeg();
        if (needsLegBack) {
            gameState.setCurrentLegNum(previousLegNum);
            if (needsSetBack) {
                SetStatistics setStatistics = gameStatistics.getSets().get(gameStatistics.getSets().size() - 2);
                currLegStatistics = setStatistics.getCurrentLeg();
            }
            else {
                currLegStatistics = currSetStatistics.getLegs().get(currSetStatistics.getLegs().size() - 2);
            }

            // drop the leg that was created when this leg was finished
            currSetStatistics.removeLeg().delete();
        }


        if (needsSetBack) {
            // Switches to the finished set, removes and deletes the appended one, and restores the
            // set number saved in onUpdateState.
            currSetStatistics = gameStatistics.getSets().get(gameStatistics.getSets().size() - 2);
            SetStatistics junk = gameStatistics.removeSet();
            junk.delete();
            gameState.setCurrentSetNum(previousSetNum);
        }

        currLegStatistics.setWinner(null);
        if (result == DartResult.SET_OVER || result == DartResult.GAME_OVER) {

            currSetStatistics.setWinner(null);
            currLegStatistics.setIsLastLeg(false);
            if (result != DartResult.GAME_OVER) {
                for (GamePlayer player : gameState.getPlayers()) {
                    // Relies on savedWonLegs holding an entry for every player; onUpdateState
                    // fills it on the same SET_OVER path.
                    gameStatistics.setWonLegsForPlayer(player, savedWonLegs.get(player));
                }
            }
            else {
                // Takes back the single leg added on GAME_OVER.
                gameStatistics.setWonLegsForPlayer(winningPlayer, gameStatistics.getWonLegsForPlayer(winningPlayer) - 1);
            }
            gameStatistics.setWonSetsForPlayer(winningPlayer, previousWonSets);
            if (result == DartResult.GAME_OVER) {
                currSetStatistics.setIsLastSet(false);
                gameStatistics.setWinner(null);
                gameState.setFinished(false);
            }
        }
        else {
            gameStatistics.setWonLegsForPlayer(winningPlayer, previousWonLegs);
        }
        gameStatistics.save();
        currSetStatistics.save();
        currLegStatistics.save();
    }

    @Override
    public void undo(GameState gameState) {
        super.undo(gameState);
    }
}
