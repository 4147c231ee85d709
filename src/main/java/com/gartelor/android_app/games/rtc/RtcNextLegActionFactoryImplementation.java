/*
 * Builds Rtc next-leg actions. The injector fills in providers for the leg and set statistics
 * factories, and every create call draws those factories from the providers, checks them and the
 * achievement map for null, and passes them to a new RtcNextLegActionImplementation. Callers that
 * hold only the general factory interface go through createNextLegAction, which forwards to
 * create.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcNextLegActionFactoryImplementation implements RtcNextLegActionFactory {
    public final Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider;

    public final Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider;

    @Inject
    public RtcNextLegActionFactoryImplementation(
            Provider<RtcLegStatisticsFactory> legStatisticsFactoryProvider,
            Provider<RtcSetStatisticsFactory> setStatisticsFactoryProvider) {
        // Null providers fail at construction, with the number marking which argument it was.
        this.legStatisticsFactoryProvider = Preconditions.checkNotNull(legStatisticsFactoryProvider, 1);
        this.setStatisticsFactoryProvider = Preconditions.checkNotNull(setStatisticsFactoryProvider, 2);
    }

    public RtcNextLegActionImplementation create(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable
            AchievementCompletedListener achievementCompletedListener) {
        // The providers are asked at every call, not once at construction, so each new action gets
        // whatever the providers return at that moment. The argument numbers 1 to 3 follow the
        // action's constructor order. The completion listener may be null and is passed through
        // without a check.
        return new RtcNextLegActionImplementation(
                Preconditions.checkNotNull(legStatisticsFactoryProvider.get(), 1),
                Preconditions.checkNotNull(setStatisticsFactoryProvider.get(), 2),
                Preconditions.checkNotNull(achievementManagers, 3),
                achievementCompletedListener);
    }

    @Override
    public RtcNextLegActionImplementation createNextLegAction(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable
            AchievementCompletedListener achievementCompletedListener) {
        // Same result as create, reached through the interface method.
        return create(achievementManagers, achievementCompletedListener);
    }
}
