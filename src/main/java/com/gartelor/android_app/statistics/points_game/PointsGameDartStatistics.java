/*
 * Declares per-dart values for a points game: invalid, no-score and nine-dart-possible flags, the
 * owner's current score, and the difference to the best opponent.
 */
package com.gartelor.android_app.statistics.points_game;

import com.gartelor.android_app.statistics.DartStatistics;

public interface PointsGameDartStatistics extends DartStatistics {
  int getDeltaBestOpponent();

  int getOwnCurrentScore();

  boolean is9DartPossible();

  boolean isInvalid();

  boolean isNoScore();

  void setDeltaBestOpponent(int value);

  void setIs9DartPossible(boolean value);

  void setIsInvalid(boolean value);

  void setNoScore(boolean value);

  void setOwnCurrentScore(int value);
}
