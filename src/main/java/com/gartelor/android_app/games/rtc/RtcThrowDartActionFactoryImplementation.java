/*
 * Builds Rtc throw-dart actions. The injector fills in providers for the throw and dart statistics
 * factories. Each create call draws from those providers, checks the reference arguments for null,
 * and builds a new RtcThrowDartActionImplementation carrying the target modifier and region.
 * createThrowDartAction is the interface entry point and forwards to create.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcDartStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcThrowDartActionFactoryImplementation implements RtcThrowDartActionFactory {
    public final Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider;

    public final Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider;

    @Inject
    public RtcThrowDartActionFactoryImplementation(
            Provider<RtcThrowStatisticsFactory> throwStatisticsFactoryProvider,
            Provider<RtcDartStatisticsFactory> dartStatisticsFactoryProvider) {
        // Null providers are rejected at construction, marked 1 and 2.
        this.throwStatisticsFactoryProvider = Preconditions.checkNotNull(throwStatisticsFactoryProvider, 1);
        this.dartStatisticsFactoryProvider = Preconditions.checkNotNull(dartStatisticsFactoryProvider, 2);
    }

    public RtcThrowDartActionImplementation create(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener, int targetModifier,
            DartRegion targetRegion) {
        // The numbers follow the action's constructor positions. The listener at 4 may be null,
        // and targetModifier at 5 is a primitive int, so neither is checked. Only targetRegion at
        // 6 is. Any int modifier passes through without a range check.
        return new RtcThrowDartActionImplementation(
                Preconditions.checkNotNull(throwStatisticsFactoryProvider.get(), 1),
                Preconditions.checkNotNull(dartStatisticsFactoryProvider.get(), 2),
                Preconditions.checkNotNull(achievementManagers, 3),
                achievementCompletedListener,
                targetModifier,
                Preconditions.checkNotNull(targetRegion, 6));
    }

    @Override
    public RtcThrowDartActionImplementation createThrowDartAction(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            AchievementCompletedListener achievementCompletedListener, int targetModifier,
            DartRegion targetRegion) {
        return create(achievementManagers, achievementCompletedListener, targetModifier, targetRegion);
    }
}
