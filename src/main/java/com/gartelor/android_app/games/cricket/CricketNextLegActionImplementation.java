/*
 * Clears cricket scoring state for a new leg and picks the leg winner. When applied, it zeroes
 * every player's points and field hit counts and reopens every field, keeping copies so that undo
 * can put them back. onUpdateState and onUndoUpdateState share the three saved-state fields.
 * onUndoUpdateState relies on onUpdateState having filled them for the same players and fields.
 * Most other overrides only delegate to the superclass.
 */
package com.gartelor.android_app.games.cricket;

import android.util.SparseBooleanArray;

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
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketLegStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketSetStatisticsFactory;

import java.util.HashMap;
import java.util.Map;

@AutoFactory(
    className = "CricketNextLegActionFactoryImplementation",
    implementing = {CricketNextLegActionFactory.class}
)
public class CricketNextLegActionImplementation extends NextLegActionImplementation implements CricketNextLegAction {
  public static final String TAG = "CricketNextLegAction";

  // Each player's points as they stood before onUpdateState zeroed them; onUndoUpdateState reads
  // them back.
  public HashMap<GamePlayer, Integer> savedPointsByPlayer;

  // Per player, a map from field number to hit count as it stood before the reset.
  public HashMap<GamePlayer, Map<Integer, Integer>> savedFieldHitCounts;

  // Closed flag per field, keyed by field number; a field never stored reads back as false.
  public SparseBooleanArray savedFieldClosed;

  public CricketNextLegActionImplementation(@Provided CricketLegStatisticsFactory legStatisticsFactory,
      @Provided CricketSetStatisticsFactory setStatisticsFactory,
      Map<GamePlayer, OfflineAchievementManager> offlineAchievementManagerByPlayer,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    super(legStatisticsFactory, setStatisticsFactory, offlineAchievementManagerByPlayer, achievementCompletedListener);
    savedPointsByPlayer = new HashMap<>();
    savedFieldHitCounts = new HashMap<>();
    savedFieldClosed = new SparseBooleanArray();
  }

  // In killer cricket, only players who have hit every field at least three times can win, and the
  // one with the most points is chosen. The >= test means a later player in list order wins a tie:
  // A and B both qualifying with 40 points yields B. The result is null when nobody qualifies. In
  // any other mode the current player is returned.
  @Override
  public GamePlayer chooseWinningPlayer(GameState gameState) {
    CricketGameState cricketGameState = (CricketGameState)gameState;
    CricketGameStatistics cricketGameStatistics = (CricketGameStatistics)gameState.getGameStatistics();
    if (cricketGameStatistics.getGameMode().equals(CricketGameMode.KILLER_CRICKET)) {
      GamePlayer winningPlayer = null;
      // Start value that the first qualifying player's points normally replace.
      int maxPoints = -100000000;
      for (GamePlayer player : cricketGameState.getPlayers()) {
        boolean hasSuicideClosedAllFields = true;
        for (Integer field : cricketGameStatistics.getFields()) {
          if (cricketGameState.getFieldHitCount(player, field) < 3) {
            hasSuicideClosedAllFields = false;
            break;
          }
        }
        if (hasSuicideClosedAllFields && cricketGameState.getPointsForPlayer(player) >= maxPoints) {
          maxPoints = cricketGameState.getPointsForPlayer(player);
          winningPlayer = player;
        }
      }
      return winningPlayer;
    }
    return (GamePlayer)gameState.getPlayers().get(gameState.getCurrentPlayer());
  }

  // Returns the inherited result field unchanged.
  @Override
  public DartResult getResult() {
    return result;
  }

  @Override
  public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager, ThrowStatistics oldThrowStatistics) {
    super.onUndoUnlockAchievements(gameState, achievementManager, oldThrowStatistics);
  }

  // For each player, writes back the saved points and hit counts, then the closed flag for each
  // field. A player or field missing from the saved maps makes the unboxing throw a
  // NullPointerException, so the players and fields must match those seen by onUpdateState.
  @Override
  public void onUndoUpdateState(GameState gameState) {
    super.onUndoUpdateState(gameState);
    CricketGameState cricketGameState = (CricketGameState)gameState;
    CricketGameStatistics cricketGameStatistics = (CricketGameStatistics)gameState.getGameStatistics();
    for (GamePlayer player : cricketGameState.getPlayers()) {
      cricketGameState.setPointsForPlayer(player, this.savedPointsByPlayer.get(player).intValue());
      Map<Integer, Integer> fieldHitCounts = this.savedFieldHitCounts.get(player);
      for (Integer field : cricketGameStatistics.getFields()) {
        cricketGameState.setFieldHitCount(player, field, fieldHitCounts.get(field).intValue());
      }
    }
    for (Integer field : cricketGameStatistics.getFields()) {
      cricketGameState.setFieldIsClosed(field, this.savedFieldClosed.get(field.intValue()));
    }
  }

  @Override
  public void onUndoUpdateThrow(GameState gameState, ThrowStatistics oldThrowStatistics) {
    super.onUndoUpdateThrow(gameState, oldThrowStatistics);
  }

  @Override
  public void onUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager, ThrowStatistics throwStatistics) {
    super.onUnlockAchievements(gameState, achievementManager, throwStatistics);
  }

  // Runs the base update first, then the snapshot and reset. A second call without an undo in
  // between overwrites the saved values with the already-zeroed state.
  @Override
  public void onUpdateState(GameState gameState) {
    super.onUpdateState(gameState);
    CricketGameState cricketGameState = (CricketGameState)gameState;
    CricketGameStatistics cricketGameStatistics = (CricketGameStatistics)gameState.getGameStatistics();
    // Remember points, field hits and closed fields for undo, then reset them for the new leg
    for (GamePlayer player : cricketGameState.getPlayers()) {
      this.savedPointsByPlayer.put(player, cricketGameState.getPointsForPlayer(player));
      cricketGameState.setPointsForPlayer(player, 0);
      Map<Integer, Integer> fieldHitCounts = new HashMap<>();
      for (Integer field : cricketGameStatistics.getFields()) {
        fieldHitCounts.put(field, cricketGameState.getFieldHitCount(player, field));
        cricketGameState.setFieldHitCount(player, field, 0);
      }
      this.savedFieldHitCounts.put(player, fieldHitCounts);
    }
    for (Integer field : cricketGameStatistics.getFields()) {
      // Stored under the field's int value, matching the lookup by field.intValue() in
      // onUndoUpdateState.
      this.savedFieldClosed.put(field, cricketGameState.getFieldIsClosed(field));
      cricketGameState.setFieldIsClosed(field, false);
    }
  }

  @Override
  public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
    super.onUpdateThrow(gameState, throwStatistics);
  }

  @Override
  public void reversible(GameState gameState) {
    super.reversible(gameState);
  }

  @Override
  public void undo(GameState gameState) {
    super.undo(gameState);
  }
}
