/*
 * Creates PointsGameThrowDartActionImplementation objects for one dart, pairing the per-call throw
 * data with throw and dart statistics factories taken from two providers on each call.
 * createThrowDartAction, the interface entry point, forwards straight to create.
 */
package com.gartelor.android_app.games.points_game;

import static com.google.auto.factory.internal.Preconditions.checkNotNull;

import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PointsGameThrowDartActionFactoryImplementation implements PointsGameThrowDartActionFactory {
  public final Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider;

  public final Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider;

  @Inject
  public PointsGameThrowDartActionFactoryImplementation(Provider<PointsGameThrowStatisticsFactory> throwStatisticsFactoryProvider, Provider<PointsGameDartStatisticsFactory> dartStatisticsFactoryProvider) {
    // Null providers are rejected at construction, with the number naming the parameter position.
    this.throwStatisticsFactoryProvider = checkNotNull(throwStatisticsFactoryProvider, 1);
    this.dartStatisticsFactoryProvider = checkNotNull(dartStatisticsFactoryProvider, 2);
  }

  public PointsGameThrowDartActionImplementation create(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener completedListener,
      int throwPoints,
      DartRegion region) {
    // completedListener is passed without a check, so it may be null, while achievementManagers
    // and region must not be; the check numbers skip from 3 to 6 because position 4 is the
    // nullable listener and position 5 is the primitive throwPoints.
    return new PointsGameThrowDartActionImplementation(checkNotNull(throwStatisticsFactoryProvider.get(), 1), checkNotNull(dartStatisticsFactoryProvider.get(), 2), checkNotNull(achievementManagers, 3), completedListener, throwPoints, checkNotNull(region, 6));
  }

  @Override
  public PointsGameThrowDartActionImplementation createThrowDartAction(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      AchievementCompletedListener completedListener, int throwPoints, DartRegion region) {
    // The interface parameter carries no @Nullable mark, but a null listener passes through
    // unchecked all the same.
    return create(achievementManagers, completedListener, throwPoints, region);
  }
}
