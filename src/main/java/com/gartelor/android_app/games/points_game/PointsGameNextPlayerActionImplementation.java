/*
 * Moves play to the next player in the points game and folds the finished throw's points into that
 * player's total. reversible captures the current player's points and the current throw points
 * before delegating. onUpdateState writes their sum to the player at prevCurrentPlayer and zeroes
 * the throw points, and onUndoUpdateState restores both saved values. The achievement and throw
 * hooks do nothing.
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

import java.util.Map;

@AutoFactory(
        className = "PointsGameNextPlayerActionFactoryImplementation",
        implementing = PointsGameNextPlayerActionFactory.class)
public class PointsGameNextPlayerActionImplementation extends NextPlayerActionImplementation implements PointsGameNextPlayerAction
{
    public static final String TAG = "PtsNextPlayerAction";

    //Used in reverse logic of onUpdateState(...)
    public int previousPlayerPoints;
    public int previousThrowPoints;

    public PointsGameNextPlayerActionImplementation(
            Map<GamePlayer, OfflineAchievementManager> achievementManagerDictionary,
            @Nullable AchievementCompletedListener listener)
    {
        super(achievementManagerDictionary, listener);
    }

    @Override
    public void onUndoUnlockAchievements(GameState gameState, OfflineAchievementManager currentAchievementManager, ThrowStatistics currentThrowStats)
    {
        /* Intentionally left blank*/
    }

    @Override
    public void onUndoUpdateState(GameState gameState)
    {
        PointsGameState pointsGameState = (PointsGameState) gameState;

        GamePlayer currentPlayer = gameState.getPlayers().get(prevCurrentPlayer);

        //Restore the points saved before this action
        pointsGameState.setCurrentThrowPoints(previousThrowPoints);
        // Both values come from fields set by reversible, so the undo does not depend on the
        // state's current contents.
        pointsGameState.setPointsForPlayer(currentPlayer, previousPlayerPoints);
    }

    @Override
    public void onUndoUpdateThrow(GameState gameState, ThrowStatistics currentThrowStats)
    {
        /* Intentionally left blank*/
    }

    @Override
    public void onUnlockAchievements(GameState gameState, OfflineAchievementManager currentAchievementManager, ThrowStatistics currentThrowStats)
    {
        /* Intentionally left blank*/
    }

    @Override
    public void onUpdateState(GameState gameState)
    {
        PointsGameState pointsGameState = (PointsGameState) gameState;

        GamePlayer currentPlayer = gameState.getPlayers().get(prevCurrentPlayer);
        // The sum uses the values saved in reversible, not live state.
        int newPoints = previousPlayerPoints + previousThrowPoints;

        //Add the throw's points to the player's total
        pointsGameState.setPointsForPlayer(currentPlayer, newPoints);
        pointsGameState.setCurrentThrowPoints(0);
    }

    @Override
    public void onUpdateThrow(GameState gameState, ThrowStatistics currentThrowStats)
    {
        /* Intentionally left blank*/
    }

    @Override
    public void reversible(GameState currentGameState)
    {
        PointsGameState pointsGameState = (PointsGameState) currentGameState;
        // This uses the state's getCurrentPlayer() index, while the update and undo hooks use
        // prevCurrentPlayer. The values are saved before the base class runs.
        GamePlayer currentPlayer = pointsGameState.getPlayers().get(pointsGameState.getCurrentPlayer());

        //Save current player's points and the points they gained this throw
        previousPlayerPoints = pointsGameState.getPointsForPlayer(currentPlayer);
        previousThrowPoints = pointsGameState.getCurrentThrowPoints();
        super.reversible(currentGameState);
    }

    @Override
    public void undo(GameState gameState)
    {
        // Delegates to the base class, which drives the onUndo hooks above.
        super.undo(gameState);
    }
}
