/*
 * Evaluates one dart in a points game whose players count up toward a required total, and applies
 * or reverts that dart's effect on game state, statistics and a "points" achievement. reversible()
 * computes everything first. It reads the thrower's banked points and the running throw total from
 * the game state, decides whether the dart scores, busts or ends the leg, finds the best opponent,
 * and caches all of it in public fields before calling the superclass. The overridden hooks only
 * read those cached fields. Each undo hook therefore reverses exactly the amount its forward hook
 * applied, so the fields must not change between a forward step and its undo.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.ThrowDartActionImplementation;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.Map;

@AutoFactory(
        implementing = PointsGameThrowDartActionFactory.class,
        className = "PointsGameThrowDartActionFactoryImplementation"
)
public class PointsGameThrowDartActionImplementation extends ThrowDartActionImplementation implements PointsGameThrowDartAction {

    public static final String TAG = "PtsThrowDartAction";

    /**
     * Thrower's banked points, read from the game state in reversible() before this dart counts.
     */
    public int playerPoints;
    /**
     * Total of earlier darts in the current throw, read before this dart; the undo hooks write
     * this value back.
     */
    public int currentThrowPoints;
    /**
     * Running throw total including this dart: points * modifier + currentThrowPoints.
     */
    public int throwScore;
    /**
     * Banked points plus throwScore; the bust and checkout rules compare this against the required
     * points.
     */
    public int pointsAfterThrow;
    /**
     * Amount this dart adds to the statistics and the achievement: points * modifier, or 0 on a
     * bust or a no-score dart.
     */
    public int scoredPoints;
    /**
     * False only when double-in-double-out rejects a non-double opening dart.
     */
    public boolean hasScore;
    public boolean bust;
    public boolean legOver;

    /**
     * Opponent with the most banked points; stays null only when the thrower is the sole player.
     */
    public GamePlayer bestOpponent;
    public int bestOpponentPoints;

    public PointsGameThrowDartActionImplementation(
            @Provided PointsGameThrowStatisticsFactory throwStatisticsFactory,
            @Provided PointsGameDartStatisticsFactory dartStatisticsFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            int points, DartRegion modifier) {
        super(throwStatisticsFactory, dartStatisticsFactory, achievementManagers,
                achievementCompletedListener, points, modifier);
        String.format("Constructor: %d %s", points, modifier);
    }

    @Override
    public void onCalcLastDartResults(GameState gameState, EnumSet<DartResult> results) {
        // The checks run in priority order: a bust wins over a no-score dart, which wins over a
        // leg end. Only the first two replace DART_OK.
        if (bust) {
            results.add(DartResult.THROW_INVALID);
            results.remove(DartResult.DART_OK);
        }
        else if (!hasScore) {
            results.add(DartResult.NO_SCORE);
            results.remove(DartResult.DART_OK);
        }
        else if (legOver) {
            results.add(DartResult.LEG_OVER);
        }
    }

    @Override
    public void onCreateDart(GameState gameState, DartStatistics newDartStatistics) {
        PointsGameDartStatistics dartStatistics = (PointsGameDartStatistics) newDartStatistics;
        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) gameState.getGameStatistics();
        PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) gameStatistics.getCurrentSet().getCurrentLeg();
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        // The nine-dart flag can be true only for double-out at 501; the rest of the check is
        // delegated to the darts and points the player has in the current leg.
        boolean is9DartPossible = (gameStatistics.getCheckoutType() == CheckoutType.DOUBLE_OUT)
                && (gameStatistics.getRequiredPoints() == 501)
                && PointsGameImplementation.getIs9DartPossible(legStatistics.getThrownDarts(player), legStatistics.getScoredPoints(player));
        dartStatistics.setIs9DartPossible(is9DartPossible);
        if (bestOpponent != null) {
            // The delta counts earlier darts of this throw but not this dart, e.g. banked 300,
            // earlier darts 40, best opponent 350 gives -10.
            dartStatistics.setDeltaBestOpponent(playerPoints + currentThrowPoints - bestOpponentPoints);
        }
        dartStatistics.setOwnCurrentScore(playerPoints + currentThrowPoints);
        dartStatistics.setNoScore(!hasScore);
    }

    @Override
    public void onCreateThrow(GameState gameState, ThrowStatistics newThrowStt) {
        PointsGameThrowStatistics throwStatistics = (PointsGameThrowStatistics) newThrowStt;
        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) gameState.getGameStatistics();
        PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) gameStatistics.getCurrentSet().getCurrentLeg();
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        boolean is9DartPossible = (gameStatistics.getCheckoutType() == CheckoutType.DOUBLE_OUT)
                && (gameStatistics.getRequiredPoints() == 501)
                && PointsGameImplementation.getIs9DartPossible(legStatistics.getThrownDarts(player), legStatistics.getScoredPoints(player));
        throwStatistics.setIs9DartPossible(is9DartPossible);
        if (bestOpponent != null) {
            // Unlike the per-dart delta, the throw delta uses banked points only, without
            // currentThrowPoints.
            throwStatistics.setDeltaBestOpponent(playerPoints - bestOpponentPoints);
        }
        throwStatistics.setOwnCurrentScore(playerPoints + currentThrowPoints);
    }

    @Override
    public void onUndoUnlockAchievements(GameState gameState, DartStatistics dartStatistics,
                                  OfflineAchievementManager achievementManager) {
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());
        // Decrements by the same scoredPoints that onUnlockAchievements added, so undoing a bust
        // or no-score dart changes nothing.
        achievementManager.getAchievement("points").decrement(player, listener, scoredPoints);
    }

    @Override
    public void onUndoUpdateGameSetLegStats(GameState gameState) {
        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) gameState.getGameStatistics();
        PointsGameSetStatistics setStatistics = (PointsGameSetStatistics) gameStatistics.getCurrentSet();
        PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) setStatistics.getCurrentLeg();
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        // On a bust the earlier darts of this throw were already added to the stats, so the
        // forward step adds -currentThrowPoints and undo subtracts that same value. For example,
        // earlier darts 60 means forward adds -60 and undo gives the 60 back.
        int points = bust ? -currentThrowPoints : scoredPoints;
        gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) - points);
        setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) - points);
        legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) - points);
    }

    @Override
    public void onUndoUpdateGameState(GameState gameState) {
        PointsGameState pointsGameState = (PointsGameState) gameState;
        // Restores the running throw total to its value before this dart.
        pointsGameState.setCurrentThrowPoints(currentThrowPoints);
    }

    @Override
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        PointsGameThrowStatistics pointsThrowStatistics = (PointsGameThrowStatistics) throwStatistics;
        pointsThrowStatistics.setThrowTotalScore(currentThrowPoints);
    }

    @Override
    public void onUnlockAchievements(GameState gameState, DartStatistics dartStatistics,
                              OfflineAchievementManager achievementManager) {
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());
        achievementManager.getAchievement("points").increment(player, listener, scoredPoints);
    }

    @Override
    public void onUpdateGameSetLegStats(GameState gameState) {
        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) gameState.getGameStatistics();
        PointsGameSetStatistics setStatistics = (PointsGameSetStatistics) gameStatistics.getCurrentSet();
        PointsGameLegStatistics legStatistics = (PointsGameLegStatistics) setStatistics.getCurrentLeg();
        GamePlayer player = gameState.getPlayers().get(gameState.getCurrentPlayer());

        int points = bust ? -currentThrowPoints : scoredPoints;
        gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) + points);
        setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) + points);
        legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) + points);
    }

    @Override
    public void onUpdateGameState(GameState gameState) {
        PointsGameState pointsGameState = (PointsGameState) gameState;
        if (bust) {
            // A bust wipes the whole throw's running total. A no-score dart matches neither branch
            // and leaves the total unchanged.
            pointsGameState.setCurrentThrowPoints(0);
        }
        else if (hasScore) {
            pointsGameState.setCurrentThrowPoints(throwScore);
        }
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics throwStatistics) {
        PointsGameThrowStatistics pointsThrowStatistics = (PointsGameThrowStatistics) throwStatistics;
        if (bust) {
            // Same rule as onUpdateGameState: a bust sets the throw total to 0, and a no-score
            // dart leaves it as it was.
            pointsThrowStatistics.setThrowTotalScore(0);
        }
        else if (hasScore) {
            pointsThrowStatistics.setThrowTotalScore(throwScore);
        }
    }

    @Override
    public void reversible(GameState gameState) {
        PointsGameState pointsGameState = (PointsGameState) gameState;
        PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics) pointsGameState.getGameStatistics();
        GamePlayer player = pointsGameState.getPlayers().get(pointsGameState.getCurrentPlayer());

        // Example: banked 400, earlier darts 40, dart 20 with modifier 3 gives throwScore 100 and
        // pointsAfterThrow 500.
        playerPoints = pointsGameState.getPointsForPlayer(player);
        currentThrowPoints = pointsGameState.getCurrentThrowPoints();
        throwScore = points * modifier + currentThrowPoints;
        pointsAfterThrow = playerPoints + throwScore;
        CheckoutType checkoutType = gameStatistics.getCheckoutType();

        // The flags are reset on every call, so results from an earlier evaluation of this
        // instance cannot carry over.
        hasScore = true;
        bust = false;
        legOver = false;

        // Taking this branch first skips every later check, so an infinite game never busts or
        // ends a leg, even past the required points.
        if (checkoutType == CheckoutType.INFINITE_GAME) {
            // No busts when game is infinite checkout
        }
        // Double-in-double-out, but there still needs to be a double
        else if ((checkoutType == CheckoutType.DOUBLE_IN_DOUBLE_OUT)
                && (playerPoints == 0) && (currentThrowPoints == 0)
                && (modifier != 2)) {
            // The double is needed only for the opening dart of a player with 0 banked points and
            // an empty throw. The dart is not a bust, but it adds nothing.
            hasScore = false;
        }
        // Points after throw is the requiredPoints - 1, you cannot throw to
        // leave 1 point when using Double-In-Double-Out, Double-Out or Master-Out
        else if (pointsAfterThrow == gameStatistics.getRequiredPoints() - 1) {
            // For example, with a required total of 501, reaching 500 busts in these three modes
            // and is allowed in the others.
            if (EnumSet.of(CheckoutType.DOUBLE_IN_DOUBLE_OUT, CheckoutType.DOUBLE_OUT, CheckoutType.MASTER_OUT).contains(checkoutType)) {
                bust = true;
            }
        }
        else if (pointsAfterThrow == gameStatistics.getRequiredPoints()) {
            // An exact finish ends the leg only with a double (modifier 2); any other dart that
            // finishes busts.
            if (EnumSet.of(CheckoutType.DOUBLE_IN_DOUBLE_OUT, CheckoutType.DOUBLE_OUT).contains(checkoutType)) {
                if (modifier == 2) {
                    legOver = true;
                } else {
                    bust = true;
                }
            }
            else if (checkoutType == CheckoutType.MASTER_OUT) {
                // Master-out accepts a double or a triple as the finishing dart.
                if ((modifier == 2)
                        || (modifier == 3)) {
                    legOver = true;
                } else {
                    bust = true;
                }
            }
            else {
                // Any other checkout type ends the leg on an exact total with any dart.
                legOver = true;
            }
        }
        else if (pointsAfterThrow > gameStatistics.getRequiredPoints()) {
            // Overshooting the required total busts in every mode except infinite.
            bust = true;
        }

        // Uses points * modifier, not throwScore, so earlier darts of the throw are not counted
        // twice.
        scoredPoints = bust || !hasScore ? 0 : points * modifier;

        // Determine best opponent
        bestOpponent = null;
        bestOpponentPoints = 0;
        // The search starts at 0 with >=, so any opponent qualifies, even with 0 points. On a tie,
        // the later player in the list wins.
        for (GamePlayer gp : gameState.getPlayers()) {
            if (!gp.equals(player)) {
                if (pointsGameState.getPointsForPlayer(gp) >= bestOpponentPoints) {
                    bestOpponent = gp;
                    bestOpponentPoints = pointsGameState.getPointsForPlayer(gp);
                }
            }
        }

        // Delegated last, after every cached field has been set.
        super.reversible(gameState);
    }

    @Override
    public void undo(GameState gameState) {
        super.undo(gameState);
    }
}
