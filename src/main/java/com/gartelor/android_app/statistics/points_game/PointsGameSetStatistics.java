/*
 * Combines the set statistics contract with the points-game common statistics contract.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.SetStatistics;

public interface PointsGameSetStatistics extends SetStatistics, PointsGameCommonStatistics {
}
