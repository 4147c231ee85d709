/*
 * Creates the action that records a whole visit from its point total and dart count. Its declared
 * return type is the broader NextPlayerAction, and the listener may be null.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.NextPlayerAction;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

public interface PointsGameInputCompleteThrowActionFactory {
    NextPlayerAction createInputCompleteThrowAction(
            @NonNull Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            int points, int darts
    );
}
