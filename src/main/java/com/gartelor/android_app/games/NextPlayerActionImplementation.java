/*
 * reversible() records the current player, dart and last-dart results, finishes the thrower's last
 * throw in the current leg and advances the turn. Then, if that player has an achievement manager,
 * it scans the throw's darts for segment combinations. The subclass hooks run in a fixed order:
 * onUpdateThrow, then calcNextPlayer, then onUpdateState, then onUnlockAchievements. undo() reads
 * the fields saved by reversible() on the same instance and calls the onUndo* hooks. Subclasses
 * can override getCurrentLeg to point undo() at the right leg once the state has moved on.
 */
package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

// Completes the current player's throw, moves the game on to the next player and updates the
// throw-based achievements. Subclasses hook into each step; undo() reverses what reversible() did.
public abstract class NextPlayerActionImplementation implements GameAction {
    public static final String TAG = "NextPlayerAction";
    /**
     * Turn, dart and last-dart results as they stood before reversible(), restored by undo().
     */
    public int prevCurrentPlayer;
    public int prevCurrentDart;
    public EnumSet<DartResult> lastDartResults;
    public AchievementCompletedListener listener;
    /**
     * Segment flags from the last scan, kept so undo() decrements the same achievement that was
     * incremented. Modifier 1 counts as single and 3 as triple.
     */
    public boolean hasSingleOne;
    public boolean hasTripleOne;
    public boolean hasSingleFive;
    public boolean hasTripleFive;
    public boolean hasSingleTwenty;
    public boolean hasTripleNineteen;
    public boolean hasTripleEighteen;
    public boolean hasTripleTwenty;
    /**
     * Number of triple-20 darts in the throw; 3 of them earn "180" unless an earlier combination
     * matched.
     */
    public int tripleTwentyCount;
    public Map<GamePlayer, OfflineAchievementManager> achievementManagers;

    public NextPlayerActionImplementation(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                          @Nullable AchievementCompletedListener listener) {
        this.achievementManagers = achievementManagers;
        this.listener = listener;
    }

    /**
     * Plain rotation: with 3 players, index 2 wraps to 0. Subclasses override this to pick a leg's
     * starting player instead.
     */
    public int calcNextPlayer(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        int playerIndex = gameState.getCurrentPlayer();
        int nextPlayerIndex = (playerIndex + 1) % players.size();
        return nextPlayerIndex;
    }

    /**
     * Leg whose throw undo() reopens; this version assumes the current leg did not change.
     */
    public LegStatistics getCurrentLeg(GameState gameState) {
        GameStatistics gameStatistics = gameState.getGameStatistics();
        SetStatistics setStatistics = gameStatistics.getCurrentSet();
        return setStatistics.getCurrentLeg();
    }

    /**
     * The throw is looked up before onUpdateState, so it comes from the leg being played even if
     * that hook opens a new one.
     */
    @Override
    public void reversible(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        prevCurrentPlayer = gameState.getCurrentPlayer();
        prevCurrentDart = gameState.getCurrentDart();
        lastDartResults = gameState.getLastDartResults();
        GamePlayer player = players.get(gameState.getCurrentPlayer());

        ThrowStatistics throwStatistics = gameState.getGameStatistics().getCurrentSet()
                .getCurrentLeg().getLastThrowForPlayer(player);
        throwStatistics.setComplete(true);
        onUpdateThrow(gameState, throwStatistics);
        throwStatistics.save();
        // Gives the next player an empty result set; the previous set stays in lastDartResults for
        // undo().
        gameState.setLastDartResults(EnumSet.noneOf(DartResult.class));
        // calcNextPlayer reads the state before onUpdateState changes any leg or set number, which
        // NextLegActionImplementation relies on.
        gameState.setCurrentPlayer(calcNextPlayer(gameState));
        gameState.setCurrentDart(0);
        onUpdateState(gameState);
        gameState.save();
        // Players without a manager get no achievement updates, and the flags are not reset for
        // them.
        OfflineAchievementManager achievementManager = achievementManagers.get(player);
        if (achievementManager != null) {
            // look for special segment combinations in the finished throw
            hasSingleOne = false;
            hasTripleOne = false;
            hasSingleTwenty = false;
            tripleTwentyCount = 0;
            hasTripleTwenty = false;
            hasSingleFive = false;
            hasTripleFive = false;
            hasTripleNineteen = false;
            hasTripleEighteen = false;
            List<DartStatistics> dartStatistics = throwStatistics.getDarts();
            for (DartStatistics stat : dartStatistics) {
                switch (stat.getPoints()) {
                    case 1:
                        if (stat.getModifier() == 1) {
                            hasSingleOne = true;
                        }
                        else if (stat.getModifier() == 3) {
                            hasTripleOne = true;
                        }
                        break;
                    case 5:
                        if (stat.getModifier() == 1) {
                            hasSingleFive = true;
                        }
                        else if (stat.getModifier() == 3) {
                            hasTripleFive = true;
                        }
                        break;
                    case 18:
                        if (stat.getModifier() == 3) {
                            hasTripleEighteen = true;
                        }
                        break;
                    case 19:
                        if (stat.getModifier() == 3) {
                            hasTripleNineteen = true;
                        }
                        break;
                    case 20:
                        if (stat.getModifier() == 1) {
                            hasSingleTwenty = true;
                        }
                        else if (stat.getModifier() == 3) {
                            hasTripleTwenty = true;
                            ++tripleTwentyCount;
                        }
                        break;
                }
            }

            // Only the first matching combination in this chain counts. Three triple 20s have no
            // 1s, 5s, 18 or 19, so they fail the first four tests and reach "180". Triple 18, 19
            // and 20 earn "assassin" instead.
            if (hasSingleOne && hasSingleFive && hasSingleTwenty) {
                achievementManager.getAchievement("segment_26").increment(player, listener);
            }
            else if (hasSingleOne && hasSingleFive && hasTripleTwenty) {
                achievementManager.getAchievement("segment_26_triple").increment(player, listener);
            }
            else if (hasTripleOne && hasTripleFive && hasTripleTwenty) {
                achievementManager.getAchievement("segment_26_alltriple").increment(player, listener);
            }
            else if (hasTripleEighteen && hasTripleNineteen && hasTripleTwenty) {
                achievementManager.getAchievement("assassin").increment(player, listener);
            }
            else if (tripleTwentyCount == 3) {
                achievementManager.getAchievement("180").increment(player, listener);
            }
            // Counted for every completed throw of a player with a manager.
            achievementManager.getAchievement("throws").increment(player, listener);

            // Subclass achievements run after the base ones, and everything is then saved once.
            onUnlockAchievements(gameState, achievementManager, throwStatistics);

            achievementManager.save();
        }
    }

    /**
     * Called after the throw is marked complete and before the throw is saved.
     */
    public abstract void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics);

    /**
     * Called after the turn has moved and the dart index is 0, before the game state is saved.
     */
    public abstract void onUpdateState(GameState gameState);

    public abstract void onUnlockAchievements(GameState gameState, OfflineAchievementManager manager,
                                              ThrowStatistics throwStatistics);

    public abstract void onUndoUpdateThrow(GameState gameState, ThrowStatistics throwStatistics);

    public abstract void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager manager,
                                                  ThrowStatistics throwStatistics);

    public abstract void onUndoUpdateState(GameState gameState);

    /**
     * Reverses reversible() in the opposite order. Achievements go first, using the stored flags
     * rather than a rescan, then the subclass state, then the turn, dart and results, and last the
     * throw.
     */
    @Override
    public void undo(GameState gameState) {
        List<GamePlayer> players = gameState.getPlayers();
        GamePlayer player = players.get(prevCurrentPlayer);
        // The throw is fetched before onUndoUpdateState can remove legs, and through getCurrentLeg
        // so that a subclass can point at the finished leg.
        ThrowStatistics throwStatistics = getCurrentLeg(gameState).getLastThrowForPlayer(player);
        OfflineAchievementManager achievementManager = achievementManagers.get(player);
        if (achievementManager != null) {
            if (hasSingleOne && hasSingleFive && hasSingleTwenty) {
                achievementManager.getAchievement("segment_26").decrement(player, listener);
            }
            else if (hasSingleOne && hasSingleFive && hasTripleTwenty) {
                achievementManager.getAchievement("segment_26_triple").decrement(player, listener);
            }
            else if (hasTripleOne && hasTripleFive && hasTripleTwenty) {
                achievementManager.getAchievement("segment_26_alltriple").decrement(player, listener);
            }
            else if (hasTripleEighteen && hasTripleNineteen && hasTripleTwenty) {
                achievementManager.getAchievement("assassin").decrement(player, listener);
            }
            else if (tripleTwentyCount == 3) {
                achievementManager.getAchievement("180").decrement(player, listener);
            }
            achievementManager.getAchievement("throws").decrement(player, listener);

            onUndoUnlockAchievements(gameState, achievementManager, throwStatistics);

            achievementManager.save();
        }
        // The subclass state is undone before the turn is restored, while the state still shows
        // the player after the action.
        onUndoUpdateState(gameState);
        gameState.setLastDartResults(lastDartResults);
        gameState.setCurrentPlayer(prevCurrentPlayer);
        gameState.setCurrentDart(prevCurrentDart);
        gameState.save();
        onUndoUpdateThrow(gameState, throwStatistics);
        throwStatistics.setComplete(false);
        throwStatistics.save();
    }
}
