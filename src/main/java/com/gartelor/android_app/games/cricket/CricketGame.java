/*
 * Cricket game type that adds nothing to the DartsGame contract.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.DartsGame;

public interface CricketGame extends DartsGame {
}
