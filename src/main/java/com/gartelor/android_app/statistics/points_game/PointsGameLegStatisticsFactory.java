/*
 * Marker type that ties the leg statistics factory contract to points games.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.LegStatisticsFactory;

public interface PointsGameLegStatisticsFactory extends LegStatisticsFactory {}
