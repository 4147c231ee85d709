/*
 * Picks where a computer player aims its next dart in a points game. chooseTarget reads the
 * current player's counted points and the points of the visit so far, and works out how many
 * points remain. It then looks up a suggested finish in the injected PointsGameFinishes for the
 * game's checkout type. It aims at the first dart of the first suggested finish. In a double-in
 * game that has not started scoring it aims at double 20, and when no finish is known it aims at
 * triple 20.
 */
package com.gartelor.android_app.games.points_game;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;

import java.util.List;

@AutoFactory(className = "PointsGameAIFactory")
public class PointsGameAI extends AI {
    /**
     * Shared lookup table of finishes, queried on every target choice.
     */
    public PointsGameFinishes pointsGameFinishes;

    public PointsGameAI(
            @Provided PointsGameFinishes pointsGameFinishes,
            double skill, double victoryImportance, double modifierImportance, double teammateImportance) {
        super(skill, victoryImportance, modifierImportance, teammateImportance);
        this.pointsGameFinishes = pointsGameFinishes;
    }

    @Override
    public Target chooseTarget(GameState gameState) {
        PointsGameState pointsGameState = (PointsGameState) gameState;
        PointsGameGameStatistics pointsGameGameStatistics = (PointsGameGameStatistics) pointsGameState.getGameStatistics();

        final int currentPlayer = pointsGameState.getCurrentPlayer();
        final GamePlayer gamePlayer = pointsGameState.getPlayers().get(currentPlayer);
        // The count includes darts already thrown in the current visit, so the suggestion adapts
        // after each dart.
        final int pointsLeting = pointsGameState.getPointsForPlayer(gamePlayer) + pointsGameState.getCurrentThrowPoints();
        // E.g. 501 required with 441 counted leaves 60; a non-positive or unlisted value yields no
        // finish list and falls through to triple 20.
        final int pointsToFinish = pointsGameGameStatistics.getRequiredPoints() - pointsLeting;

        // With double-in, nothing counts until a double has been hit.
        if(pointsGameGameStatistics.getCheckoutType() == CheckoutType.DOUBLE_IN_DOUBLE_OUT && pointsLeting == 0){
            return new Target(DartRegion.DOUBLE, 20);
        }

        List<PointsGameFinishes.Finish> finishList = pointsGameFinishes.getFinishes(
                pointsGameGameStatistics.getCheckoutType(),
                pointsToFinish
        );

        if (finishList != null && finishList.size() > 0) {
            final PointsGameFinishes.SimpleDart[] simpleDarts = finishList.get(0).getDarts();
            final DartRegion dartRegion;
            // Modifiers 2 and 3 map to double and triple; 1 and any unexpected value fall back to
            // the outer single area.
            switch (simpleDarts[0].modifier) {
                default:
                case 1:
                    dartRegion = DartRegion.OUTER;
                    break;
                case 2:
                    dartRegion = DartRegion.DOUBLE;
                    break;
                case 3:
                    dartRegion = DartRegion.TRIPLE;
                    break;
            }
            return new Target(dartRegion, simpleDarts[0].points);
        }

        return new Target(DartRegion.TRIPLE, 20);
    }
}
