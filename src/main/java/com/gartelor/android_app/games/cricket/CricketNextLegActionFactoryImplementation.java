/*
 * Builds CricketNextLegActionImplementation objects. The two statistics-factory providers are
 * injected once and checked for null. Each create call then pulls a factory from each provider and
 * combines them with the caller's achievement-manager map and optional listener.
 * createNextLegAction is the interface entry point and only forwards to create, so both paths
 * apply the same null checks.
 */
package com.gartelor.android_app.games.cricket;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketNextLegActionFactoryImplementation implements CricketNextLegActionFactory {
  public final Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider;

  @Inject
  public CricketNextLegActionFactoryImplementation(
      Provider<CricketLegStatisticsFactory> legStatisticsFactoryProvider,
      Provider<CricketSetStatisticsFactory> setStatisticsFactoryProvider) {
    // The number is the parameter's position and is reported if the check fails, so a null
    // provider is rejected at construction rather than later in create.
    this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 1);
    this.setStatisticsFactoryProvider = Preconditions.checkNotNull(setStatisticsFactoryProvider, 2);
  }

  public CricketNextLegActionImplementation create(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    // The providers are asked on every call rather than cached. The listener is the only argument
    // left unchecked, so it may be null, while the map (position 3) must not be.
    return new CricketNextLegActionImplementation(Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 2), Preconditions.checkNotNull(offlineAchievementManagerByPlayer, 3), achievementCompletedListener);
  }

  @Override
  public CricketNextLegActionImplementation createNextLegAction(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    return create(offlineAchievementManagerByPlayer, achievementCompletedListener);
  }
}
