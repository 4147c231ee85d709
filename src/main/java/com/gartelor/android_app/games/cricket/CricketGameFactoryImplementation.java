/*
 * Builds CricketGameImplementation objects from four injected providers of state and action
 * factories. The fresh-game path pulls a factory from each of the four providers on every call,
 * checks them and the required arguments for null, and hands everything to the game's constructor.
 * The resume path does the same but needs no state factory, since the state is passed in. The
 * interface methods only forward to the matching create overload. The listener is never checked
 * and may be null, and the int arguments are passed on unchecked.
 */
package com.gartelor.android_app.games.cricket;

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

public final class CricketGameFactoryImplementation implements CricketGameFactory {
    public final Provider<CricketGameStateFactory> stateFactoryProvider;
    public final Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider;
    public final Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider;
    public final Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider;

    @Inject
    public CricketGameFactoryImplementation(Provider<CricketGameStateFactory> stateFactoryProvider,
                                     Provider<CricketThrowDartActionFactory> throwDartActionFactoryProvider,
                                     Provider<CricketNextLegActionFactory> nextLegActionFactoryProvider,
                                     Provider<CricketNextPlayerActionFactory> nextPlayerActionFactoryProvider) {
        // Each number labels the argument named in the error thrown on null; here the four
        // providers are 1 to 4.
        this.stateFactoryProvider = Preconditions.checkNotNull(stateFactoryProvider, 1);
        this.throwDartActionFactoryProvider = Preconditions.checkNotNull(throwDartActionFactoryProvider, 2);
        this.nextLegActionFactoryProvider = Preconditions.checkNotNull(nextLegActionFactoryProvider, 3);
        this.nextPlayerActionFactoryProvider = Preconditions.checkNotNull(nextPlayerActionFactoryProvider, 4);
    }

    public CricketGameImplementation create(Map<GamePlayer, OfflineAchievementManager> achievementManagers, @Nullable AchievementCompletedListener listener, List<GamePlayer> players, int jockerStartPoints, int numLegs, List<Integer> options, CricketGameMode gameMode, InputMethod inputMethod) {
        // Providers are asked on every call rather than once at construction, so each game
        // receives whatever its provider hands out at that moment.
        CricketGameStateFactory factory = this.stateFactoryProvider.get();
        Preconditions.checkNotNull(factory, 1);
        CricketThrowDartActionFactory factory1 = this.throwDartActionFactoryProvider.get();
        Preconditions.checkNotNull(factory1, 2);
        CricketNextLegActionFactory factory2 = this.nextLegActionFactoryProvider.get();
        Preconditions.checkNotNull(factory2, 3);
        CricketNextPlayerActionFactory factory3 = this.nextPlayerActionFactoryProvider.get();
        Preconditions.checkNotNull(factory3, 4);
        // Numbers continue past the four factories in parameter order, so achievementManagers is
        // 5, players 7 and inputMethod 12. Numbers 6 (listener) and 8 and 9 (the ints) are unused
        // because those arguments are not checked.
        Preconditions.checkNotNull(achievementManagers, 5);
        Preconditions.checkNotNull(players, 7);
        Preconditions.checkNotNull(options, 10);
        Preconditions.checkNotNull(gameMode, 11);
        Preconditions.checkNotNull(inputMethod, 12);
        return new CricketGameImplementation(factory, factory1, factory2, factory3, achievementManagers, listener, players, jockerStartPoints, numLegs, options, gameMode, inputMethod);
    }

    @Override
    public CricketGameImplementation createCricketGame(Map<GamePlayer, OfflineAchievementManager> achievementManagers, AchievementCompletedListener listener, List<GamePlayer> players, int jockerStartPoints, int numLegs, List<Integer> options, CricketGameMode gameMode, InputMethod inputMethod) {
        return create(achievementManagers, listener, players, jockerStartPoints, numLegs, options, gameMode, inputMethod);
    }

    @Override
    public CricketGameImplementation createCricketGameFromExistingState(Map<GamePlayer, OfflineAchievementManager> achievementManagers, AchievementCompletedListener listener, CricketGameState state) {
        return create(achievementManagers, listener, state);
    }

    /**
     * Numbering restarts here with three factories, so achievementManagers is 4, 5 is left to the
     * unchecked listener, and state is 6.
     */
    public CricketGameImplementation create(Map<GamePlayer, OfflineAchievementManager> achievementManagers, @Nullable AchievementCompletedListener listener, CricketGameState state) {
        CricketThrowDartActionFactory factory1 = this.throwDartActionFactoryProvider.get();
        Preconditions.checkNotNull(factory1, 1);
        CricketNextLegActionFactory factory2 = this.nextLegActionFactoryProvider.get();
        Preconditions.checkNotNull(factory2, 2);
        CricketNextPlayerActionFactory factory3 = this.nextPlayerActionFactoryProvider.get();
        Preconditions.checkNotNull(factory3, 3);
        Preconditions.checkNotNull(achievementManagers, 4);
        Preconditions.checkNotNull(state, 6);
        // Uses the game constructor overload that takes the existing state in place of a state
        // factory.
        return new CricketGameImplementation(factory1, factory2, factory3, achievementManagers, listener, state);
    }
}
