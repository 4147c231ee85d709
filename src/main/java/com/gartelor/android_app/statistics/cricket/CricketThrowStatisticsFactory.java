/*
 * Narrows ThrowStatisticsFactory to the cricket throw type and adds no methods of its own.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.ThrowStatisticsFactory;

public interface CricketThrowStatisticsFactory extends ThrowStatisticsFactory {
}
