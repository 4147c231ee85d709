/*
 * Declares read and write access to a cricket throw's three totals (number hits, hitting darts and
 * scored points), on top of ThrowStatistics.
 */
package com.gartelor.android_app.statistics.cricket;

import com.gartelor.android_app.statistics.ThrowStatistics;

public interface CricketThrowStatistics extends ThrowStatistics {

    int getTotalHittingDarts();

    int getTotalNumberHits();

    int getTotalScoredPoints();

    void setTotalHittingDarts(int hittingDarts);

    void setTotalNumberHits(int numberHits);

    void setTotalScoredPoints(int scoredPoints);

}
