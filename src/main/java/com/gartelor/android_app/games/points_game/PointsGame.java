/*
 * Darts game that also accepts a whole visit entered at once.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.DartsGame;

public interface PointsGame extends DartsGame {
    boolean performCompleteThrow(int n, int c);
}
