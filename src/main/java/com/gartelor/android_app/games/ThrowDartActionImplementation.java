/*
 * Records one dart as an undoable game action. reversible() opens a new throw record on the first
 * dart of a turn or reuses the player's last throw. It then saves a dart record, raises the
 * player's dart counts at game, set and leg level, updates four built-in achievements and advances
 * the state's dart index; undo() walks these steps back. Subclasses add game-specific work through
 * the abstract on... hooks, which run at fixed points in both paths. The prev... fields and the
 * four MutableDouble holders carry data from reversible() to undo(), so undo() must run on the
 * same instance after its reversible() call.
 */
package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.Achievement;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.DartStatisticsFactory;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.SetStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.Map;

public abstract class ThrowDartActionImplementation implements GameAction {
    public static final String TAG = "ThrowDartAction";

    /**
     * The state's dart index before this dart; undo() restores it and takes 0 to mean that this
     * dart opened the throw.
     */
    public int prevCurrentDart;
    /**
     * The last-dart results as they were before this dart, put back on the state by undo().
     */
    public EnumSet<DartResult> prevLastDartResults;

    // Achievement progress saved before a miss resets it, restored on undo
    public MutableDouble bouncerHits = new MutableDouble(0);
    public MutableDouble bullSingleHits = new MutableDouble(0);
    public MutableDouble bullHits = new MutableDouble(0);
    public MutableDouble segment20Hits = new MutableDouble(0);

    public ThrowStatisticsFactory throwStatisticsFactory;
    public DartStatisticsFactory dartStatisticsFactory;

    // Achievement Stuff
    public Map<GamePlayer, OfflineAchievementManager> achievementManagers;
    public AchievementCompletedListener listener;

    public int points;
    public DartRegion region;
    /**
     * Ring multiplier set in the constructor: 2 for DOUBLE, 3 for TRIPLE and 1 for every other
     * region. For example, points 25 with DOUBLE gives 2, the value the bull achievement checks.
     */
    public int modifier;

    public ThrowDartActionImplementation(ThrowStatisticsFactory throwStatisticsFactory,
                                            DartStatisticsFactory dartStatisticsFactory,
                                            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                            @Nullable AchievementCompletedListener listener,
                                            int points, DartRegion region) {
        super();
        String.format("Constructor: %d %s", points, region);

        this.throwStatisticsFactory = throwStatisticsFactory;
        this.dartStatisticsFactory = dartStatisticsFactory;
        this.achievementManagers = achievementManagers;
        this.listener = listener;

        this.points = points;
        this.region = region;
        modifier = 1;
        switch (region) {
            case DOUBLE:
                modifier = 2;
                break;
            case TRIPLE:
                modifier = 3;
        }
    }

    /**
     * Applies one achievement rule to a dart. A matching dart increments the achievement under the
     * dart's id; any other dart stores the current count in savedProgress and sets the count to 0.
     * For example, if segment_20 stands at 3 and a dart lands on 5, 3 is saved and the count
     * becomes 0.
     */
    public static void handleDart(DartStatistics dart, boolean conditional, String achievementId, OfflineAchievementManager achievementManager,
                                   MutableDouble savedProgress, GamePlayer gamePlayer, AchievementCompletedListener listener) {
        if (conditional) {
            achievementManager.getAchievement(achievementId).increment(gamePlayer, listener, dart.getId());
        } else {
            Achievement achievement = achievementManager.getAchievement(achievementId);
            savedProgress.setValue(achievement.getCount());
            achievement.setCount(0.0);
        }
    }

    /**
     * Reverses handleDart for the same dart: a matching dart decrements under the dart's id, and
     * any other dart restores the count kept in savedProgress. The caller must pass the same
     * condition and the same holder that handleDart received.
     */
    public static void undoDart(DartStatistics dart, boolean conditional, String achievementId, OfflineAchievementManager achievementManager,
                                 MutableDouble savedProgress, GamePlayer gamePlayer, AchievementCompletedListener listener) {
        if (conditional) {
            achievementManager.getAchievement(achievementId).decrement(gamePlayer, listener, dart.getId());
        } else {
            achievementManager.getAchievement(achievementId).setCount(savedProgress.getValue());
        }
    }

    @Override
    public void reversible(GameState state) {
        GamePlayer currentPlayer = state.getPlayers().get(state.getCurrentPlayer());
        GameStatistics gameStatistics = state.getGameStatistics();
        SetStatistics setStatistics = gameStatistics.getCurrentSet();
        LegStatistics legStatistics = setStatistics.getCurrentLeg();
        ThrowStatistics throwStatistics;

        // Index 0 starts a new turn, so a fresh throw record is built and tagged with the current
        // game, set and leg ids.
        if (state.getCurrentDart() == 0) {
            throwStatistics = throwStatisticsFactory.createThrow(currentPlayer, state.getPlayers());
            throwStatistics.setGameId(gameStatistics.getId());
            throwStatistics.setSetId(setStatistics.getId());
            throwStatistics.setLegId(legStatistics.getId());
            // Throw counters are read before they are raised below, which makes them zero-based: a
            // player's fourth throw of the game gets 3.
            throwStatistics.setThrowCountGame(gameStatistics.getPlayerThrows(currentPlayer));
            throwStatistics.setThrowCountSet(setStatistics.getPlayerThrows(currentPlayer));
            throwStatistics.setThrowCountLeg(legStatistics.getPlayerThrows(currentPlayer));

            onCreateThrow(state, throwStatistics);

            legStatistics.addThrowForPlayer(currentPlayer, throwStatistics);

            gameStatistics.setPlayerThrows(currentPlayer, gameStatistics.getPlayerThrows(currentPlayer) + 1);
            setStatistics.setPlayerThrows(currentPlayer, setStatistics.getPlayerThrows(currentPlayer) + 1);
            legStatistics.setPlayerThrows(currentPlayer, legStatistics.getPlayerThrows(currentPlayer) + 1);
        } else {
            // Later darts of the turn join the player's most recent throw in the current leg.
            throwStatistics = legStatistics.getLastThrowForPlayer(currentPlayer);
        }

        // A throw holds at most three darts; the exception message carries the serialized state
        // and throw.
        if (throwStatistics.getNumDarts() > 2) {
            throw new RuntimeException("Throw already has 3 Darts\n" + state.serialize() + "\n" + throwStatistics.serialize().toString());
        }

        DartStatistics dartStatistics = dartStatisticsFactory.createDart(currentPlayer, state.getPlayers(), points, region);
        dartStatistics.setGameId(gameStatistics.getId());
        dartStatistics.setSetId(setStatistics.getId());
        dartStatistics.setLegId(legStatistics.getId());
        // The position within the throw is read before addDart below, so the first dart gets 0 and
        // the third gets 2. The game, set and leg dart counts are likewise read before they are
        // raised.
        dartStatistics.setDartCountThrow(throwStatistics.getDarts().size());
        dartStatistics.setDartCountGame(gameStatistics.getThrownDarts(currentPlayer));
        dartStatistics.setDartCountSet(setStatistics.getThrownDarts(currentPlayer));
        dartStatistics.setDartCountLeg(legStatistics.getThrownDarts(currentPlayer));

        onCreateDart(state, dartStatistics);

        dartStatistics.save();

        gameStatistics.setThrownDarts(currentPlayer, gameStatistics.getThrownDarts(currentPlayer) + 1);
        setStatistics.setThrownDarts(currentPlayer, setStatistics.getThrownDarts(currentPlayer) + 1);
        legStatistics.setThrownDarts(currentPlayer, legStatistics.getThrownDarts(currentPlayer) + 1);

        // This hook sees the raised dart counts but runs before game, set and leg are saved, so
        // its changes are saved with them.
        onUpdateGameSetLegStats(state);

        gameStatistics.save();
        setStatistics.save();
        legStatistics.save();

        // The dart joins the throw only after the counters are saved, so onUpdateThrow already
        // sees it in the throw's dart list.
        throwStatistics.addDart(dartStatistics);

        onUpdateThrow(state, throwStatistics);

        throwStatistics.save();

        // Achievements
        OfflineAchievementManager achievementManager = achievementManagers.get(currentPlayer);
        // A player with no manager in the map skips all achievement work, in both reversible() and
        // undo().
        if (achievementManager != null) {
            handleDart(dartStatistics, region == DartRegion.BOUNCE, "bouncers", achievementManager, bouncerHits, currentPlayer, listener);
            // Single bull means points 25 with modifier 1, and bull means 25 with modifier 2. A
            // bull dart therefore advances exactly one of the two and resets the other.
            handleDart(dartStatistics, points == 25 && modifier == 1, "bull_single", achievementManager, bullSingleHits, currentPlayer, listener);
            handleDart(dartStatistics, points == 25 && modifier == 2, "bull", achievementManager, bullHits, currentPlayer, listener);

            // Any dart on 20 counts here, whatever its ring.
            handleDart(dartStatistics, points == 20, "segment_20", achievementManager, segment20Hits, currentPlayer, listener);
            onUnlockAchievements(state, dartStatistics, achievementManager);
            achievementManager.save();
        }

        // Every dart yields DART_OK, and the dart at index 2 also adds NEXT_PLAYER. For example,
        // index 2 gives {DART_OK, NEXT_PLAYER} and the index then becomes 3.
        EnumSet<DartResult> lastDartResults = EnumSet.of(DartResult.DART_OK);
        prevCurrentDart = state.getCurrentDart();
        if (prevCurrentDart == 2) {
            lastDartResults.add(DartResult.NEXT_PLAYER);
        }
        prevLastDartResults = state.getLastDartResults();

        onCalcLastDartResults(state, lastDartResults);

        state.setLastDartResults(lastDartResults);
        state.setCurrentDart(prevCurrentDart + 1);
        onUpdateGameState(state);
        state.save();
    }

    @Override
    public void undo(GameState state) {
        // The state hook runs first here, mirroring its last place in reversible().
        onUndoUpdateGameState(state);

        state.setLastDartResults(prevLastDartResults);
        state.setCurrentDart(prevCurrentDart);
        state.save();

        // The current player is read after the rollback and must still be the player who threw
        // this dart.
        GamePlayer currentPlayer = state.getPlayers().get(state.getCurrentPlayer());
        GameStatistics gameStatistics = state.getGameStatistics();
        SetStatistics setStatistics = gameStatistics.getCurrentSet();
        LegStatistics legStatistics = setStatistics.getCurrentLeg();

        ThrowStatistics throwStatistics = legStatistics.getLastThrowForPlayer(currentPlayer);
        DartStatistics dartStatistics = throwStatistics.getDarts().get(throwStatistics.getDarts().size() - 1);

        // Achievements
        OfflineAchievementManager achievementManager = achievementManagers.get(currentPlayer);
        // Achievements are rolled back while the dart record still exists, since undoDart passes
        // the dart's id.
        if (achievementManager != null) {
            undoDart(dartStatistics, region == DartRegion.BOUNCE, "bouncers", achievementManager, bouncerHits, currentPlayer, listener);
            undoDart(dartStatistics, points == 25 && modifier == 1, "bull_single", achievementManager, bullSingleHits, currentPlayer, listener);
            undoDart(dartStatistics, points == 25 && modifier == 2, "bull", achievementManager, bullHits, currentPlayer, listener);

            undoDart(dartStatistics, points == 20, "segment_20", achievementManager, segment20Hits, currentPlayer, listener);
            onUndoUnlockAchievements(state, dartStatistics, achievementManager);
            achievementManager.save();
        }

        dartStatistics.delete();

        throwStatistics.removeDart();

        onUndoUpdateThrow(state, throwStatistics);
        throwStatistics.save();

        // Mirrors the increments in reversible(); onUndoUpdateGameSetLegStats then sees the
        // lowered counts.
        gameStatistics.setThrownDarts(currentPlayer, gameStatistics.getThrownDarts(currentPlayer) - 1);
        setStatistics.setThrownDarts(currentPlayer, setStatistics.getThrownDarts(currentPlayer) - 1);
        legStatistics.setThrownDarts(currentPlayer, legStatistics.getThrownDarts(currentPlayer) - 1);

        onUndoUpdateGameSetLegStats(state);

        // A prevCurrentDart of 0 means this dart opened the throw, so the throw record and the
        // per-player throw counts are removed as well.
        if (prevCurrentDart == 0) {
            throwStatistics.delete();
            legStatistics.deleteThrowForPlayer(currentPlayer);
            gameStatistics.setPlayerThrows(currentPlayer, gameStatistics.getPlayerThrows(currentPlayer) - 1);
            setStatistics.setPlayerThrows(currentPlayer, setStatistics.getPlayerThrows(currentPlayer) - 1);
            legStatistics.setPlayerThrows(currentPlayer, legStatistics.getPlayerThrows(currentPlayer) - 1);
        }

        gameStatistics.save();
        setStatistics.save();
        legStatistics.save();
    }

    abstract public void onCreateDart(GameState state, DartStatistics dartStatistics);

    abstract public void onCreateThrow(GameState state, ThrowStatistics throwStatistics);

    abstract public void onUpdateGameState(GameState state);

    abstract public void onUndoUpdateGameState(GameState state);

    abstract public void onUpdateGameSetLegStats(GameState state);

    abstract public void onUndoUpdateGameSetLegStats(GameState state);

    abstract public void onUpdateThrow(GameState state, ThrowStatistics throwStatistics);

    abstract public void onUndoUpdateThrow(GameState state, ThrowStatistics throwStatistics);

    abstract public void onCalcLastDartResults(GameState state, EnumSet<DartResult> lastDartResults);

    /**
     * Called after the four built-in achievement updates and before the manager is saved.
     * onUndoUnlockAchievements is its counterpart in undo(), and it runs before the dart is
     * deleted.
     */
    abstract public void onUnlockAchievements(GameState state, DartStatistics dartStatistics, OfflineAchievementManager achievementManager);

    abstract public void onUndoUnlockAchievements(GameState state, DartStatistics dartStatistics, OfflineAchievementManager achievementManager);

    /**
     * Mutable box that lets the static handleDart write saved progress into this action's own
     * fields, where undoDart later reads it.
     */
    public static class MutableDouble {

        public double value;

        public MutableDouble(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
