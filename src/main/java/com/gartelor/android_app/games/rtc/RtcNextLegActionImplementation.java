/*
 * Next-leg action for the Rtc game, adding per-player field state to the base next-leg behaviour.
 * Moving to a new leg snapshots each player's field number and region list into two parallel
 * lists, in the order of the game's player list, then resets every player to field 0 with no
 * regions. Undoing the move writes the snapshots back by the same position. Every Rtc override
 * calls the base method before its own work.
 */
package com.gartelor.android_app.games.rtc;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.NextLegActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;
import com.gartelor.android_app.statistics.rtc.RtcLegStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcSetStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoFactory(
        className = "RtcNextLegActionFactoryImplementation", 
        implementing = RtcNextLegActionFactory.class)
public class RtcNextLegActionImplementation extends NextLegActionImplementation implements RtcNextLegAction {
    /**
     * Field number for each player at the time the leg changed, indexed by position in the player
     * list.
     */
    public List<Integer> fieldNumbers = new ArrayList<>();
    /**
     * Regions list for each player at the time the leg changed, at the same positions as
     * fieldNumbers.
     */
    public List<List<Integer>> regionsPerPlayer = new ArrayList<>();

    public static final String TAG = "RtcNextLegAction";

    public RtcNextLegActionImplementation(
            @Provided RtcLegStatisticsFactory legStatisticsFactory, 
            @Provided RtcSetStatisticsFactory setStatisticsFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener) {
        super(legStatisticsFactory, setStatisticsFactory, achievementManagers, achievementCompletedListener);
    }

    @Override
    public DartResult getResult() {
        return result;
    }

    @Override
    public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager offlineAchievementManager, ThrowStatistics throwStatistics) {
        super.onUndoUnlockAchievements(gameState, offlineAchievementManager, throwStatistics);

        GamePlayer prevPlayer = gameState.getPlayers().get(prevCurrentPlayer);
    }

    @Override
    public void onUndoUpdateState(GameState gameState) {
        super.onUndoUpdateState(gameState);
        RtcGameState rtcGameState = (RtcGameState) gameState;
        RtcGameStatistics gameStatistics = (RtcGameStatistics) gameState.getGameStatistics();
        // Restoring by index assumes the player list has the same order and size as when
        // onUpdateState filled the lists. With players [A, B], fieldNumbers [3, 7] puts A back on
        // 3 and B on 7.
        for (int i = 0; i < rtcGameState.getPlayers().size(); i++) {
            GamePlayer player = rtcGameState.getPlayers().get(i);
            rtcGameState.setFieldNumForPlayer(player, fieldNumbers.get(i));
            rtcGameState.setRegionsInField(player, regionsPerPlayer.get(i));
        }
    }

    @Override
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        super.onUndoUpdateThrow(gameState, throwStatistics);
        RtcThrowStatistics ctcThrowStatistics = (RtcThrowStatistics) throwStatistics;
    }

    @Override
    public void onUnlockAchievements(GameState gameState, OfflineAchievementManager offlineAchievementManager, ThrowStatistics throwStatistics) {
        super.onUnlockAchievements(gameState, offlineAchievementManager, throwStatistics);

        gameState.getGameStatistics().getCurrentSet().getCurrentLeg();

        GamePlayer currentPlayer = gameState.getPlayers().get(gameState.getCurrentPlayer());
    }

    @Override
    public void onUpdateState(GameState gameState) {
        super.onUpdateState(gameState);

        RtcGameState rtcGameState = (RtcGameState) gameState;
        RtcGameStatistics gameStatistics = (RtcGameStatistics) gameState.getGameStatistics();

        for (int i = 0; i < rtcGameState.getPlayers().size(); i++) {
            GamePlayer player = rtcGameState.getPlayers().get(i);
            // Each value is appended, so entry i belongs to player i only if the lists start empty
            // and the loop runs once.
            fieldNumbers.add(rtcGameState.getFieldNumForPlayer(player));
            regionsPerPlayer.add(rtcGameState.getRegionsInField(player));

            // A new empty list is set rather than clearing the old one, so the list kept in
            // regionsPerPlayer keeps its contents for undo.
            rtcGameState.setRegionsInField(player, new ArrayList<>());
            // Every player starts the new leg at field number 0.
            rtcGameState.setFieldNumForPlayer(player, 0);
        }
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        super.onUpdateThrow(gameState, throwStatistics);

        RtcGameState rtcGameState = (RtcGameState) gameState;
        RtcThrowStatistics rtcThrowStatistics = (RtcThrowStatistics) throwStatistics;
    }

    @Override
    public void reversible(GameState gameState) {
        RtcGameState rtcGameState = (RtcGameState) gameState;

        super.reversible(gameState);
    }

    @Override
    public void undo(GameState gameState) {
        super.undo(gameState);
    }
}
