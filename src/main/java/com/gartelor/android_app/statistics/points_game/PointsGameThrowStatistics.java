package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.ThrowStatistics;

/**
 * Per-throw statistics of a points game, adding score, delta and nine-dart state to the common
 * throw statistics.
 */
public interface PointsGameThrowStatistics extends ThrowStatistics {

    /**
     * Difference between the delta of the best opponent and the own delta.
     *
     * @return int difference
     */
    int getDeltaBestOpponent();

    /**
     * @return int own current score
     */
    int getOwnCurrentScore();

    /**
     * @return int total score of the throw
     */
    int getThrowTotalScore();

    /**
     * @return boolean whether finishing the match with nine darts is still possible
     */
    boolean is9DartPossible();

    /**
     * @return boolean whether the throw is invalid
     */
    boolean isInvalid();

    // region Setters

    /**
     * Sets the difference between the delta of the best opponent and the own delta.
     *
     * @param deltaBestOpponent int difference
     */
    void setDeltaBestOpponent(int deltaBestOpponent);

    /**
     * @param ownCurrentScore int own current score
     */
    void setOwnCurrentScore(int ownCurrentScore);

    /**
     * @param throwIsInvalid boolean
     */
    void setInvalid(boolean throwIsInvalid);

    /**
     * @param throwTotalScore int
     */
    void setThrowTotalScore(int throwTotalScore);

    /**
     * @param is9DartPossible whether finishing the match with nine darts is still possible
     */
    void setIs9DartPossible(boolean is9DartPossible);

    // endregion

}// class
