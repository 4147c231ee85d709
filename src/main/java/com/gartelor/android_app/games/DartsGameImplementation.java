/*
 * Runs GameAction objects against one shared GameState and keeps two bounded stacks: actions holds
 * applied actions for undo, and undoneActions holds reverted ones for redo. Subclasses supply the
 * DartsGame input methods and route changes through performNewAction, undoAction and redoAction.
 */
package com.gartelor.android_app.games;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * DartsGameImplementation is a base class for darts games that keeps an undo/redo history of game actions.
 */
public abstract class DartsGameImplementation implements DartsGame {

    public static final String TAG = "DartsGameImpl";
    public GameState state;

    public Map<GamePlayer, OfflineAchievementManager> achievementManagers;
    public AchievementCompletedListener achievementCompletedListener;

    /**
     * Each stack holds at most this many actions; older ones are dropped and can no longer be
     * undone or redone.
     */
    private static final int MAX_ACTIONS = 80;

    public Deque<GameAction> actions = new ArrayDeque<>();
    public Deque<GameAction> undoneActions = new ArrayDeque<>();

    public DartsGameImplementation(
            GameState state,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            AchievementCompletedListener achievementCompletedListener
    ) {
        this.state = state;
        this.achievementManagers = achievementManagers;
        this.achievementCompletedListener = achievementCompletedListener;
    }

    /**
     * Choosing the leg's starter is allowed only at the first dart of a visit, while no player has
     * thrown in the current leg and the game is not finished.
     */
    @Override
    public boolean canSetLegStartingPlayer() {
        // current dart must be zero
        if (state.getCurrentDart() != 0) {
            return false;
        }

        // no player must have thrown a dart
        for (GamePlayer p : state.getPlayers()) {
            if (state.getGameStatistics().getCurrentSet().getCurrentLeg().getThrownDarts(p)
                    != 0) {
                return false;
            }
        }
        return !state.isFinished();
    }

    /**
     * Applies an action without recording it on either stack.
     */
    public void execute(GameAction action) {
        action.reversible(state);
    }

    public void performNewAction(GameAction action) {
        execute(action);
        // Clearing the redo stack stops an undone action from being replayed on top of a state
        // that no longer matches it, so redo only replays actions undone since the last new one.
        undoneActions.clear();
        save(action, actions);
    }


    /**
     * Takes the most recently applied action, reverts it and moves it onto the redo stack; does
     * nothing when there is nothing to undo.
     */
    public void undoAction() {
        GameAction action = actions.pollLast();
        if (action != null) {
            action.undo(state);
            save(action, undoneActions);
        }
    }

    public void redoAction() {
        GameAction action = undoneActions.pollLast();
        if (action != null) {
            action.reversible(state);
            save(action, actions);
        }
    }

    /**
     * Appends at the end and trims from the front, so with 80 stored actions the 81st push drops
     * the oldest.
     */
    public void save(GameAction action, Deque<GameAction> stack) {
        stack.add(action);
        if (stack.size() > MAX_ACTIONS) {
            stack.removeFirst();
        }
    }

    @Override
    public void setAchievementCompletedListener(
            AchievementCompletedListener achievementCompletedListener
    ) {
        this.achievementCompletedListener = achievementCompletedListener;
    }

    @Override
    public boolean setLegStartingPlayer(int playerNumber) {
        if (!canSetLegStartingPlayer()) {
            return false;
        }
        state.setCurrentPlayer(playerNumber);
        state.getGameStatistics().getCurrentSet().getCurrentLeg().setStartingPlayer(playerNumber);
        return true;
    }

    @Override
    public GameState getState() {
        return state;
    }
}
