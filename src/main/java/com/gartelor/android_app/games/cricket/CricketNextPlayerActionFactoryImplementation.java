/*
 * Builds CricketNextPlayerActionImplementation objects from the caller's achievement-manager map
 * and optional listener. It needs no injected dependencies, so its constructor is empty.
 * createNextPlayerAction forwards to create, so both go through the same null check.
 */
package com.gartelor.android_app.games.cricket;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

import javax.inject.Inject;

public final class CricketNextPlayerActionFactoryImplementation implements CricketNextPlayerActionFactory {
  @Inject
  public CricketNextPlayerActionFactoryImplementation() {
  }

  public CricketNextPlayerActionImplementation create(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    // Only the map is checked (position 1); a null listener is passed through.
    return new CricketNextPlayerActionImplementation(Preconditions.checkNotNull(offlineAchievementManagerByPlayer, 1), achievementCompletedListener);
  }

  @Override
  public CricketNextPlayerActionImplementation createNextPlayerAction(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    return create(offlineAchievementManagerByPlayer, achievementCompletedListener);
  }
}
