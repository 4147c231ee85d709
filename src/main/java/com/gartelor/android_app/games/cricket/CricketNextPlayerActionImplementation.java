/*
 * Cricket hook for switching to the next player. Only reversible and undo reach the superclass,
 * and reversible does so after looking up the current player. The state, throw and achievement
 * hooks change no game state, so passing the turn has no cricket-specific effect on scores, fields
 * or achievements.
 */
package com.gartelor.android_app.games.cricket;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.NextPlayerActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;

import java.util.Map;

/**
 * Ties this class to CricketNextPlayerActionFactoryImplementation, which constructs it for
 * CricketNextPlayerActionFactory; all constructor arguments come from the caller.
 */
@AutoFactory(
    className = "CricketNextPlayerActionFactoryImplementation",
    implementing = {CricketNextPlayerActionFactory.class}
)
public class CricketNextPlayerActionImplementation extends NextPlayerActionImplementation implements CricketNextPlayerAction {
  public static final String TAG = "CricketNextPlayerAction";

  public CricketNextPlayerActionImplementation(Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    super(offlineAchievementManagerByPlayer, achievementCompletedListener);
  }

  @Override
  public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager,
      ThrowStatistics oldThrowStatistics) {
  }

  @Override
  public void onUndoUpdateState(GameState gameState) {
    CricketGameState cricketGameState = (CricketGameState)gameState;
    GamePlayer player = (GamePlayer)cricketGameState.getPlayers().get(this.prevCurrentPlayer);
  }

  @Override
  public void onUndoUpdateThrow(GameState gameState, ThrowStatistics oldThrowStatistics) {
    CricketThrowStatistics oldDartStatistics = (CricketThrowStatistics)oldThrowStatistics;
  }

  @Override
  public void onUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager,
      ThrowStatistics oldThrowStatistics) {
  }

  @Override
  public void onUpdateState(GameState gameState) {
  }

  @Override
  public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
    CricketThrowStatistics cricketThrowStatistics = (CricketThrowStatistics)throwStatistics;
  }

  // Requires a CricketGameState and a valid current-player index; the cast and the list lookup
  // throw otherwise, before the base reversible runs.
  @Override
  public void reversible(GameState gameState) {
    GameState cricketGameState = (CricketGameState)gameState;
    GamePlayer player = (GamePlayer)cricketGameState.getPlayers().get(cricketGameState.getCurrentPlayer());
    super.reversible(gameState);
  }

  // Undo goes wholly through the base class.
  @Override
  public void undo(GameState gameState) {
    super.undo(gameState);
  }
}
