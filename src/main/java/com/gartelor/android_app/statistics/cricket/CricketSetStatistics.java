/*
 * Combines general set statistics with the cricket per-player statistics calls.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.SetStatistics;

public interface CricketSetStatistics extends SetStatistics, CricketCommonStatistics {
}
