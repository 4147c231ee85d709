/*
 * Narrows the general throw-dart factory so that cricket callers get a CricketThrowDartAction back
 * without a cast.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.ThrowDartActionFactory;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

public interface CricketThrowDartActionFactory extends ThrowDartActionFactory {
    /**
     * Same parameters as the inherited method; only the return type is narrowed, which Java allows
     * for an override.
     */
    @Override
    CricketThrowDartAction createThrowDartAction(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                                 AchievementCompletedListener listener,
                                                 int points, DartRegion modifier);
}
