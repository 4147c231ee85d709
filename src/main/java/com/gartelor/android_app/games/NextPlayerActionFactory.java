package com.gartelor.android_app.games;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

/**
 * Creates next-player actions. Each action receives every player's achievement manager, used to
 * update the thrower's achievements, and an optional listener that may be null.
 */
public interface NextPlayerActionFactory {
    NextPlayerAction createNextPlayerAction(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                            @Nullable AchievementCompletedListener listener);
}
