/*
 * Builds PointsGameInputCompleteThrowActionImplementation objects for callers that hold the
 * PointsGameInputCompleteThrowActionFactory interface. Dagger supplies a Provider of
 * PointsGameThrowStatisticsFactory once, at construction. Each create call asks that provider for
 * a statistics factory and passes it straight to the action's constructor, together with the
 * caller's achievement managers, optional listener, raw points and dart count.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameInputCompleteThrowActionFactoryImplementation implements PointsGameInputCompleteThrowActionFactory {
  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactory;

  @Inject
  public PointsGameInputCompleteThrowActionFactoryImplementation(
      Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactory) {
    // A null provider fails here with NullPointerException; the number marks which argument was
    // null.
    this.throwStatisticsFactory = Preconditions.checkNotNull(throwStatisticsFactory, 1);
  }

  public PointsGameInputCompleteThrowActionImplementation create(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener,
      int rawThrowPoints,
      int numberOfDarts) {
    // A null statistics factory from the provider, or a null manager map, throws before the action
    // exists; the listener is @Nullable and passes unchecked.
    return new PointsGameInputCompleteThrowActionImplementation(
        Preconditions.checkNotNull(throwStatisticsFactory.get(), 1),
        Preconditions.checkNotNull(achievementManagers, 2),
        achievementCompletedListener,
        rawThrowPoints,
        numberOfDarts);
  }

  @Override
  public PointsGameInputCompleteThrowActionImplementation createInputCompleteThrowAction(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener,
      int rawThrowPoints,
      int numberOfDarts) {
    // Delegates so that both entry points share the same null checks.
    return create(achievementManagers, achievementCompletedListener, rawThrowPoints, numberOfDarts);
  }
}
