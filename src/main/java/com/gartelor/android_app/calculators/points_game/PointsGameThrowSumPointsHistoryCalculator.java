/*
 * Feeds throw statistics into a list that getResult returns directly, so later process calls keep
 * changing a list a caller already holds.
 */
package com.gartelor.android_app.calculators.points_game;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import java.util.ArrayList;

/**
 * Records the total score of each complete throw, in order.
 */
@AutoFactory(className="PointsGameThrowSumPointsHistoryCalculatorFactory")
public class PointsGameThrowSumPointsHistoryCalculator implements PointsGameThrowStatisticsCalculator, HasListResult {
  public static final String TAG = "ThrowPtsHistoryCalc";

  public ArrayList<Float> results;

  public PointsGameThrowSumPointsHistoryCalculator() {
    results = new ArrayList<>();
  }

  @Override
  public void process(final PointsGameThrowStatistics stats) {
    // Incomplete throws add nothing, so the list length equals the number of complete throws
    // processed.
    if(!stats.isComplete()) {
      return;
    }

    final int throwTotalScore = stats.getThrowTotalScore();

    // Widened to float to match the ArrayList<Float> that getResult returns; a throw totalling 60
    // is stored as 60.0.
    results.add((float)throwTotalScore);
  }

  @Override
  public ArrayList<Float> getResult() {
    return results;
  }
}
