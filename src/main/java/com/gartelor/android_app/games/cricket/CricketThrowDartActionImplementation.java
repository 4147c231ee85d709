/*
 * Handles one dart in cricket as an action that can be applied and undone. reversible reads the
 * state before the dart lands: the thrower's hit count on the dart's number, whether that number
 * is closed, the marks, the points beyond the three closing marks, whether every opponent has
 * closed it, and whether the leg ends. The update hooks apply the hit to the game state and to the
 * game, set, leg, throw and dart statistics using those fields. The undo hooks subtract the same
 * amounts and restore the hit count, the closed flag and the totals kept in savedPlayerPoints, so
 * each instance carries one dart's data from doing to undoing.
 */
package com.gartelor.android_app.games.cricket;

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
import com.gartelor.android_app.statistics.cricket.CricketDartStatistics;
import com.gartelor.android_app.statistics.cricket.CricketDartStatisticsFactory;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketLegStatistics;
import com.gartelor.android_app.statistics.cricket.CricketSetStatistics;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatisticsFactory;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

@AutoFactory(
        className = "CricketThrowDartActionFactoryImplementation",
        implementing = CricketThrowDartActionFactory.class
)
public class CricketThrowDartActionImplementation extends ThrowDartActionImplementation
     implements CricketThrowDartAction {
    public static final String TAG = "CricketThrowDartAction";

    /**
     * Set in reversible when the dart leaves some player with every game field closed and a high
     * enough total; nothing in this class sets it back to false.
     */
    public boolean legOver;
    /**
     * The thrower's hit count on this number before the dart; onUndoUpdateGameState writes it back
     * into the state.
     */
    public int fieldHitCount;
    /**
     * Points beyond the three closing marks, computed in reversible; every statistic hook applies
     * it only while the field was open and not yet closed by all opponents.
     */
    public int scoredPoints;
    /**
     * Whether the number was already closed for everyone before this dart; a closed field scores
     * nothing.
     */
    public boolean fieldWasClosed;
    /**
     * Point totals from before the dart, keyed by each player whose total onUpdateGameState
     * changed, so that undo can restore exactly those players.
     */
    public Map<GamePlayer, Integer> savedPlayerPoints;
    /**
     * True when every opponent already has three or more hits on this number; then the dart only
     * closes it and scores nothing.
     */
    public boolean allOthersClosed;
    /**
     * Marks from this dart, equal to the modifier when the number is a game field and 0 otherwise,
     * so a miss or a non-cricket number counts as no hit.
     */
    public int marks;

    public CricketThrowDartActionImplementation(
            @Provided CricketThrowStatisticsFactory throwStatisticsFactory,
            @Provided CricketDartStatisticsFactory dartStatisticsFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagers,
            @Nullable AchievementCompletedListener achievementCompletedListener,
            int points, DartRegion region) {
        super(throwStatisticsFactory, dartStatisticsFactory,
                achievementManagers, achievementCompletedListener, points, region);
        String log = String.format("Constructor: %d %s", points, region);
    }

    @Override
    public void onCalcLastDartResults(GameState state, EnumSet<DartResult> lastDartResults) {

        // legOver was computed in reversible, before this dart changed the state.
        if (legOver) {
            lastDartResults.add(DartResult.LEG_OVER);
        }
    }

    @Override
    public void onCreateDart(GameState state, DartStatistics dartStatistics) {
        // The cast relies on the dart statistics factory being the cricket one passed to the
        // constructor.
        CricketDartStatistics cricketDartStatistics = (CricketDartStatistics) dartStatistics;

        cricketDartStatistics.setNumHits(marks);
        // Same scoring gate as the throw and game statistics, so a dart's points agree with the
        // totals.
        if (scoredPoints != 0 && !fieldWasClosed && !allOthersClosed) {
            cricketDartStatistics.setScoredPoints(scoredPoints);
        }
    }


    /**
     * Cricket keeps no extra per-throw data at creation; throw totals are adjusted in
     * onUpdateThrow.
     */
    @Override
    public void onCreateThrow(GameState state, ThrowStatistics throwStatistics) { }

    /**
     * No cricket achievements are revoked here, matching the empty onUnlockAchievements.
     */
    @Override
    public void onUndoUnlockAchievements(GameState state, DartStatistics dartStatistics,
                                            OfflineAchievementManager manager) { }

    /**
     * Reverses onUpdateGameSetLegStats on game, set and leg statistics. It subtracts modifier
     * where the update added marks; the two agree because marks equals the modifier whenever the
     * number is a game field.
     */
    @Override
    public void onUndoUpdateGameSetLegStats(GameState state) {
        GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());
        CricketGameStatistics gameStatistics = (CricketGameStatistics) state.getGameStatistics();
        CricketSetStatistics setStatistics =
                (CricketSetStatistics) gameStatistics.getCurrentSet();
        CricketLegStatistics legStatistics =
                (CricketLegStatistics) setStatistics.getCurrentLeg();

        // Only darts on a game field changed these statistics, so others have nothing to reverse.
        if (gameStatistics.getFields().contains(points)) {
            if (scoredPoints != 0 && !fieldWasClosed && !allOthersClosed) {
                    gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) - scoredPoints);
                    setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) - scoredPoints);
                    legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) - scoredPoints);
            }
            gameStatistics.setPlayerMarks(player, gameStatistics.getPlayerMarks(player) - modifier);
            setStatistics.setPlayerMarks(player, setStatistics.getPlayerMarks(player) - modifier);
            legStatistics.setPlayerMarks(player, legStatistics.getPlayerMarks(player) - modifier);
            gameStatistics.setPlayerHittingDarts(
                    player,
                    gameStatistics.getPlayerHittingDarts(player) - 1);
            setStatistics.setPlayerHittingDarts(
                    player,
                    setStatistics.getPlayerHittingDarts(player) - 1);
            legStatistics.setPlayerHittingDarts(
                    player,
                    legStatistics.getPlayerHittingDarts(player) - 1);
        }
    }

    /**
     * Puts the thrower's hit count and the field's closed flag back to their values before the
     * dart, then restores every total saved in savedPlayerPoints; players missing from the map
     * were never changed.
     */
    @Override
    public void onUndoUpdateGameState(GameState state) {
        CricketGameState cricketGameState = (CricketGameState) state;
        GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());
        CricketGameStatistics gameStatistics =
                (CricketGameStatistics) cricketGameState.getGameStatistics();
        // Restores only for game fields, matching onUpdateGameState, which writes the state only
        // in that case.
        if (gameStatistics.getFields().contains(points)) {
            cricketGameState.setFieldHitCount(player, points, fieldHitCount);
            cricketGameState.setFieldIsClosed(points, fieldWasClosed);
            for (Map.Entry<GamePlayer, Integer> playerPointEntry : savedPlayerPoints.entrySet()) {
                cricketGameState.setPointsForPlayer(playerPointEntry.getKey(), playerPointEntry.getValue());
            }
        }
    }

    /**
     * Mirror of onUpdateThrow: removes one hitting dart if the dart made any marks, the marks
     * themselves, and the points if they had counted.
     */
    @Override
    public void onUndoUpdateThrow(GameState state, ThrowStatistics throwStatistics) {
        CricketThrowStatistics cricketThrowStatistics = (CricketThrowStatistics) throwStatistics;

        cricketThrowStatistics.setTotalHittingDarts(
                cricketThrowStatistics.getTotalHittingDarts() - (marks > 0 ? 1 : 0));
        cricketThrowStatistics.setTotalNumberHits(
                cricketThrowStatistics.getTotalNumberHits() - marks);
        if (scoredPoints != 0 && !fieldWasClosed && !allOthersClosed) {
            cricketThrowStatistics.setTotalScoredPoints(
                    cricketThrowStatistics.getTotalScoredPoints() - scoredPoints);
        }
    }

    /**
     * Cricket unlocks no achievements per dart here.
     */
    @Override
    public void onUnlockAchievements(GameState state, DartStatistics dartStatistics,
                                        OfflineAchievementManager manager) { }

    /**
     * Adds this dart's marks, one hitting dart and, when it scored, its points to the thrower's
     * game, set and leg statistics.
     */
    @Override
    public void onUpdateGameSetLegStats(GameState state) {
        CricketGameState cricketGameState = (CricketGameState) state;
        CricketGameStatistics gameStatistics = (CricketGameStatistics) state.getGameStatistics();
        CricketSetStatistics setStatistics =
                (CricketSetStatistics) gameStatistics.getCurrentSet();
        CricketLegStatistics legStatistics =
                (CricketLegStatistics) setStatistics.getCurrentLeg();
        GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

        if (gameStatistics.getFields().contains(points)) {
            // Reads the count again from the state and stores it in fieldHitCount before testing
            // whether this dart reaches three marks.
            fieldHitCount = cricketGameState.getFieldHitCount(player, points);
            // Points are added only once the number is closed for the thrower; for example a count
            // of 2 plus a triple gives 5, which reaches 3, so a nonzero scoredPoints is added.
            if (fieldHitCount + modifier >= 3
                    && scoredPoints != 0 && !fieldWasClosed && !allOthersClosed) {
                gameStatistics.setScoredPoints(player, gameStatistics.getScoredPoints(player) + scoredPoints);
                setStatistics.setScoredPoints(player, setStatistics.getScoredPoints(player) + scoredPoints);
                legStatistics.setScoredPoints(player, legStatistics.getScoredPoints(player) + scoredPoints);
            }
            gameStatistics.setPlayerMarks(player, gameStatistics.getPlayerMarks(player) + marks);
            setStatistics.setPlayerMarks(player, setStatistics.getPlayerMarks(player) + marks);
            legStatistics.setPlayerMarks(player, legStatistics.getPlayerMarks(player) + marks);
            gameStatistics.setPlayerHittingDarts(
                    player,
                    gameStatistics.getPlayerHittingDarts(player) + 1);
            setStatistics.setPlayerHittingDarts(
                    player,
                    setStatistics.getPlayerHittingDarts(player) + 1);
            legStatistics.setPlayerHittingDarts(
                    player,
                    legStatistics.getPlayerHittingDarts(player) + 1);
        }
    }

    /**
     * Applies the dart to the cricket state: it raises the thrower's hit count, moves point totals
     * according to the game mode, and closes the number for everyone if the thrower was the last
     * to close it.
     */
    @Override
    public void onUpdateGameState(GameState state) {
        CricketGameState cricketGameState = (CricketGameState) state;
        CricketGameStatistics gameStatistics = (CricketGameStatistics) cricketGameState.getGameStatistics();
        GamePlayer currentPlayer = state.getPlayers().get(state.getCurrentPlayer());

        // A new map for each apply, so undo restores only the totals changed by this dart.
        savedPlayerPoints = new HashMap<>();
        int hitCount = 0;

        if (gameStatistics.getFields().contains(this.points)) {
            fieldHitCount = cricketGameState.getFieldHitCount(currentPlayer, this.points);
            hitCount = fieldHitCount + modifier;
            cricketGameState.setFieldHitCount(currentPlayer, this.points, hitCount);
            // Hits beyond the third score. For example a count of 2 plus a triple on 19 gives 5
            // hits: 3 × 19 = 57, less 1 × 19 used to close, leaves 38. The local points shadows
            // the field; this.points is the number.
            if (hitCount >= 3) {
                //
                // How many new hits for closed field? We started with fieldHitCount.
                //
                int points = (hitCount - fieldHitCount) * this.points;
                if (fieldHitCount < 3) {
                     //
                    // Then the first hits closed the field.
                    //
                    points -=  (3 - fieldHitCount) * this.points;
                }
                // A closing dart with no surplus hits gives 0 and moves no totals.
                if (points > 0
                    && !fieldWasClosed
                    && !allOthersClosed) {
                    // Game mode by ordinal: 0 credits the thrower, 1 charges the opponents
                    switch (gameStatistics.getGameMode().ordinal()) {
                        // The thrower's old total is saved first, so undo can restore it.
                        case 0:
                            savedPlayerPoints.put(
                                    currentPlayer,
                                    cricketGameState.getPointsForPlayer(currentPlayer));
                            cricketGameState.setPointsForPlayer(
                                    currentPlayer,
                                    cricketGameState.getPointsForPlayer(currentPlayer)
                                            + points);
                            break;
                        // Only opponents who have not closed the number are charged, and only they
                        // are saved for undo.
                        case 1:
                            for (GamePlayer otherPlayer : cricketGameState.getPlayers()) {
                                if (!otherPlayer.equals(currentPlayer)) {
                                    if (cricketGameState.getFieldHitCount(otherPlayer, this.points) < 3) {
                                        savedPlayerPoints.put(
                                                otherPlayer,
                                                cricketGameState.getPointsForPlayer(otherPlayer));
                                        cricketGameState.setPointsForPlayer(
                                                otherPlayer,
                                                cricketGameState.getPointsForPlayer(otherPlayer)
                                                        - points);
                                    }
                                }
                            }
                            break;
                        default:
                    }
                }
                // The thrower now has at least three hits too, so everyone has closed the number;
                // marking it closed makes later darts on it read fieldWasClosed as true and score
                // nothing.
                if (!fieldWasClosed
                    && allOthersClosed) {
                    //
                    //  After this throw, does everyone have field closed? If so, do not award points.
                    //
                    cricketGameState.setFieldIsClosed(this.points, true);
                }
            }
        }
    }

    /**
     * Adds to the running throw totals: one hitting dart if any marks were made, the marks, and
     * the points when they count.
     */
    @Override
    public void onUpdateThrow(GameState state, ThrowStatistics throwStatistics) {
        CricketThrowStatistics cricketThrowStatistics = (CricketThrowStatistics) throwStatistics;

        cricketThrowStatistics.setTotalHittingDarts(
                cricketThrowStatistics.getTotalHittingDarts() + (marks > 0 ? 1 : 0));
        cricketThrowStatistics.setTotalNumberHits(
                cricketThrowStatistics.getTotalNumberHits() + marks);
        if (scoredPoints != 0 && !fieldWasClosed && !allOthersClosed) {
            cricketThrowStatistics.setTotalScoredPoints(
                    cricketThrowStatistics.getTotalScoredPoints() + scoredPoints);
        }
    }

    /**
     * Computes every field the hooks read (marks, scoredPoints, fieldHitCount, fieldWasClosed,
     * allOthersClosed, legOver) from the state before the dart is applied, then hands over to the
     * base class.
     */
    @Override
    public void reversible(GameState state) {
        CricketGameState cricketGameState = (CricketGameState) state;
        CricketGameStatistics gameStatistics = (CricketGameStatistics) cricketGameState.getGameStatistics();
        GamePlayer currentPlayer = cricketGameState.getPlayers().get(cricketGameState.getCurrentPlayer());

        // Both bounds start far below any reachable total, so the first comparison always replaces
        // them.
        int minimumMiniMaxPoints = -100000000;
        int minimumOtherPlayerPoints = -100000000;
        // Keeps the highest total among opponents, because each total at least as large as the
        // current bound replaces it; opponents at 40 and 25 leave 40.
        for (GamePlayer player : state.getPlayers()) {
            if (!player.equals(currentPlayer)
                    && cricketGameState.getPointsForPlayer(player) >= minimumOtherPlayerPoints) {
                minimumOtherPlayerPoints = cricketGameState.getPointsForPlayer(player);
            }
        }

        // Reset for each call, so a dart on a non-game number leaves no marks or points from an
        // earlier call.
        fieldHitCount = 0;
        scoredPoints = 0;
        marks = 0;
        int hitCount = 0;

        if (gameStatistics.getFields().contains(this.points)) {
            fieldHitCount = cricketGameState.getFieldHitCount(currentPlayer, this.points);
            fieldWasClosed = cricketGameState.getFieldIsClosed(this.points);
            hitCount = fieldHitCount + modifier;
            marks = modifier;
            // Only a dart that leaves the thrower with three or more hits can score or end the
            // leg; otherwise legOver keeps its value.
            if (hitCount >= 3) {
                allOthersClosed = true;
                for (GamePlayer opponent : cricketGameState.getPlayers()) {
                    if (!opponent.equals(currentPlayer)
                        && cricketGameState.getFieldHitCount(opponent, this.points) < 3) {
                        allOthersClosed = false;
                        break;
                    }
                }
                // Same value as modifier, since hitCount is fieldHitCount plus modifier.
                marks = hitCount - fieldHitCount;
                // Example on 20: a count of 1 and a triple give marks 3 and (3 − 2) × 20 = 20; a
                // count of 3 and a double give 2 × 20 = 40; a count of 0 and a triple give 0.
                scoredPoints =
                        (fieldHitCount < 3) ?
                                (marks - (3 - fieldHitCount)) * this.points :
                                marks * this.points;
                int currentPlayerPoints = cricketGameState.getPointsForPlayer(currentPlayer);
                if (scoredPoints != 0
                    && !fieldWasClosed
                    && !allOthersClosed) {
                    // Game mode ordinal 1 charges the opponents
                    switch (gameStatistics.getGameMode().ordinal()) {
                        // The bound becomes the highest opponent total after the charge, taken
                        // only over opponents still open: opponents at 0 and 30 with scoredPoints
                        // 20 give −20 and 10, so the bound is 10.
                        case 1:
                            minimumOtherPlayerPoints = -100000000;
                            for (GamePlayer player : cricketGameState.getPlayers()) {
                                if (!player.equals(currentPlayer)
                                    && cricketGameState.getFieldHitCount(player, this.points) < 3) {
                                    int playerPointsAfter =
                                            cricketGameState.getPointsForPlayer(player) - scoredPoints;
                                    if (playerPointsAfter > minimumOtherPlayerPoints) {
                                        minimumOtherPlayerPoints = playerPointsAfter;
                                    }
                                }
                            }
                            break;
                        default:
                    }
                }
                // The state does not include this dart yet, so the thrower's count on this number
                // is replaced by hitCount when checking whether every field is closed.
                GamePlayer legWinner = null;
                for (GamePlayer player : cricketGameState.getPlayers()) {
                    boolean allClosed = true;
                    for (Integer point : gameStatistics.getFields()) {
                        int newHitCount =
                                (player == currentPlayer && point == this.points)?
                                        hitCount :
                                        cricketGameState.getFieldHitCount(player, point);
                        if (newHitCount < 3) {
                            allClosed = false;
                            break;
                        }
                    } // for each point field
                    // A player who has closed every field wins only with a total of at least the
                    // opponent bound computed above. Among several such players, the last one
                    // reaching the running maximum is chosen.
                    // In the default mode the thrower's total includes this dart's points.
                    int playerPoints = cricketGameState.getPointsForPlayer(player) + ((player == currentPlayer
                            && gameStatistics.getGameMode() == CricketGameMode.DEFAULT && !fieldWasClosed && !allOthersClosed) ? scoredPoints : 0);
                    // minimumMiniMaxPoints holds the best qualifying total so far. Example in
                    // default mode: a thrower at 30 scoring 20 has 50 with all fields closed, and
                    // against a highest opponent at 40 becomes the winner, so legOver is set.
                    if (allClosed
                        && playerPoints >= minimumOtherPlayerPoints
                        && playerPoints >= minimumMiniMaxPoints) {
                        minimumMiniMaxPoints = playerPoints;
                        legWinner = player;
                    }
                } // for each player
                if (legWinner != null) {
                    legOver = true;
                }
            } // if this hit closes the field.
        } // if this field is part of the game.
        // The base class runs after the fields are set, so anything it triggers reads this dart's
        // computed values.
        super.reversible(state);
    }

    /**
     * Nothing cricket-specific happens here; the reversal is in the onUndo hooks above.
     */
    @Override
    public void undo(GameState state) {
        super.undo(state);
    }
}
