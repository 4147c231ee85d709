/*
 * Contract for a playable darts game: callers read its GameState, enter darts with throwDart and
 * confirmThrow, move through undo and redo history, and may pick a leg's starting player.
 */
package com.gartelor.android_app.games;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.statistics.DartRegion;

import java.util.EnumSet;

public interface DartsGame {
    GameState getState();

    boolean canUndo();

    void undo();

    boolean canRedo();

    void redo();

    boolean canConfirmThrow();

    EnumSet<DartResult> confirmThrow();

    boolean throwDart(int p, DartRegion r);

    void setAchievementCompletedListener(AchievementCompletedListener achievementCompletedListener);

    boolean canSetLegStartingPlayer();

    boolean setLegStartingPlayer(int playerNumber);
}
