/*
 * Entry point for building points games, either fresh from match settings or resumed from an
 * existing PointsGameState.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Map;

public interface PointsGameFactory {
    /**
     * Builds a new game for the given players; requiredPoints is the target score, and legs and
     * sets set the match length.
     */
    PointsGame createPointsGame(
            @NonNull Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            @NonNull List<GamePlayer> players, int requiredPoints, int requiredLegs, int requiredSets, @NonNull CheckoutType checkoutType,
            @NonNull InputMethod inputMethod
    );

    /**
     * Rebuilds a game around an existing state, so players and settings come from that state.
     */
    PointsGame createPointsGameFromExistingState(
            @NonNull Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            @NonNull PointsGameState pointsGameState
    );
}
