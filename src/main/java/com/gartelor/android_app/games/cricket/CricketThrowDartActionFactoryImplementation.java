/*
 * Builds CricketThrowDartActionImplementation objects for a single dart. Two statistics-factory
 * providers are injected and null-checked once. Each create call fetches a factory from each
 * provider and pairs them with the caller's achievement-manager map, optional listener, field
 * number and dart region. createThrowDartAction, the interface method, returns the concrete type
 * and forwards to create.
 */
package com.gartelor.android_app.games.cricket;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CricketThrowDartActionFactoryImplementation implements CricketThrowDartActionFactory {
  public final Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider;

  @Inject
  public CricketThrowDartActionFactoryImplementation(
      Provider<CricketThrowStatisticsFactory> throwStatisticsFactoryProvider,
      Provider<CricketDartStatisticsFactory> dartStatisticsFactoryProvider) {
    // Positions 1 and 2 identify which provider was null if construction fails.
    this.throwStatisticsFactoryProvider = Preconditions.checkNotNull(throwStatisticsFactoryProvider, 1);
    this.dartStatisticsFactoryProvider = Preconditions.checkNotNull(dartStatisticsFactoryProvider, 2);
  }

  public CricketThrowDartActionImplementation create(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener, int field, DartRegion region) {
    // The check numbers follow the constructor's parameter order: throw statistics 1, dart
    // statistics 2, map 3, listener 4 (unchecked, may be null), field 5 (a primitive int, so never
    // null) and region 6. A null region therefore fails with index 6.
    return new CricketThrowDartActionImplementation(Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 1), Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 2), Preconditions.checkNotNull(offlineAchievementManagerByPlayer, 3), achievementCompletedListener, field, Preconditions.checkNotNull(region, 6));
  }

  @Override
  public CricketThrowDartActionImplementation createThrowDartAction(
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      AchievementCompletedListener achievementCompletedListener, int field, DartRegion region) {
    return create(offlineAchievementManagerByPlayer, achievementCompletedListener, field, region);
  }
}
