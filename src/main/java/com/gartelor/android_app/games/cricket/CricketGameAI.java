/*
 * Picks where the cricket AI aims next. chooseTarget() finds the opponent with the most points and
 * sorts each unclosed field into one of three lists: fields still to open, fields ready to close,
 * and, in KILLER_CRICKET, fields that are risky to close because that opponent has also opened
 * them. It then takes the first entry of a list, using a priority that depends on whether the AI
 * leads. targetForField turns a field number into the ring to aim at.
 */
package com.gartelor.android_app.games.cricket;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;

import java.util.ArrayList;
import java.util.List;

@AutoFactory(className = "CricketGameAIFactory")
public class CricketGameAI extends AI {

    public CricketGameAI(double skillDouble, double accuracyDouble, double skillTriple, double accuracyTriple) {
        super(skillDouble, accuracyDouble, skillTriple, accuracyTriple);
    }

    /**
     * The bull is aimed at its double ring and every other field at its treble; for example, 20
     * gives TRIPLE 20.
     */
    public final Target targetForField(int field) {
        if (field == 25) {
            return new Target(DartRegion.DOUBLE, 25);
        } else {
            return new Target(DartRegion.TRIPLE, field);
        }
    }

    @Override
    public Target chooseTarget(GameState state) {
        CricketGameState cricketGameState = (CricketGameState) state;
        CricketGameStatistics gameStatistics = (CricketGameStatistics) cricketGameState.getGameStatistics();
        GamePlayer player = cricketGameState.getPlayers().get(cricketGameState.getCurrentPlayer());
        // Starts very low so that any opponent replaces it, and ends holding the highest opponent
        // score. With a lone player it keeps this start value and possibleRisk stays null, so the
        // leading branch below runs unless nothing is left to open.
        int minPlayerPoints = - 100000000;
        GamePlayer possibleRisk = null;
        for (GamePlayer risk : cricketGameState.getPlayers()) {
            // The strict comparison keeps the first opponent met among those tied for the top
            // score.
            if (!player.equals(risk) && cricketGameState.getPointsForPlayer(risk) > minPlayerPoints) {
                minPlayerPoints = cricketGameState.getPointsForPlayer(risk);
                possibleRisk = risk;
            }
        }

        List<Integer> fields = gameStatistics.getFields();
        List<Integer> needToOpen = new ArrayList<>();
        List<Integer> readyToClose = new ArrayList<>();
        List<Integer> riskToClose = new ArrayList<>();

        for (Integer field : fields) {
            if (cricketGameState.getFieldIsClosed(field)) {
                continue;
            }
            // Three or more hits mean the AI has opened the field.
            if (cricketGameState.getFieldHitCount(player, field) >= 3) {
                if (gameStatistics.getGameMode() == CricketGameMode.KILLER_CRICKET && possibleRisk != null) {
                    if (cricketGameState.getFieldHitCount(possibleRisk, field) < 3) {
                        readyToClose.add(field);
                    } else {
                        riskToClose.add(field);
                    }
                } else {
                    readyToClose.add(field);
                }
            } else {
                needToOpen.add(field);
            }
        }

        // When trailing or tied, or with nothing left to open, the AI closes fields first, then
        // opens them, then takes risky closes, and falls back to the bull.
        if (minPlayerPoints >= cricketGameState.getPointsForPlayer(player) || needToOpen.isEmpty()) {
            if (readyToClose.size() > 0) {
                return targetForField(readyToClose.get(0));
            }
            if (needToOpen.size() > 0) {
                return targetForField(needToOpen.get(0));
            }
            if (riskToClose.size() > 0) {
                return targetForField(riskToClose.get(0));
            }
            // Reached only when all three lists are empty, for example when every field is closed.
            return targetForField(25);
        } else {
            // When leading, it only opens fields; at least one field is unopened here.
            return targetForField(needToOpen.get(0));
        }
    }
}
