/*
 * Combines general leg statistics with the cricket per-player statistics calls.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.LegStatistics;

public interface CricketLegStatistics extends LegStatistics, CricketCommonStatistics {

}
