/*
 * Cricket marker type for next-leg actions; it adds nothing to NextLegAction.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.NextLegAction;

public interface CricketNextLegAction extends NextLegAction {
}
