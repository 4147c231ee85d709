/*
 * Runs one cricket match on top of DartsGameImplementation. throwDart records a dart through a
 * CricketThrowDartAction, and confirmThrow then turns the pending end-of-turn or end-of-leg result
 * into a next-player or next-leg action. Both read the DartResult flags that the last action left
 * in the shared state. A dart is therefore accepted only while none of the stopping flags is set,
 * and a confirmation only while LEG_OVER or NEXT_PLAYER is set. Confirmed actions go onto the
 * actions list, which undo and redo move through using the inherited undoAction and redoAction.
 */
package com.gartelor.android_app.games.cricket;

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

@AutoFactory(
        className = "CricketGameFactoryImplementation",
        implementing = CricketGameFactory.class
)
public class CricketGameImplementation extends DartsGameImplementation implements CricketGame {

    /**
     * These three factories build every action this game creates, and each action receives the
     * same achievement managers and listener as the game itself.
     */
    public CricketThrowDartActionFactory throwDartActionFactory;

    public CricketNextLegActionFactory nextLegActionFactory;

    public CricketNextPlayerActionFactory nextPlayerActionFactory;

    /**
     * Starts a new match: the state is built from the players, sets, legs, chosen field numbers,
     * mode and input method. The second constructor instead resumes around a state that already
     * exists.
     */
    public CricketGameImplementation(
            @Provided CricketGameStateFactory gameStateFactory,
            @Provided CricketThrowDartActionFactory throwDartActionFactory,
            @Provided CricketNextLegActionFactory nextLegActionFactory,
            @Provided CricketNextPlayerActionFactory nextPlayerActionFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            List<GamePlayer> players,
            int sets,
            int legs,
            List<Integer> fields,
            CricketGameMode mode,
            InputMethod inputMethod) {
        super(gameStateFactory.createCricket(players, sets, legs, fields, mode, inputMethod), achievementManagers,
                achievementCompletedListener);
        // Only this constructor calls save on its state; the constructor that takes an existing
        // CricketGameState does not.
        this.state.save(false);
        String.format("Constructor: %s %d %d %s %s", players, sets, legs, fields, mode);
        this.throwDartActionFactory = throwDartActionFactory;
        this.nextLegActionFactory = nextLegActionFactory;
        this.nextPlayerActionFactory = nextPlayerActionFactory;
    }

    /**
     * Resumes a match around an already built CricketGameState, for example one obtained through
     * CricketGameStateFactory.findCricketById or createCricketFromData.
     */
    public CricketGameImplementation(
            @Provided CricketThrowDartActionFactory throwDartActionFactory,
            @Provided CricketNextLegActionFactory nextLegActionFactory,
            @Provided CricketNextPlayerActionFactory nextPlayerActionFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            CricketGameState cricketGameState) {
        super(cricketGameState, achievementManagers, achievementCompletedListener);
        String.format("Constructor: %s", cricketGameState);
        this.throwDartActionFactory = throwDartActionFactory;
        this.nextLegActionFactory = nextLegActionFactory;
        this.nextPlayerActionFactory = nextPlayerActionFactory;
    }

    @Override
    public boolean canConfirmThrow() {
        EnumSet<DartResult> lastDartResults = this.state.getLastDartResults();
        return lastDartResults.contains(DartResult.THROW_INVALID) ||
                lastDartResults.contains(DartResult.LEG_OVER) ||
                lastDartResults.contains(DartResult.NEXT_PLAYER);
    }

    @Override
    public boolean canRedo() {
        // Redo is possible only while undoneActions has entries, and confirmThrow empties that
        // list, so confirming a turn discards anything that had been undone.
        return this.undoneActions.size() != 0;
    }

    @Override
    public boolean canUndo() {
        // confirmThrow appends each confirmed action to this list, so undo becomes possible after
        // the first confirmation.
        return this.actions.size() != 0;
    }

    @Override
    public EnumSet<DartResult> confirmThrow() {
        EnumSet<DartResult> results = EnumSet.noneOf(DartResult.class);

        EnumSet<DartResult> lastDartResults = this.state.getLastDartResults();
        GameAction actionToSave;
        if (lastDartResults.contains(DartResult.LEG_OVER)) {
            actionToSave =
                    this.nextLegActionFactory.createNextLegAction(this.achievementManagers, this.achievementCompletedListener);
            this.execute(actionToSave);
            // The cast relies on createNextLegAction returning a CricketNextLegAction. Its
            // getResult is what the caller receives here, while the next-player branch always
            // reports NEXT_PLAYER.
            CricketNextLegAction nextLegAction = (CricketNextLegAction) actionToSave;
            results.add(nextLegAction.getResult());
        } else if (lastDartResults.contains(DartResult.NEXT_PLAYER)) {
            actionToSave =
                    this.nextPlayerActionFactory.createNextPlayerAction(this.achievementManagers, this.achievementCompletedListener);
            this.execute(actionToSave);
            results.add(DartResult.NEXT_PLAYER);
        } else {
            return EnumSet.of(DartResult.NOT_ALLOWED);
        }

        // The action is executed before it is recorded. The redo list is then cleared so a later
        // redo cannot replay actions undone before this confirmation.
        this.save(actionToSave, this.actions);
        this.undoneActions.clear();
        return results;
    }

    @Override
    public void redo() {
        this.redoAction();
    }

    @Override
    public boolean throwDart(int number, DartRegion region) {
        String.format("Throw dart: %d %s", number, region);
        EnumSet<DartResult> lastDartResults = this.state.getLastDartResults();

        if (
                !lastDartResults.contains(DartResult.GAME_OVER) &&
                        !lastDartResults.contains(DartResult.SET_OVER) &&
                        !lastDartResults.contains(DartResult.LEG_OVER) &&
                        !lastDartResults.contains(DartResult.NEXT_PLAYER) &&
                        !lastDartResults.contains(DartResult.THROW_INVALID)) {
            CricketThrowDartAction action =
                    this.throwDartActionFactory.createThrowDartAction(
                            this.achievementManagers, this.achievementCompletedListener, number, region);
            this.performNewAction(action);

            String.format("Result: %s", this.state.getLastDartResults());

            return true;
        }
        return false;
    }

    @Override
    public void undo() {
        this.undoAction();
    }
}
