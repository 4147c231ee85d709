/*
 * Settles a player's completed throw in the points game. reversible reads the player's points and
 * the checkout type and decides whether the throw counts, ends the leg or is void. It also records
 * the strongest opponent and stores all of this in fields before calling the base flow. The state,
 * throw statistics, set/leg/game totals, last dart results and "points" achievement hooks then
 * read only those fields, and each undo hook reverses its counterpart with the same values.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.InputCompleteThrowActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "PointsGameInputCompleteThrowActionFactoryImplementation", implementing = PointsGameInputCompleteThrowActionFactory.class)
public class PointsGameInputCompleteThrowActionImplementation extends InputCompleteThrowActionImplementation
    implements PointsGameInputCompleteThrowAction {

  public static final String TAG = "PtsInpCompThrowAction";

  /**
   * Points as entered, kept unchanged; throwPoints is what actually counts after the checkout
   * rules.
   */
  public int rawThrowPoints;
  public int throwPoints;
  /**
   * Opponent with the most points when reversible ran, or null when no other player has at least 0
   * points.
   */
  public GamePlayer bestOpponent;
  public int bestOpponentScore;
  /**
   * Mutually exclusive with legOver, because the branches in reversible set at most one of them.
   */
  public boolean invalid;
  public boolean legOver;

  public PointsGameInputCompleteThrowActionImplementation(
      @Provided PointsGameThrowStatisticsFactory throwStatisticsFactory,
      Map<GamePlayer, OfflineAchievementManager> achievementManagers,
      @Nullable AchievementCompletedListener achievementCompletedListener,
      int rawThrowPoints,
      int numberOfDarts) {
    super(throwStatisticsFactory, achievementManagers, achievementCompletedListener,
          numberOfDarts);

    this.rawThrowPoints = rawThrowPoints;
  }

  @Override
  public void reversible(GameState state) {
    PointsGameState pointsGameState = (PointsGameState) state;

    GamePlayer currentPlayer = pointsGameState.getPlayers().get(pointsGameState.getCurrentPlayer());
    PointsGameGameStatistics pointsGameGameStatistics = (PointsGameGameStatistics) pointsGameState.getGameStatistics();
    CheckoutType checkoutType = pointsGameGameStatistics.getCheckoutType();

    invalid = false;
    legOver = false;
    throwPoints = rawThrowPoints;

    // Total after this throw, compared against the required points. For example, with 501 required
    // and 480 already scored, 20 gives 500 (one short), 21 gives 501 (leg over) and 25 gives 506
    // (over).
    int afterPlayerPoints = pointsGameState.getPointsForPlayer(currentPlayer) + rawThrowPoints;

    // INFINITE_GAME skips every check, so the raw points always count in full.
    if (checkoutType != CheckoutType.INFINITE_GAME) {
      // Checked first, so with 2 required points a total of 1 takes this branch instead of the
      // one-short rule. throwPoints drops to 0 but invalid stays false.
      if (checkoutType == CheckoutType.DOUBLE_IN_DOUBLE_OUT && afterPlayerPoints == 1) {
        // special case: a total of 1 point scores nothing in double in, double out
        throwPoints = 0;
      } else if (afterPlayerPoints == pointsGameGameStatistics.getRequiredPoints() - 1) {
        // Under these three checkout types, finishing one short voids the throw; any other type
        // keeps it as a normal score.
        EnumSet<CheckoutType> invalidForThrowPoints = EnumSet.of(
            CheckoutType.DOUBLE_IN_DOUBLE_OUT, CheckoutType.DOUBLE_OUT, CheckoutType.MASTER_OUT);
        if (invalidForThrowPoints.contains(checkoutType)) {
          invalid = true;
        }
      } else if (afterPlayerPoints == pointsGameGameStatistics.getRequiredPoints()) {
        // Reaching the target exactly ends the leg, and the throw keeps its points.
        legOver = true;
      } else if (afterPlayerPoints > pointsGameGameStatistics.getRequiredPoints()) {
        // Overshooting voids the throw under every checkout type except INFINITE_GAME.
        invalid = true;
      }
    }

    // Zeroing here lets later hooks add throwPoints without checking invalid again.
    throwPoints = invalid ? 0 : throwPoints;

    pointsGameState.setCurrentThrowPoints(throwPoints);

    // save best opponent
    List<GamePlayer> players = state.getPlayers();
    GamePlayer bestPlayer = null;
    int bestPlayerScore = 0;
    for (GamePlayer player : players) {
      // Skips the thrower. Because of >=, a later player with equal points replaces an earlier
      // one, and an opponent with 0 points can still be chosen.
      if (!player.equals(currentPlayer) && pointsGameState.getPointsForPlayer(player) >= bestPlayerScore) {
        bestPlayer = player;
        bestPlayerScore = pointsGameState.getPointsForPlayer(player);
      }
    }

    bestOpponent = bestPlayer;
    bestOpponentScore = bestPlayerScore;

    // Runs last so that anything the base flow triggers sees this throw's final fields.
    super.reversible(state);
  }

  @Override
  public void onUpdateGameState(GameState state) {
    PointsGameState pointsGameState = (PointsGameState) state;
    // Sets the state's current throw points to 0 for a void throw, otherwise to the points that
    // count.
    if (invalid) {
      pointsGameState.setCurrentThrowPoints(0);
    } else {
      pointsGameState.setCurrentThrowPoints(throwPoints);
    }
  }

  @Override
  public void onCreateThrow(GameState state, ThrowStatistics throwStatistics) {
    PointsGameThrowStatistics pointsGameThrowStatistics =
        (PointsGameThrowStatistics) throwStatistics;

    PointsGameState pointsGameState = (PointsGameState) state;
    PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) pointsGameState.getGameStatistics();

    GamePlayer player = pointsGameState.getPlayers().get(pointsGameState.getCurrentPlayer());

    PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) gameStatistics.getCurrentSet().getCurrentLeg();
    // Evaluated from the leg's darts and points for this player as they stand when the throw
    // record is created.
    boolean is9DartPossible = PointsGameImplementation.getIs9DartPossible(legStatistics.getThrownDarts(player), legStatistics.getScoredPoints(player));

    pointsGameThrowStatistics.setIs9DartPossible(is9DartPossible);

    pointsGameThrowStatistics.setThrowTotalScore(throwPoints);
    pointsGameThrowStatistics.setInvalid(invalid);
    if (bestOpponent != null) {
      // Own points minus the leading opponent's points recorded in reversible; for example, 300
      // against 250 gives 50. Left unset when there is no such opponent.
      int deltaBestOpponent = pointsGameState.getPointsForPlayer(player) - bestOpponentScore;
      pointsGameThrowStatistics.setDeltaBestOpponent(deltaBestOpponent);
    }
    pointsGameThrowStatistics.setOwnCurrentScore(pointsGameState.getPointsForPlayer(player));
  }

  @Override
  public void onUpdateGameSetLegStats(GameState state) {
    PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) state.getGameStatistics();

    PointsGameSetStatistics setStatistics = (PointsGameSetStatistics) gameStatistics.getCurrentSet();

    PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) setStatistics.getCurrentLeg();

    GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

    // throwPoints is already 0 for a void throw, so a void throw adds nothing at any of the three
    // levels.
    int addScore = throwPoints;
    gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) + addScore);
    setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) + addScore);
    legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) + addScore);
  }

  @Override
  public void onCalcLastDartResults(GameState state, EnumSet<DartResult> lastDartResults) {
    // A void throw swaps DART_OK for THROW_INVALID, a finishing throw adds LEG_OVER, and a normal
    // throw leaves the set unchanged.
    if (invalid) {
      lastDartResults.add(DartResult.THROW_INVALID);
      lastDartResults.remove(DartResult.DART_OK);
    } else if (legOver) {
      lastDartResults.add(DartResult.LEG_OVER);
    }
  }

  @Override
  public void onUnlockAchievements(GameState state, ThrowStatistics throwStatistics,
      OfflineAchievementManager achievementManager) {

    GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

    // Only counted throws raise the points achievement, by throwPoints; listener comes from the
    // base class.
    if (!invalid) {
      achievementManager.getAchievement("points").increment(player, listener, throwPoints);
    }
  }

  @Override
  public void onUndoUnlockAchievements(GameState state, ThrowStatistics throwStatistics,
      OfflineAchievementManager achievementManager) {

    GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

    // Uses the same condition and amount as onUnlockAchievements, so undo removes exactly what was
    // added.
    if (!invalid) {
      achievementManager.getAchievement("points").decrement(player, listener, throwPoints);
    }
  }

  @Override
  public void onUndoUpdateGameSetLegStats(GameState state) {
    PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) state.getGameStatistics();

    PointsGameSetStatistics setStatistics = (PointsGameSetStatistics) gameStatistics.getCurrentSet();

    PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) setStatistics.getCurrentLeg();

    GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

    // Mirrors onUpdateGameSetLegStats; a void throw already has throwPoints 0, so either way
    // nothing is subtracted for it.
    int removeScore = invalid ? 0 : throwPoints;
    gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) - removeScore);
    setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) - removeScore);
    legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) - removeScore);
  }

  @Override
  public void undo(GameState state) {
    super.undo(state);
  }

  @Override
  public void onUndoUpdateGameState(GameState state) {
    PointsGameState pointsGameState = (PointsGameState) state;
    // Clears to 0 instead of restoring an earlier value.
    pointsGameState.setCurrentThrowPoints(0);
  }
}
