/*
 * Marks the set statistics factory used for cricket sets; it adds no methods.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.SetStatisticsFactory;

public interface CricketSetStatisticsFactory extends SetStatisticsFactory {
}
