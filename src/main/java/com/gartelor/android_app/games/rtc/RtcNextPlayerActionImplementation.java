/*
 * Next-player action for the Rtc game. Passing the turn is left to the base class through
 * reversible and undo. The hook overrides for achievements and state updates are empty, so the
 * base versions of those hooks do not run for this action. The remaining overrides only cast their
 * arguments to the Rtc types, so a non-Rtc state or throw statistics fails with a
 * ClassCastException.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.NextPlayerActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;

import java.util.Map;

/**
 * Creates the factory class named below, which implements RtcNextPlayerActionFactory, from this
 * constructor.
 */
@AutoFactory(
        className = "RtcNextPlayerActionFactoryImplementation", 
        implementing = RtcNextPlayerActionFactory.class)
public class RtcNextPlayerActionImplementation extends NextPlayerActionImplementation implements RtcNextPlayerAction {
    public static final String TAG = "RtcNextPlayerAction";

    public RtcNextPlayerActionImplementation(
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener) {
        super(achievementManagers, achievementCompletedListener);
    }

    /**
     * Empty override, so no achievement reversal takes place for this action.
     */
    @Override
    public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager offlineAchievementManager, ThrowStatistics throwStatistics) {
    }

    @Override
    public void onUndoUpdateState(GameState gameState) {
        RtcGameState rtcGameState = (RtcGameState) gameState;
        // The lookup throws if prevCurrentPlayer is outside the player list.
        GamePlayer prevPlayer = rtcGameState.getPlayers().get(prevCurrentPlayer);
    }

    @Override
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        RtcThrowStatistics ctcThrowStatistics = (RtcThrowStatistics) throwStatistics;
    }

    @Override
    public void onUnlockAchievements(GameState gameState, OfflineAchievementManager offlineAchievementManager, ThrowStatistics throwStatistics) {
    }

    /**
     * Empty override, so no state update takes place beyond what reversible and undo do.
     */
    @Override
    public void onUpdateState(GameState gameState) {
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        RtcThrowStatistics rtcCHThrowStatistics = (RtcThrowStatistics) throwStatistics;
    }

    @Override
    public void reversible(GameState gameState) {
        RtcGameState rtcGameState = (RtcGameState) gameState;

        // The lookup throws if the current player index is outside the player list, before the
        // base move runs.
        GamePlayer currentPlayer = rtcGameState.getPlayers().get(rtcGameState.getCurrentPlayer());

        super.reversible(gameState);
    }

    @Override
    public void undo(GameState gameState) {
        super.undo(gameState);
    }
}
