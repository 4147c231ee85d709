package com.gartelor.android_app.games;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

/**
 * Builds the action for one thrown dart from its points and DartRegion modifier. It also takes
 * every player's achievement manager and a listener, which, unlike the other factories here, is
 * not marked nullable.
 */
public interface ThrowDartActionFactory {
    ThrowDartAction createThrowDartAction(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                          AchievementCompletedListener listener,
                                          int points, DartRegion modifier);
}
