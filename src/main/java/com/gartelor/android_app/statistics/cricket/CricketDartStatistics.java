/*
 * Dart statistics for cricket that add a hit count and the points the dart scored.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.DartStatistics;

public interface CricketDartStatistics extends DartStatistics {
    int getNumHits();
    int getScoredPoints();
    void setNumHits(int numHits);
    void setScoredPoints(int points);
}
