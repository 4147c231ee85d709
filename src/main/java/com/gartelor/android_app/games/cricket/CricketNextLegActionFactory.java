/*
 * Cricket marker type for next-leg action factories; it adds nothing to NextLegActionFactory.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.NextLegActionFactory;

public interface CricketNextLegActionFactory extends NextLegActionFactory {
}
