/*
 * Abstraction used to obtain an invalid-throw action from each player's achievement manager and an
 * optional completion listener; PointsGameModule binds it to
 * PointsGameInvalidThrowActionFactoryImplementation.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

public interface PointsGameInvalidThrowActionFactory {
  PointsGameInvalidThrowAction createInvalidThrowAction(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener);
}
