/*
 * Marks the leg statistics factory used for cricket legs; it adds no methods.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.LegStatisticsFactory;

public interface CricketLegStatisticsFactory extends LegStatisticsFactory {
}
