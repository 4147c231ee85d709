/*
 * Builds PointsGameNextPlayerActionImplementation objects for the
 * PointsGameNextPlayerActionFactory interface. It needs no injected dependencies: each call
 * supplies the achievement map and the optional listener, and createNextPlayerAction forwards to
 * create.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

import javax.inject.Inject;

public final class PointsGameNextPlayerActionFactoryImplementation implements PointsGameNextPlayerActionFactory {
  @Inject
  public PointsGameNextPlayerActionFactoryImplementation() {}

  @Override
  public PointsGameNextPlayerActionImplementation createNextPlayerAction(Map<GamePlayer, OfflineAchievementManager> achievementManagerDictionary, @Nullable AchievementCompletedListener listener) {
    return create(achievementManagerDictionary, listener);
  }

  public PointsGameNextPlayerActionImplementation create(Map<com.gartelor.android_app.statistics.GamePlayer, com.gartelor.android_app.achievements.OfflineAchievementManager> achievementManagerDictionary, @Nullable com.gartelor.android_app.achievements.AchievementCompletedListener listener) {
    // A null achievement map is rejected, with 1 reported as its argument position; the @Nullable
    // listener passes through unchecked.
    return new PointsGameNextPlayerActionImplementation(Preconditions.checkNotNull(achievementManagerDictionary, 1), listener);
  }
}
