package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.statistics.DartStatistics;

/**
 * Per-dart statistics for an RTC game, tracking the target field and whether it was hit.
 */
public interface RtcDartStatistics extends DartStatistics {

    /**
     * Sets the modifier of the target field.
     *
     * @param modifiedTarget int modifier of the target
     */
    void setTargetModifier(int modifiedTarget);

    /**
     * Sets the points of the target field.
     *
     * @param target int
     */
    void setTargetPoints(int target);

    // region Getters

    /**
     * @return int modifier of the target
     */
    int getTargetModifier();

    /**
     * @return int points of the target
     */
    int getTargetPoints();

    /**
     * @return boolean if the dart is a 'hit'.
     */
    boolean isHit();

    // endregion


    // region Setters

    /**
     * Sets whether the dart is a 'hit'.
     * @param hit boolean
     */
    void setHit(boolean hit);

    // endregion

}// class
