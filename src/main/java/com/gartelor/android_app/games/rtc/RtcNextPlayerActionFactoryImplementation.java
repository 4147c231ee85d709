/*
 * Builds Rtc next-player actions. It needs no injected dependencies, so create only checks the
 * achievement-manager map for null and passes it, along with the optional listener, to a new
 * RtcNextPlayerActionImplementation. The interface method createNextPlayerAction forwards to
 * create.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.Map;

import javax.inject.Inject;

public final class RtcNextPlayerActionFactoryImplementation implements RtcNextPlayerActionFactory {
    @Inject
    public RtcNextPlayerActionFactoryImplementation() {
    }

    public RtcNextPlayerActionImplementation create(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable
            AchievementCompletedListener achievementCompletedListener) {
        // A null map fails with argument number 1. A null listener is allowed and is passed on
        // unchanged.
        return new RtcNextPlayerActionImplementation(
                Preconditions.checkNotNull(achievementManagers, 1),
                achievementCompletedListener);
    }

    @Override
    public RtcNextPlayerActionImplementation createNextPlayerAction(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable
            AchievementCompletedListener achievementCompletedListener) {
        // Interface entry point, with the same result as create.
        return create(achievementManagers, achievementCompletedListener);
    }
}
