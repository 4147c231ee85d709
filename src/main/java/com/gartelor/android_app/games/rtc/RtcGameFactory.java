/*
 * Declares two ways to build an RtcGame. One starts a fresh game from the players, set and leg
 * counts, mode, field order and input method. The other resumes a game from an existing
 * RtcGameState. Both take per-player achievement managers and a completion listener.
 */
package com.gartelor.android_app.games.rtc;

import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.GamePlayer;

import java.util.List;
import java.util.Map;

public interface RtcGameFactory {
    RtcGame createRtcGame(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                          AchievementCompletedListener achievementCompletedListener,
                          List<GamePlayer> players, int numSets, int numLegs,
                          RtcGameMode gameMode, RtcFieldSelection fieldSelection, InputMethod inputMethod);
    /**
     * No mode, players or counts are passed here, because they come from the supplied state.
     */
    RtcGame createRtcGameFromExistingState(Map<GamePlayer, OfflineAchievementManager> achievementManagers,
                                           AchievementCompletedListener achievementCompletedListener,
                                           RtcGameState gameState);
}
