/*
 * Starts a new leg in the points game and makes that step reversible. reversible captures
 * savedThrowPoints before delegating. onUpdateState records each player's points in
 * previousPointsByPlayer and zeroes them and the current throw points; onUndoUpdateState puts them
 * back. onUnlockAchievements scans the finishing throw's darts, fills the checkout and
 * twenty-count fields and increments the matching achievements. onUndoUnlockAchievements reads the
 * same fields to decrement the same achievements, so it relies on onUnlockAchievements having run
 * on this instance. onUpdateThrow stamps the throw's total score and onUndoUpdateThrow sets it
 * back to zero.
 */
package com.gartelor.android_app.games.points_game;

import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.NextLegActionImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(
        className = "PointsGameNextLegActionFactoryImplementation",
        implementing = PointsGameNextLegActionFactory.class)
public class PointsGameNextLegActionImplementation extends NextLegActionImplementation implements PointsGameNextLegAction
{
    public static final String TAG = "PtsNextLegAction";

    //Used in reverse logic of onUpdateState(...) and onUnlockAchievements(...)
    public HashMap<GamePlayer, Integer> previousPointsByPlayer;
    /**
     * Sum of the finishing throw's dart scores. It is set by onUnlockAchievements and read again
     * by the undo to pick the same checkout tier.
     */
    public int checkoutScore;
    /**
     * Number of single twenty darts in that throw; doubleCount and trebleCount count double and
     * treble twenties the same way.
     */
    public int singleTwentyCount;
    public int doubleCount;
    public int trebleCount;
    /**
     * True when a double twenty is the throw's last dart; secondLastDoubleTwenty is true when it
     * is the next-to-last dart.
     */
    public boolean endsWithDoubleTwenty;
    public boolean secondLastDoubleTwenty;
    /**
     * Set when the leg was finished on the player's third throw in a 501 game.
     */
    public boolean nineDarter;

    //Throw points saved before the leg change
    public int savedThrowPoints;

    /**
     * previousPointsByPlayer starts empty and is only filled by onUpdateState.
     */
    public PointsGameNextLegActionImplementation(
            @Provided PointsGameLegStatisticsFactory legStatisticsFactory,
            @Provided PointsGameSetStatisticsFactory setStatisticsFactory,
            Map<GamePlayer, OfflineAchievementManager> achievementManagerDictionary,
            @Nullable AchievementCompletedListener listener)
    {
        super(legStatisticsFactory, setStatisticsFactory, achievementManagerDictionary, listener);
        previousPointsByPlayer = new HashMap<>();
    }

    /**
     * Returns the result field held by the base class.
     */
    @Override
    public DartResult getResult()
    {
        return result;
    }

    @Override
    public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager, ThrowStatistics currentThrowStats)
    {
        super.onUndoUnlockAchievements(gameState, achievementManager, currentThrowStats);

        // The player at index prevCurrentPlayer is the one who received the achievements, so the
        // same player loses them here. The decrements follow the same tier and else-if order as
        // onUnlockAchievements.
        GamePlayer currentPlayer = gameState.getPlayers().get(prevCurrentPlayer);

        //Decrement max checkouts
        if (checkoutScore >=160)
            achievementManager.getAchievement("max_checkouts_160").decrement(currentPlayer, listener);
        else if (checkoutScore >=120)
            achievementManager.getAchievement("max_checkouts_120").decrement(currentPlayer, listener);
        else if (checkoutScore >=75)
            achievementManager.getAchievement("max_checkouts_75").decrement(currentPlayer, listener);
        else if (checkoutScore >=50)
            achievementManager.getAchievement("max_checkouts_50").decrement(currentPlayer, listener);

        //Decrement Shanghai or Tops Tops
        if (singleTwentyCount == 1 && doubleCount == 1 && trebleCount == 1 && endsWithDoubleTwenty)
            achievementManager.getAchievement("shanghai").decrement(currentPlayer, listener);
        else if (endsWithDoubleTwenty && secondLastDoubleTwenty)
            achievementManager.getAchievement("tops_tops").decrement(currentPlayer, listener);

        //Decrement 9-darter
        if (nineDarter)
            achievementManager.getAchievement("nine_darter").decrement(currentPlayer, listener);
    }

    /**
     * Precondition: onUpdateState must have recorded every player now in the state.
     */
    @Override
    public void onUndoUpdateState(GameState gameState)
    {
        super.onUndoUpdateState(gameState);

        PointsGameState pointsGameState = (PointsGameState) gameState;

        //Restore the points saved when the next leg started
        pointsGameState.setCurrentThrowPoints(savedThrowPoints);
        for (GamePlayer player : pointsGameState.getPlayers())
        {
            // Unboxing a player missing from the map throws NullPointerException.
            int prevPoints = previousPointsByPlayer.get(player);
            pointsGameState.setPointsForPlayer(player, prevPoints);
        }
    }

    /**
     * Reverses onUpdateThrow by setting the stored throw total back to zero.
     */
    @Override
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics currentThrowStats)
    {
        super.onUndoUpdateThrow(gameState, currentThrowStats);
        ((PointsGameThrowStatistics)currentThrowStats).setThrowTotalScore(0);
    }

    /**
     * Overwrites all the achievement fields on each run, so a later undo always reflects the
     * latest evaluation.
     */
    @Override
    public void onUnlockAchievements(GameState gameState, OfflineAchievementManager achievementManager, ThrowStatistics currentThrowStats)
    {
        super.onUnlockAchievements(gameState, achievementManager, currentThrowStats);

        PointsGameGameStatistics gameStats = (PointsGameGameStatistics) gameState.getGameStatistics();
        // The current player's throws in this leg decide the nine-darter: exactly three throws in
        // a 501 game counts.
        LegStatistics legStats = getCurrentLeg(gameState);
        // prevCurrentPlayer is an index kept by the base class into getPlayers().
        GamePlayer currentPlayer = gameState.getPlayers().get(prevCurrentPlayer);

        //Get current throw's checkout score
        checkoutScore = 0;
        // Reset before scanning so counts from an earlier run on this instance do not carry over.
        singleTwentyCount = 0;
        doubleCount = 0;
        trebleCount = 0;
        endsWithDoubleTwenty = false;
        secondLastDoubleTwenty = false;
        int dartCount = 0;
        // The raw-cast list assumes every dart is PointsGameDartStatistics; any other element
        // fails with ClassCastException when read.
        for (PointsGameDartStatistics dart : (List<PointsGameDartStatistics>) (List) currentThrowStats.getDarts())
        {
            dartCount++;
            // Score is points times modifier, for example a treble twenty gives 20*3 = 60; invalid
            // or no-score darts count 0.
            int dartScore = (dart.isInvalid()||dart.isNoScore()) ? 0 : dart.getPoints()*dart.getModifier();
            // Example: T20, T20, D20 gives 60+60+40 = 160, so only max_checkouts_160 is
            // incremented, because the tiers are else-if. A total of 49 earns no tier.
            checkoutScore += dartScore;
            if (dart.getPoints() == 20)
            {
                switch (dart.getModifier())
                {
                    case 1:
                        singleTwentyCount++;
                        break;
                    case 2:
                        doubleCount++;
                        // Position is judged by dartCount against the list size. For S20, D20, D20
                        // the second dart sets secondLastDoubleTwenty and the third sets
                        // endsWithDoubleTwenty. doubleCount is then 2, which rules out Shanghai,
                        // so tops_tops is awarded. S20, T20, D20 gives Shanghai only.
                        if (dartCount == currentThrowStats.getDarts().size())
                            endsWithDoubleTwenty = true;
                        else if (dartCount == currentThrowStats.getDarts().size()-1)
                            secondLastDoubleTwenty = true;
                        break;
                    case 3:
                        trebleCount++;
                        break;
                }
            }

        }
        //If the 3rd throw for the current player completed a 501 leg, it is a 9-darter
        if (legStats.getThrowsForPlayer(currentPlayer).size() == 3 && gameStats.getRequiredPoints() == 501)
            nineDarter = true;
        else
            nineDarter = false;

        //Increment max checkouts
        if (checkoutScore >=160)
            achievementManager.getAchievement("max_checkouts_160").increment(currentPlayer, listener);
        else if (checkoutScore >=120)
            achievementManager.getAchievement("max_checkouts_120").increment(currentPlayer, listener);
        else if (checkoutScore >=75)
            achievementManager.getAchievement("max_checkouts_75").increment(currentPlayer, listener);
        else if (checkoutScore >=50)
            achievementManager.getAchievement("max_checkouts_50").increment(currentPlayer, listener);

        //Increment Shanghai or Tops Tops
        if (singleTwentyCount == 1 && doubleCount == 1 && trebleCount == 1 && endsWithDoubleTwenty)
            achievementManager.getAchievement("shanghai").increment(currentPlayer, listener);
        else if (endsWithDoubleTwenty && secondLastDoubleTwenty)
            achievementManager.getAchievement("tops_tops").increment(currentPlayer, listener);

        //Increment 9-darter
        if (nineDarter)
            achievementManager.getAchievement("nine_darter").increment(currentPlayer, listener);
    }

    /**
     * Each player's points are stored before being zeroed; reversing the two calls would record 0.
     * Running it again overwrites the entries.
     */
    @Override
    public void onUpdateState(GameState gameState)
    {
        super.onUpdateState(gameState);

        PointsGameState pointsGameState = (PointsGameState) gameState;

        //Save and reset every player's points for the new leg
        for (GamePlayer player : pointsGameState.getPlayers())
        {
            previousPointsByPlayer.put(player, pointsGameState.getPointsForPlayer(player));
            pointsGameState.setPointsForPlayer(player, 0);
        }
        // The throw points being cleared here are not saved in this method; reversible has already
        // stored them in savedThrowPoints.
        pointsGameState.setCurrentThrowPoints(0);
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics currentThrowStats)
    {
        // The total is read from the current throw points after the base class has updated the
        // throw.
        super.onUpdateThrow(gameState, currentThrowStats);

        PointsGameState pointsGameState = (PointsGameState) gameState;

        //Store the current throw points as the throw's total score
        ((PointsGameThrowStatistics)currentThrowStats).setThrowTotalScore(pointsGameState.getCurrentThrowPoints());
    }

    /**
     * The throw points are read before delegating to the base class.
     */
    @Override
    public void reversible(GameState currentGameState)
    {
        //Save current throw points
        savedThrowPoints = ((PointsGameState)currentGameState).getCurrentThrowPoints();

        super.reversible(currentGameState);
    }

    @Override
    public void undo(GameState gameState)
    {
        // Delegates entirely to the base class; the reverse steps live in the onUndo hooks.
        super.undo(gameState);
    }
}
