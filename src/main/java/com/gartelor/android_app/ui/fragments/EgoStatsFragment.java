package com.gartelor.android_app.ui.fragments;

import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;

import java.util.List;

/**
 * Base for game mode-specific ego-stats fragments (the view that shows the current player's
 * currently relevant statistics), that are used during game.
 */
public abstract class EgoStatsFragment extends BaseFragment {

    public GameState lastGameState;

    /**
     * Updates this fragment with the current state of the game.
     *
     * @param gameState The current game state.
     */
    public abstract void update(GameState gameState);

    /**
     * Get the short text representation on the input of the specified dart.
     *
     * @param dartStats The {@link DartStatistics} for which a short text representation is
     *                  requested.
     * @return The short text representation.
     */
    public String getDartShortText(DartStatistics dartStats) {
        int points = dartStats.getPoints();
        String dartText;
        // regions are matched by their ordinal
        switch (dartStats.getRegion().ordinal()) {
            case 1:
                switch (points) {
                    case 25:
                        dartText = "Bull";
                        break;
                    default:
                        dartText = "D" + points;
                        break;
                }
                break;
            case 2:
                dartText = "T" + points;
                break;
            case 3:
                switch (points) {
                    case 25:
                        dartText = "25";
                        break;
                    default:
                        dartText = "O" + points;
                        break;
                }
                break;
            case 4:
                dartText = "I" + points;
                break;
            case 5:
                dartText = "Bnc";
                break;
            case 6:
                dartText = "Mis";
                break;
            default:
                switch (points) {
                    case 25:
                        dartText = "25";
                        break;
                    default:
                        dartText = "???";
                        break;
                }
                break;
        }
        return dartText;
    }

    /**
     * Switches a dart of the current human player's last throw between OUTER and INNER, saves it
     * and redraws. Does nothing before a game state exists, for AI players, before the first dart,
     * for an index beyond the throw, and for 25-point darts.
     */
    public void toggleInnerOuter(int index) {
        if (lastGameState != null) {
            logCustom("egostats_toggle_dart_region", "Toggle dart region");
            GamePlayer currentPlayer = (GamePlayer) lastGameState.getPlayers()
                    .get(lastGameState.getCurrentPlayer());
            if (!currentPlayer.isAI()) {
                LegStatistics currentLeg = lastGameState.getGameStatistics().getCurrentSet()
                        .getCurrentLeg();
                // With dart 0 current there is no throw in progress to edit.
                if (lastGameState.getCurrentDart() != 0) {
                    List<DartStatistics> darts = currentLeg.getLastThrowForPlayer(currentPlayer)
                            .getDarts();
                    if (darts.size() > index) {
                        DartStatistics dart = darts.get(index);
                        if (dart.getPoints() != 25) {
                            if (dart.getRegion() == DartRegion.OUTER) {
                                dart.setRegion(DartRegion.INNER);
                                dart.save();

                                update(lastGameState);
                            } else if (dart.getRegion() == DartRegion.INNER) {
                                dart.setRegion(DartRegion.OUTER);
                                dart.save();

                                update(lastGameState);
                            }
                        }
                    }
                }
            }
        }
    }

}
