/*
 * Runs a points game by turning player input into recorded game actions on a shared state.
 * throwDart and performCompleteThrow each add one action while the state's last dart results show
 * the visit still open, and refuse input otherwise. confirmThrow then reads those results and
 * executes the matching invalid-throw, next-leg or next-player action, which reopens input. Undo
 * and redo walk the action and undone-action histories kept by the superclass, and confirming a
 * throw discards the redo history.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.DartsGameImplementation;
import com.gartelor.android_app.games.GameAction;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Point-scoring game such as 501 or 301.
 */
@AutoFactory(
        className = "PointsGameFactoryImplementation",
        implementing = PointsGameFactory.class
)
public class PointsGameImplementation extends DartsGameImplementation implements PointsGame {
    public static final String TAG = "PointsGame";
    /**
     * Both constructors store the action factories, and each player input or confirmation creates
     * its action through one of them.
     */
    public PointsGameThrowDartActionFactory throwDartActionFactory;
    public PointsGameInvalidThrowActionFactory invalidThrowActionFactory;
    public PointsGameNextLegActionFactory nextLegActionFactory;
    public PointsGameNextPlayerActionFactory nextPlayerActionFactory;
    public PointsGameInputCompleteThrowActionFactory inputCompleteThrowActionFactory;

    /**
     * Fresh game: the state factory builds the initial state from the match settings before the
     * superclass takes it.
     */
    public PointsGameImplementation(
            @Provided PointsGameStateFactory pointsGameStateFactory,
            @Provided PointsGameThrowDartActionFactory pointsGameThrowDartActionFactory,
            @Provided PointsGameInvalidThrowActionFactory pointsGameInvalidThrowActionFactory,
            @Provided PointsGameNextLegActionFactory pointsGameNextLegActionFactory,
            @Provided PointsGameNextPlayerActionFactory pointsGameNextPlayerActionFactory,
            @Provided PointsGameInputCompleteThrowActionFactory pointsGameInputCompleteThrowActionFactory,
            @NonNull Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            @NonNull List<GamePlayer> players, int requiredPoints, int requiredLegs, int requiredSets, @NonNull CheckoutType checkoutType, @NonNull InputMethod inputMethod
    ) {
        super(pointsGameStateFactory.createPoints(players, requiredPoints, requiredLegs, requiredSets, checkoutType, inputMethod), achievementManagers, achievementCompletedListener);

        // Only this constructor saves the state; the restoring constructor uses the given state
        // without saving.
        state.save(false);

        String.format("Constructor: %s %d %d %d %s", players, requiredPoints, requiredLegs, requiredSets, checkoutType);

        // Save action factories.
        this.throwDartActionFactory = pointsGameThrowDartActionFactory;
        this.invalidThrowActionFactory = pointsGameInvalidThrowActionFactory;
        this.nextLegActionFactory = pointsGameNextLegActionFactory;
        this.nextPlayerActionFactory = pointsGameNextPlayerActionFactory;
        this.inputCompleteThrowActionFactory = pointsGameInputCompleteThrowActionFactory;
    }

    /**
     * Restores a game around an already built state, so no state factory is needed.
     */
    public PointsGameImplementation(
            @Provided PointsGameThrowDartActionFactory pointsGameThrowDartActionFactory,
            @Provided PointsGameInvalidThrowActionFactory pointsGameInvalidThrowActionFactory,
            @Provided PointsGameNextLegActionFactory pointsGameNextLegActionFactory,
            @Provided PointsGameNextPlayerActionFactory pointsGameNextPlayerActionFactory,
            @Provided PointsGameInputCompleteThrowActionFactory pointsGameInputCompleteThrowActionFactory,
            @NonNull Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            @NonNull PointsGameState pointsGameState
    ) {
        super(pointsGameState, achievementManagers, achievementCompletedListener);
        String.format("Constructor: %s", pointsGameState);

        // Save action factories.
        this.throwDartActionFactory = pointsGameThrowDartActionFactory;
        this.invalidThrowActionFactory = pointsGameInvalidThrowActionFactory;
        this.nextLegActionFactory = pointsGameNextLegActionFactory;
        this.nextPlayerActionFactory = pointsGameNextPlayerActionFactory;
        this.inputCompleteThrowActionFactory = pointsGameInputCompleteThrowActionFactory;
    }

    /**
     * Checks whether requiredPoints appears among the nine-dart totals listed for diff. Only diff
     * values 1 to 8 are looked up; 0, negatives and 9 or more return false at once. The loop stops
     * with false at the first total above requiredPoints, so it relies on each list being
     * ascending. E.g. for totals 301, 501, 701, requiredPoints 501 returns true on the second
     * entry, and 401 returns false on reaching 501.
     */
    public static boolean getIs9DartPossible(final int diff, final int requiredPoints) {
        if (diff <= 0) {
            return false;
        }

        if (diff >= 9) {
            return false;
        }

        for (Integer totalPoints : PointsGameStaticsFactory.getPointsFor9Darters().get(diff)) {
            if (totalPoints > requiredPoints) {
                return false;
            }

            if (totalPoints == requiredPoints) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void undo() {
        undoAction();
    }

    @Override
    public void redo() {
        redoAction();
    }

    @Override
    public boolean canUndo() {
        // Undo is available while at least one action is recorded.
        return actions.size() != 0;
    }

    @Override
    public boolean canRedo() {
        // Redo is available while undone actions remain.
        return undoneActions.size() != 0;
    }

    @Override
    public boolean canConfirmThrow() {
        // Mirrors the three branches confirmThrow handles; GAME_OVER or SET_OVER alone does not
        // allow confirming.
        final EnumSet<DartResult> lastDartResults = state.getLastDartResults();
        return lastDartResults.contains(DartResult.THROW_INVALID)
                || lastDartResults.contains(DartResult.LEG_OVER)
                || lastDartResults.contains(DartResult.NEXT_PLAYER);
    }

    @Override
    public boolean throwDart(int points, DartRegion region) {
        String.format("Throw dart: %d %s", points, region);
        EnumSet<DartResult> lastDartResults = state.getLastDartResults();

        // Input is closed once the visit has an outcome, and further darts are rejected with false
        // and no action. This lasts until confirmThrow moves play on, and while game or set over
        // is present nothing is accepted.
        if (
                lastDartResults.contains(DartResult.GAME_OVER)
                        || lastDartResults.contains(DartResult.SET_OVER)
                        || lastDartResults.contains(DartResult.LEG_OVER)
                        || lastDartResults.contains(DartResult.NEXT_PLAYER)
                        || lastDartResults.contains(DartResult.THROW_INVALID)
        ) {
            return false;
        }

        // Each accepted dart is recorded as its own action through the superclass.
        performNewAction(throwDartActionFactory.createThrowDartAction(
                achievementManagers, achievementCompletedListener, points, region
        ));

        String.format("Result: %s", state.getLastDartResults());
        return true;
    }

    @Override
    public boolean performCompleteThrow(int points, int darts) {
        String.format("Throw points: %d", points);
        EnumSet<DartResult> lastDartResults = state.getLastDartResults();

        if (
                lastDartResults.contains(DartResult.GAME_OVER)
                        || lastDartResults.contains(DartResult.SET_OVER)
                        || lastDartResults.contains(DartResult.LEG_OVER)
                        || lastDartResults.contains(DartResult.NEXT_PLAYER)
                        || lastDartResults.contains(DartResult.THROW_INVALID)
        ) {
            return false;
        }

        performNewAction(inputCompleteThrowActionFactory.createInputCompleteThrowAction(
                achievementManagers, achievementCompletedListener, points, darts
        ));

        String.format("Result: %s", state.getLastDartResults());
        return true;
    }

    @Override
    public EnumSet<DartResult> confirmThrow() {
        // Checks run in a fixed order, so when several results are present an invalid throw wins
        // over a leg end, and a leg end over a plain player change.
        GameAction gameAction;
        final EnumSet<DartResult> results = EnumSet.noneOf(DartResult.class);

        EnumSet<DartResult> lastDartResults = state.getLastDartResults();

        if (lastDartResults.contains(DartResult.THROW_INVALID)) {
            gameAction = invalidThrowActionFactory.createInvalidThrowAction(
                    achievementManagers, achievementCompletedListener
            );
            execute(gameAction);
            results.add(DartResult.THROW_INVALID);
        } else if (lastDartResults.contains(DartResult.LEG_OVER)) {
            gameAction = nextLegActionFactory.createNextLegAction(
                    achievementManagers, achievementCompletedListener
            );
            execute(gameAction);
            // Unlike the other branches, the reported result comes from the next-leg action after
            // it ran, so callers learn what that action decided.
            results.add((((PointsGameNextLegAction) gameAction).getResult()));
        } else if (lastDartResults.contains(DartResult.NEXT_PLAYER)) {
            gameAction = nextPlayerActionFactory.createNextPlayerAction(
                    achievementManagers, achievementCompletedListener
            );
            execute(gameAction);
            results.add(DartResult.NEXT_PLAYER);
        } else {
            // Nothing is executed or recorded when there is no visit outcome to confirm.
            return EnumSet.of(DartResult.NOT_ALLOWED);
        }

        // The action is executed directly and then stored by hand; clearing undone actions
        // afterwards keeps redo from replaying actions undone before this confirmation.
        save(gameAction, actions);
        undoneActions.clear();
        return results;
    }
}
