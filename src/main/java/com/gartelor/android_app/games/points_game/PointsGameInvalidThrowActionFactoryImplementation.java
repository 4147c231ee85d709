/*
 * Creates PointsGameInvalidThrowActionImplementation objects behind the
 * PointsGameInvalidThrowActionFactory interface. It has no dependencies, so Dagger uses the empty
 * constructor, and each call builds a new action.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

import javax.inject.Inject;

public final class PointsGameInvalidThrowActionFactoryImplementation implements PointsGameInvalidThrowActionFactory {
  @Inject
  public PointsGameInvalidThrowActionFactoryImplementation() {
  }

  public PointsGameInvalidThrowActionImplementation create(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    // A null manager map throws NullPointerException, with the number marking the argument; the
    // @Nullable listener is passed unchecked.
    return new PointsGameInvalidThrowActionImplementation(
        Preconditions.checkNotNull(achievementManagers, 1),
        achievementCompletedListener);
  }

  @Override
  public PointsGameInvalidThrowActionImplementation createInvalidThrowAction(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    // Delegates so that both entry points share that check.
    return create(achievementManagers, achievementCompletedListener);
  }
}
