package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

/**
 * Creates leg-finishing actions. It hands each action the achievement manager of every player, so
 * the action can update the winner's achievements, plus a listener that may be null.
 */
public interface NextLegActionFactory {
    NextLegAction createNextLegAction(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                      @Nullable AchievementCompletedListener listener);
}
