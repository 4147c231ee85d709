/*
 * Marks DartStatisticsFactory instances that build cricket darts; it adds no methods.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.DartStatisticsFactory;

public interface CricketDartStatisticsFactory extends DartStatisticsFactory {
}
