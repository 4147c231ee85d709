/*
 * Contract for building cricket games, either fresh from setup values or resumed from a saved
 * CricketGameState. Achievement managers are supplied per player in both cases.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Map;

public interface CricketGameFactory {
    CricketGame createCricketGame(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                  AchievementCompletedListener listener, List<GamePlayer> players, int jockerStartPoints, int numLegs,
                                  List<Integer> options, CricketGameMode gameMode, InputMethod inputMethod);

    /**
     * Resumes a game whose players and settings come from the given state.
     */
    CricketGame createCricketGameFromExistingState(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                           AchievementCompletedListener listener, CricketGameState state);
}
