/*
 * Marker type that ties the game statistics factory contract to points games.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.GameStatisticsFactory;

public interface PointsGameGameStatisticsFactory extends GameStatisticsFactory {
}
