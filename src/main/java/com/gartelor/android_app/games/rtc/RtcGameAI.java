/*
 * Chooses the aim point for a computer player in an Rtc game. It looks up the board field the
 * current player must hit next and picks a ring based on the game mode. The four spread values are
 * passed unchanged to AI.
 */
package com.gartelor.android_app.games.rtc;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AutoFactory(className = "RtcGameAIFactory")
public class RtcGameAI extends AI {

    public RtcGameAI(double spreadDouble, double spreadTriple,
                     double spreadOuter, double spreadInner) {
        super(spreadDouble, spreadTriple, spreadOuter, spreadInner);
    }

    @Override
    public Target chooseTarget(GameState gameState) {
        RtcGameState rtcGameState = (RtcGameState) gameState;
        RtcGameStatistics gameStatistics = (RtcGameStatistics) rtcGameState.getGameStatistics();
        GamePlayer currentPlayer = (GamePlayer) rtcGameState.getPlayers().get(rtcGameState.getCurrentPlayer());
        // The player's value is an index into the game's field list, and that list turns it into a
        // board number.
        int currentRegion = rtcGameState.getFieldNumForPlayer(currentPlayer);
        int currentField = gameStatistics.getFields().get(currentRegion);

        // Bull: aim at the inner bull
        if (currentField == 25) {
            // Field 25 is checked before the mode switch, so every mode aims at DOUBLE 25 there.
            return new Target(DartRegion.DOUBLE, 25);
        }

        // Game modes by declaration order
        switch (gameStatistics.getGameMode().ordinal()) {
            case 0:
                return new Target(DartRegion.OUTER, currentField);
            case 1:
                return new Target(DartRegion.DOUBLE, currentField);
            case 2:
                return new Target(DartRegion.TRIPLE, currentField);
            case 3:
                // Mode 3 removes the regions the player already has for this field from {1, 2, 3}
                // and aims at the highest one left. For example, with 3 already hit, [1, 2] sorts
                // to [2, 1] and the target is DOUBLE. It assumes at least one region remains.
                List<Integer> currentRegions = rtcGameState.getRegionsInField(currentPlayer);
                List<Integer> allRegions = new ArrayList<>();
                allRegions.add(1);
                allRegions.add(2);
                allRegions.add(3);
                for (Integer currentRegionWithGap : currentRegions) {
                    // The loop variable is an Integer, so remove(Object) deletes by value rather
                    // than by index.
                    allRegions.remove(currentRegionWithGap);
                }
                Collections.sort(allRegions, Collections.reverseOrder());
                int missingRegion = allRegions.get(0);
                DartRegion targetDartRegion = (missingRegion == 3) ? DartRegion.TRIPLE : ((missingRegion == 2) ? DartRegion.DOUBLE : DartRegion.OUTER);
                return new Target(targetDartRegion, currentField);
            case 4:
                return new Target(DartRegion.TRIPLE, currentField);
            default:
                // Ordinals above 4 reach this line.
                throw new NullPointerException();
        }
    }
}
