/*
 * Implements RtcGameFactory by taking the state and action factories from injected Providers and
 * passing them, with the caller's arguments, to one of RtcGameImplementation's constructors. Each
 * create call asks every Provider again, so whether factories are shared depends on their
 * bindings. Preconditions.checkNotNull throws NullPointerException on null, tagged with the
 * argument's position.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.internal.Preconditions;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RtcGameFactoryImplementation implements RtcGameFactory {
    public final Provider<RtcGameStateFactory> gameStateFactoryProvider;

    public final Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider;

    public final Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider;

    public final Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider;

    @Inject
    public RtcGameFactoryImplementation(Provider<RtcGameStateFactory> gameStateFactoryProvider,
            Provider<RtcThrowDartActionFactory> throwDartActionFactoryProvider,
            Provider<RtcNextLegActionFactory> nextLegActionFactoryProvider,
            Provider<RtcNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
        // The providers themselves are null-checked once, at construction; the values they supply
        // are checked on every create call.
        this.gameStateFactoryProvider = Preconditions.checkNotNull(gameStateFactoryProvider, 1);
        this.throwDartActionFactoryProvider = Preconditions.checkNotNull(throwDartActionFactoryProvider, 2);
        this.nextLegActionFactoryProvider = Preconditions.checkNotNull(nextLegActionFactoryProvider, 3);
        this.nextPlayerActionFactoryProvider = Preconditions.checkNotNull(nextPlayerActionFactoryProvider, 4);
    }

    /**
     * The check numbers follow constructor argument positions. Positions 6, 8 and 9 are skipped
     * because the listener is nullable and numSets and numLegs are primitives.
     */
    public RtcGameImplementation create(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener, List<GamePlayer> players,
            int numSets, int numLegs, RtcGameMode gameMode, RtcFieldSelection fieldSelection,
            InputMethod inputMethod) {
        return new RtcGameImplementation(Preconditions.checkNotNull(this.gameStateFactoryProvider.get(), 1),
                Preconditions.checkNotNull(this.throwDartActionFactoryProvider.get(), 2),
                Preconditions.checkNotNull(this.nextLegActionFactoryProvider.get(), 3),
                Preconditions.checkNotNull(this.nextPlayerActionFactoryProvider.get(), 4),
                Preconditions.checkNotNull(achievementManagers, 5), achievementCompletedListener,
                Preconditions.checkNotNull(players, 7), numSets, numLegs,
                Preconditions.checkNotNull(gameMode, 10), Preconditions.checkNotNull(fieldSelection, 11),
                Preconditions.checkNotNull(inputMethod, 12));
    }

    @Override
    public RtcGameImplementation createRtcGame(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            AchievementCompletedListener achievementCompletedListener, List<GamePlayer> players, int numSets,
            int numLegs, RtcGameMode gameMode, RtcFieldSelection fieldSelection, InputMethod inputMethod) {
        // Delegates to create, which narrows the return type to RtcGameImplementation.
        return create(achievementManagers, achievementCompletedListener, players, numSets, numLegs, gameMode,
                fieldSelection, inputMethod);
    }

    @Override
    public RtcGameImplementation createRtcGameFromExistingState(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            AchievementCompletedListener achievementCompletedListener, RtcGameState gameState) {
        return create(achievementManagers, achievementCompletedListener, gameState);
    }

    public RtcGameImplementation create(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener, RtcGameState gameState) {
        // A resumed game needs no gameStateFactoryProvider, since the state is given. The check
        // numbers restart against this shorter constructor, with the listener at position 5 left
        // unchecked.
        return new RtcGameImplementation(Preconditions.checkNotNull(this.throwDartActionFactoryProvider.get(), 1),
                Preconditions.checkNotNull(this.nextLegActionFactoryProvider.get(), 2),
                Preconditions.checkNotNull(this.nextPlayerActionFactoryProvider.get(), 3),
                Preconditions.checkNotNull(achievementManagers, 4), achievementCompletedListener,
                Preconditions.checkNotNull(gameState, 6));
    }
}
