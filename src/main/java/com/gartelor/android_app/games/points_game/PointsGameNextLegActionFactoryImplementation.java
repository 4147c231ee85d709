/*
 * Builds PointsGameNextLegActionImplementation objects for the PointsGameNextLegActionFactory
 * interface. The two statistics factories arrive as injected providers and are only resolved when
 * an action is built. The achievement map and the optional listener come from each call.
 * createNextLegAction is the interface entry point and simply forwards to create.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameNextLegActionFactoryImplementation implements PointsGameNextLegActionFactory {
  public final Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider;

  public final Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider;

  /**
   * Both providers are null-checked once, here. The numbers 1 and 2 are the argument positions
   * reported in the exception.
   */
  @Inject
  public PointsGameNextLegActionFactoryImplementation(Provider<PointsGameLegStatisticsFactory> legStatisticsFactoryProvider, Provider<PointsGameSetStatisticsFactory> setStatisticsFactoryProvider) {this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 1); this.setStatisticsFactoryProvider = Preconditions.checkNotNull(setStatisticsFactoryProvider, 2); }

  @Override
  public PointsGameNextLegActionImplementation createNextLegAction(Map<GamePlayer, OfflineAchievementManager> achievementManagerDictionary, @Nullable AchievementCompletedListener listener) {
    return create(achievementManagerDictionary, listener);
  }

  public PointsGameNextLegActionImplementation create(Map<com.gartelor.android_app.statistics.GamePlayer, com.gartelor.android_app.achievements.OfflineAchievementManager> achievementManagerDictionary, @Nullable com.gartelor.android_app.achievements.AchievementCompletedListener listener) {
    // For every action built, this calls get() on each provider, then null-checks those results
    // and the achievement map. The listener is passed through unchecked because it is @Nullable.
    return new PointsGameNextLegActionImplementation(Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 2), Preconditions.checkNotNull(achievementManagerDictionary, 3), listener);
  }
}
