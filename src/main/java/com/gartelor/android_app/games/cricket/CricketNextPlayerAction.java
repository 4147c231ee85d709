/*
 * Cricket marker type for next-player actions; it adds nothing to NextPlayerAction.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.NextPlayerAction;

public interface CricketNextPlayerAction extends NextPlayerAction {
}
