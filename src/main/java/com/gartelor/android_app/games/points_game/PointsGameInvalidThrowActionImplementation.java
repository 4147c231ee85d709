/*
 * Voids a points-game throw while passing play on through the base next-player action.
 * onUpdateThrow flags the throw and each of its darts as invalid and counts the darts left
 * unthrown. onUpdateState then adds that count to the player's invalid darts in the game, set and
 * leg. The undo hooks clear the flags and subtract the same count, and the achievement hooks do
 * nothing.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.NextPlayerActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import java.util.List;
import java.util.Map;

@AutoFactory(className = "PointsGameInvalidThrowActionFactoryImplementation", implementing = PointsGameInvalidThrowActionFactory.class)
public class PointsGameInvalidThrowActionImplementation extends NextPlayerActionImplementation
    implements PointsGameInvalidThrowAction {

  public static final String TAG = "PtsInvalidThrowAction";

  /**
   * Darts left of the three after a void throw; for example, a throw voided after one dart gives 3
   * - 1 = 2. Stays 0 until onUpdateThrow runs, so onUpdateState adds nothing if it runs first.
   */
  public int invalidDarts;

  public PointsGameInvalidThrowActionImplementation(
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener) {
    super(achievementManagers, achievementCompletedListener);
  }

  @Override
  public void onUpdateState(GameState state) {
    PointsGameGameStatistics gameStatistics =
        (PointsGameGameStatistics) state.getGameStatistics();

    PointsGameSetStatistics setStatistics = (PointsGameSetStatistics)
        gameStatistics.getCurrentSet();

    PointsGameLegStatistics legStatistics = (PointsGameLegStatistics)
        setStatistics.getCurrentLeg();

    // Picks the player to charge by prevCurrentPlayer from the base class, not by the current
    // player index.
    GamePlayer player = state.getPlayers().get(prevCurrentPlayer);

    // All three levels get the same count, which onUndoUpdateState later subtracts.
    gameStatistics.setInvalidDarts(player, gameStatistics.getInvalidDarts(player)
        + invalidDarts);
    setStatistics.setInvalidDarts(player, setStatistics.getInvalidDarts(player)
        + invalidDarts);
    legStatistics.setInvalidDarts(player, legStatistics.getInvalidDarts(player)
        + invalidDarts);
  }

  @Override
  public void onUpdateThrow(GameState state, ThrowStatistics throwStatistics) {
    PointsGameThrowStatistics pointsGameThrowStatistics =
        (PointsGameThrowStatistics) throwStatistics;

    pointsGameThrowStatistics.setInvalid(true);

    // The cast through the raw List treats every dart as PointsGameDartStatistics; a dart of
    // another type would throw ClassCastException here. Each dart is saved right after its flag
    // changes.
    for (PointsGameDartStatistics dartStatistics : (List<PointsGameDartStatistics>) (List) pointsGameThrowStatistics.getDarts()) {
      dartStatistics.setIsInvalid(true);
      dartStatistics.save();
    }

    // the darts not thrown in this throw count as invalid
    invalidDarts = 3 - throwStatistics.getNumDarts();
  }

  /**
   * Nothing to reverse, since onUnlockAchievements unlocks nothing.
   */
  @Override
  public void onUndoUnlockAchievements(GameState state,
      OfflineAchievementManager achievementManager, ThrowStatistics throwStatistics) {

  }

  /**
   * Clears the flags set by onUpdateThrow. invalidDarts is left as is, so onUndoUpdateState
   * subtracts the same count that was added.
   */
  @Override
  public void onUndoUpdateThrow(GameState state, ThrowStatistics throwStatistics) {
    PointsGameThrowStatistics pointsGameThrowStatistics =
        (PointsGameThrowStatistics) throwStatistics;

    pointsGameThrowStatistics.setInvalid(false);

    for (PointsGameDartStatistics dartStatistics : (List<PointsGameDartStatistics>) (List) pointsGameThrowStatistics.getDarts()) {
      dartStatistics.setIsInvalid(false);
      dartStatistics.save();
    }
  }

  @Override
  public void onUndoUpdateState(GameState state) {
    PointsGameGameStatistics gameStatistics =
        (PointsGameGameStatistics) state.getGameStatistics();

    PointsGameSetStatistics setStatistics = (PointsGameSetStatistics)
        gameStatistics.getCurrentSet();

    PointsGameLegStatistics legStatistics = (PointsGameLegStatistics)
        setStatistics.getCurrentLeg();

    // Uses the same player index as onUpdateState, so the subtraction hits the totals that were
    // raised.
    GamePlayer player = state.getPlayers().get(prevCurrentPlayer);

    gameStatistics.setInvalidDarts(player, gameStatistics.getInvalidDarts(player)
        - invalidDarts);
    setStatistics.setInvalidDarts(player, setStatistics.getInvalidDarts(player)
        - invalidDarts);
    legStatistics.setInvalidDarts(player, legStatistics.getInvalidDarts(player)
        - invalidDarts);
  }

  @Override
  public void onUnlockAchievements(GameState state, OfflineAchievementManager achievementManager,
      ThrowStatistics throwStatistics) {

  }

  /**
   * Adds nothing to the base behaviour, and neither does undo below.
   */
  @Override
  public void reversible(GameState state) {
    super.reversible(state);
  }

  @Override
  public void undo(GameState state) {
    super.undo(state);
  }
}
