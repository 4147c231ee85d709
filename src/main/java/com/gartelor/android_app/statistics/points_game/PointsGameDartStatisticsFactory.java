/*
 * Marker type that ties the dart statistics factory contract to points-game darts.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.DartStatisticsFactory;

public interface PointsGameDartStatisticsFactory extends DartStatisticsFactory {
}
