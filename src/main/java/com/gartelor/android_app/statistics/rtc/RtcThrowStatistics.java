package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.ThrowStatistics;

/**
 * Additional functions for a throw in DARTS RTC game.
 */
public interface RtcThrowStatistics extends ThrowStatistics {

    /**
     * How many stations were hit in a single throw.
     */
    int getNumHits();

    /**
     * How many stations were hit in a single throw.
     */
    void setNumHits(int numHits);
}
