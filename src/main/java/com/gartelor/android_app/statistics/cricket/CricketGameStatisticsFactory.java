/*
 * Marks GameStatisticsFactory instances used for cricket games; it adds no methods.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.GameStatisticsFactory;

public interface CricketGameStatisticsFactory extends GameStatisticsFactory { }
