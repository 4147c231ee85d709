/*
 * Points-game marker for the throw action factory, adding no methods.
 */
package com.gartelor.android_app.games.points_game;

import com.gartelor.android_app.games.ThrowDartActionFactory;

public interface PointsGameThrowDartActionFactory extends ThrowDartActionFactory {
}
