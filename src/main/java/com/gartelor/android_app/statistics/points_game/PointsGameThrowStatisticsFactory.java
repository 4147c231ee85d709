/*
 * Points-game specialisation of ThrowStatisticsFactory that adds no methods of its own.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

public interface PointsGameThrowStatisticsFactory extends ThrowStatisticsFactory {}
