/*
 * Drives one round the clock game. Each user step becomes a game action, built by one of the three
 * action factories and run against the shared state, and the state's last dart results decide what
 * may happen next. throwDart records a dart only while no outcome is pending. Once a dart leaves a
 * leg or turn outcome pending, the caller must call confirmThrow, which runs a next-leg or
 * next-player action. Undo and redo use the inherited actions and undoneActions lists, which
 * confirmThrow also updates.
 */
package com.gartelor.android_app.games.rtc;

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
 * Represents a round the clock game instance
 */
@AutoFactory(
        className = "RtcGameFactoryImplementation",
        implementing = RtcGameFactory.class
)
public class RtcGameImplementation extends DartsGameImplementation implements RtcGame {

    /**
     * Action factories kept for the game's lifetime; each call to throwDart or confirmThrow asks
     * one of them for a fresh action.
     */
    public RtcThrowDartActionFactory throwDartActionFactory;
    public RtcNextLegActionFactory nextLegActionFactory;
    public RtcNextPlayerActionFactory nextPlayerActionFactory;

    /**
     * Starts a new game: the state factory builds a fresh state from the settings, and that state
     * is saved once before the action factories are stored.
     */
    public RtcGameImplementation(
            @Provided RtcGameStateFactory stateFactory,
            @Provided RtcThrowDartActionFactory throwDartActionFactory,
            @Provided RtcNextLegActionFactory nextLegActionFactory,
            @Provided RtcNextPlayerActionFactory nextPlayerActionFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            List<GamePlayer> players,
            int legCount,
            int setCount,
            RtcGameMode gamemode,
            RtcFieldSelection fieldSelection,
            InputMethod inputMethod) {
        super(
                stateFactory.createRtc(players, legCount, setCount, gamemode, fieldSelection, inputMethod),
                achievementManagers,
                achievementCompletedListener
        );
        String.format("Constructor: %s %d %d %s %s", players, legCount, setCount, gamemode, fieldSelection);
        state.save(false);
        this.throwDartActionFactory = throwDartActionFactory;
        this.nextLegActionFactory = nextLegActionFactory;
        this.nextPlayerActionFactory = nextPlayerActionFactory;
    }

    /**
     * Resumes a game around a state that already exists; unlike the other constructor, it does not
     * save the state.
     */
    public RtcGameImplementation(
            @Provided RtcThrowDartActionFactory throwDartActionFactory,
            @Provided RtcNextLegActionFactory nextLegActionFactory,
            @Provided RtcNextPlayerActionFactory nextPlayerActionFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            RtcGameState state) {
        super(state, achievementManagers, achievementCompletedListener);
        String.format("Constructor: %s", state);
        this.throwDartActionFactory = throwDartActionFactory;
        this.nextLegActionFactory = nextLegActionFactory;
        this.nextPlayerActionFactory = nextPlayerActionFactory;
    }

    @Override
    public boolean canConfirmThrow() {
        // Confirmation is offered when the last dart left THROW_INVALID, LEG_OVER or NEXT_PLAYER
        // pending, but confirmThrow only acts on the latter two.
        EnumSet<DartResult> results = state.getLastDartResults();
        return results.contains(DartResult.THROW_INVALID)
               || results.contains(DartResult.LEG_OVER)
               || results.contains(DartResult.NEXT_PLAYER);
    }

    @Override
    public boolean canRedo() {
        // Redo is possible only while actions undone since the last new action remain.
        return undoneActions.size() != 0;
    }

    @Override
    public boolean canUndo() {
        return actions.size() != 0;
    }

    @Override
    public EnumSet<DartResult> confirmThrow() {
        GameAction action;
        EnumSet<DartResult> results = EnumSet.noneOf(DartResult.class);
        EnumSet<DartResult> lastDartResults = state.getLastDartResults();
        // LEG_OVER is checked first, so when both LEG_OVER and NEXT_PLAYER are set, the game moves
        // to the next leg rather than the next player.
        if (lastDartResults.contains(DartResult.LEG_OVER)) {
            action = nextLegActionFactory.createNextLegAction(achievementManagers, achievementCompletedListener);
            execute(action);
            // The reported result comes from the next-leg action after it ran, not from the stored
            // last results.
            results.add(((RtcNextLegAction)action).getResult());
        } else if (lastDartResults.contains(DartResult.NEXT_PLAYER)) {
            action = nextPlayerActionFactory.createNextPlayerAction(achievementManagers, achievementCompletedListener);
            execute(action);
            results.add(DartResult.NEXT_PLAYER);
        } else {
            // Any other state, THROW_INVALID included, returns NOT_ALLOWED without recording an
            // action or touching the redo list.
            return EnumSet.of(DartResult.NOT_ALLOWED);
        }
        // The executed action is recorded for undo. The redo list is cleared because its actions
        // no longer follow from the current state.
        save(action, actions);
        undoneActions.clear();

        return results;
    }

    @Override
    public void redo() {
        redoAction();
    }

    @Override
    public boolean throwDart(int field, DartRegion target) {
        String.format("Throw dart: %d %s", field, target);
        EnumSet<DartResult> lastDartResults = state.getLastDartResults();
        // A dart is refused while any outcome of the previous dart awaits confirmation, so play
        // cannot run past a finished turn, leg, set or game.
        if (lastDartResults.contains(DartResult.GAME_OVER)
            || lastDartResults.contains(DartResult.SET_OVER)
            || lastDartResults.contains(DartResult.LEG_OVER)
            || lastDartResults.contains(DartResult.NEXT_PLAYER)
            || lastDartResults.contains(DartResult.THROW_INVALID)) {
            return false;
        }
        GameAction action = throwDartActionFactory.createThrowDartAction(achievementManagers, achievementCompletedListener, field, target);
        performNewAction(action);
        // The dart's outcome is read back from the state; the boolean only says whether the dart
        // was accepted.
        String.format("Result: %s", state.getLastDartResults());
        return true;
    }

    @Override
    public void undo() {
        undoAction();
    }
}
