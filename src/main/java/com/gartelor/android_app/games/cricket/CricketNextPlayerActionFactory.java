/*
 * Cricket marker type for next-player action factories; it adds nothing to
 * NextPlayerActionFactory.
 */
package com.gartelor.android_app.games.cricket;

import com.gartelor.android_app.games.NextPlayerActionFactory;

public interface CricketNextPlayerActionFactory extends NextPlayerActionFactory {
}
