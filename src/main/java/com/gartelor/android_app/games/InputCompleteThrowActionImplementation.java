/*
 * Records one complete throw of a given number of darts by the current player as an undoable
 * GameAction. reversible builds a ThrowStatistics, increments the throw and dart counters on the
 * game, set and leg, saves them, runs achievement checks, computes the new last-dart results and
 * lets the subclass advance the game state; undo runs the matching steps in reverse order.
 * Subclasses supply the game rules through the on hooks, and the achievement, statistics and
 * game-state hooks each have an onUndo counterpart that must reverse them.
 */
package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.Map;

public abstract class InputCompleteThrowActionImplementation implements InputCompleteThrowAction {

    public static final String TAG = "InputCpltThrowAction";
    public ThrowStatisticsFactory throwStatisticsFactory;

    public Map<GamePlayer, OfflineAchievementManager> achievementManagers;
    public AchievementCompletedListener listener;

    /**
     * Number of darts in this throw, added to the thrown-dart totals in reversible and subtracted
     * again in undo.
     */
    public int darts;

    /**
     * Result flags in force before this throw, saved by reversible so undo can put them back; null
     * until reversible has run.
     */
    public EnumSet<DartResult> prevLastDartResults;

    public InputCompleteThrowActionImplementation(
            ThrowStatisticsFactory throwStatisticsFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener listener,
            int darts
    ) {
        String.format("Constructor: %d", darts);
        this.throwStatisticsFactory = throwStatisticsFactory;
        this.achievementManagers = achievementManagers;
        this.listener = listener;
        this.darts = darts;
    }

    @Override
    public void reversible(GameState gameState) {
        GamePlayer curPlayer = gameState.getPlayers().get(gameState.getCurrentPlayer());
        GameStatistics g = gameState.getGameStatistics();
        SetStatistics setStatistics = g.getCurrentSet();
        LegStatistics legStatistics = setStatistics.getCurrentLeg();

        ThrowStatistics t = throwStatisticsFactory.createThrow(curPlayer, gameState.getPlayers());
        t.setGameId(g.getId());
        t.setSetId(setStatistics.getId());
        t.setLegId(legStatistics.getId());
        // Counts are read before they are incremented below, so they give the throw's zero-based
        // position: a player's first throw in a leg gets throw count 0.
        t.setThrowCountGame(g.getPlayerThrows(curPlayer));
        t.setThrowCountSet(setStatistics.getPlayerThrows(curPlayer));
        t.setThrowCountLeg(legStatistics.getPlayerThrows(curPlayer));

        t.setNumDarts(darts);

        // The subclass hook sees the throw after its ids and counts are set and before it is added
        // to the leg and saved.
        onCreateThrow(gameState, t);

        legStatistics.addThrowForPlayer(curPlayer, t);

        g.setPlayerThrows(curPlayer, g.getPlayerThrows(curPlayer) + 1);
        setStatistics.setPlayerThrows(
                curPlayer,
                setStatistics.getPlayerThrows(curPlayer) + 1
        );
        legStatistics.setPlayerThrows(curPlayer, legStatistics.getPlayerThrows(curPlayer) + 1);
        // With darts = 3 and 12 darts already thrown, each total becomes 15; undo subtracts the
        // same 3.
        g.setThrownDarts(curPlayer, g.getThrownDarts(curPlayer) + darts);

        setStatistics.setThrownDarts(curPlayer, setStatistics.getThrownDarts(curPlayer) + darts);
        legStatistics.setThrownDarts(curPlayer, legStatistics.getThrownDarts(curPlayer) + darts);

        // Runs after the shared counters are updated, so the hook sees totals that include this
        // throw.
        onUpdateGameSetLegStats(gameState);

        // saving stats
        g.save();
        setStatistics.save();
        legStatistics.save();
        t.save();

        // unlocking achievements
        OfflineAchievementManager m = achievementManagers.get(curPlayer);
        // Players without an achievement manager skip the achievement hooks entirely.
        if (m != null) {
            onUnlockAchievements(gameState, t, m);
            m.save();
        }

        // updateGameState

        EnumSet<DartResult> lastDartResults = EnumSet.of(
                DartResult.DART_OK,
                DartResult.NEXT_PLAYER
        );

        // checkState
        prevLastDartResults = gameState.getLastDartResults();

        // lastDartResults starts as DART_OK plus NEXT_PLAYER; the hook may add or remove flags in
        // place before the set is stored on the state.
        onCalcLastDartResults(gameState, lastDartResults);

        gameState.setLastDartResults(lastDartResults);

        // updateGameStateFromStats
        onUpdateGameState(gameState);

        // saveGameState
        gameState.save();
    }

    public abstract void onUnlockAchievements(
            GameState gameState,
            ThrowStatistics t,
            OfflineAchievementManager manager
    );

    public abstract void onCalcLastDartResults(GameState gameState, EnumSet<DartResult> results);

    public abstract void onCreateThrow(GameState gameState, ThrowStatistics t);

    public abstract void onUpdateGameSetLegStats(GameState gameState);

    public abstract void onUpdateGameState(GameState gameState);

    /**
     * Reverses reversible from back to front: the game-state hook runs first and the thrower is
     * read only afterwards, so onUndoUpdateGameState must leave the current player index on the
     * player who made this throw. Then achievements are reversed, darts and one throw are
     * subtracted from each counter, the leg's last throw for that player is deleted and the
     * statistics are saved.
     */
    @Override
    public void undo(GameState gameState) {
        onUndoUpdateGameState(gameState);
        gameState.setLastDartResults(prevLastDartResults);
        gameState.save();

        GamePlayer curPlayer = gameState.getPlayers().get(gameState.getCurrentPlayer());
        GameStatistics g = gameState.getGameStatistics();
        SetStatistics setStatistics = g.getCurrentSet();
        LegStatistics legStatistics = setStatistics.getCurrentLeg();
        // Takes the player's last throw in the current leg, which must be the one reversible
        // added, so actions have to be undone newest first while the same set and leg are current.
        ThrowStatistics t = legStatistics.getLastThrowForPlayer(curPlayer);

        // undo achievements
        OfflineAchievementManager m = achievementManagers.get(curPlayer);
        if (m != null) {
            onUndoUnlockAchievements(gameState, t, m);
            m.save();
        }

        // undo stats
        g.setThrownDarts(curPlayer, g.getThrownDarts(curPlayer) - darts);
        setStatistics.setThrownDarts(
                curPlayer,
                setStatistics.getThrownDarts(curPlayer) - darts
        );
        legStatistics.setThrownDarts(
                curPlayer,
                legStatistics.getThrownDarts(curPlayer) - darts
        );
        // Runs after the dart totals are reduced, mirroring the order used in reversible.
        onUndoUpdateGameSetLegStats(gameState);

        t.delete();
        legStatistics.deleteThrowForPlayer(curPlayer);
        g.setPlayerThrows(curPlayer, g.getPlayerThrows(curPlayer) - 1);
        setStatistics.setPlayerThrows(
                curPlayer,
                setStatistics.getPlayerThrows(curPlayer) - 1
        );

        legStatistics.setPlayerThrows(curPlayer, legStatistics.getPlayerThrows(curPlayer) - 1);
        g.save();
        setStatistics.save();
        legStatistics.save();
    }

    public abstract void onUndoUnlockAchievements(
            GameState gameState,
            ThrowStatistics t,
            OfflineAchievementManager manager
    );

    public abstract void onUndoUpdateGameSetLegStats(GameState gameState);

    public abstract void onUndoUpdateGameState(GameState gameState);
}
