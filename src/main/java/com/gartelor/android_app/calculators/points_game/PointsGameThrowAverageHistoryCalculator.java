package com.gartelor.android_app.calculators.points_game;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Records, after each complete throw, the three-dart average over the most recent throws.
 */
@AutoFactory(className="PointsGameThrowAverageHistoryCalculatorFactory")
public class PointsGameThrowAverageHistoryCalculator implements PointsGameThrowStatisticsCalculator, HasListResult {
  /**
   * Used as the log tag for this calculator.
   */
  public static final String TAG = "AverageHistoryCalc";

  /**
   * One entry per complete throw, each being the average at that point; the list is returned as is
   * by getResult.
   */
  public ArrayList<Float> results;
  public int totalScore;
  public int totalDarts;

  public List<PointsGameThrowStatistics> recentThrows;

  public PointsGameThrowAverageHistoryCalculator() {
    results = new ArrayList<>();
    totalScore = 0;
    totalDarts = 0;

    recentThrows = new ArrayList<>();
  }

  @Override
  public void process(final PointsGameThrowStatistics stats) {
    // Throws that are not complete change neither the totals nor the results.
    if(!stats.isComplete()) {
      return;
    }

    final int throwTotalScore = stats.getThrowTotalScore();
    // An invalid throw counts as a full throw of three darts
    final int numDarts = stats.isInvalid() ? 3 :  stats.getNumDarts();

    totalScore += throwTotalScore;
    totalDarts += numDarts;

    recentThrows.add(stats);

    /**
     * Only the last 20 throws are kept in the average: once there are more, the oldest throw
     * is taken out again, so the average follows the player's recent form.
     */
    if(recentThrows.size() > 20) {
      // Only one throw is ever removed, because the list is trimmed on every add and so never
      // holds more than 21.
      PointsGameThrowStatistics oldestThrow = recentThrows.remove(0);

      final int oldThrowScore = oldestThrow.getThrowTotalScore();
      // Same dart count rule as when the throw was added, so totalDarts drops by exactly what it
      // gained.
      final int oldNumDarts = oldestThrow.isInvalid() ? 3 : oldestThrow.getNumDarts();

      totalScore -= oldThrowScore;
      totalDarts -= oldNumDarts;
    }

    // Scaled to three darts, for example 180 points over 9 darts gives 60.0. Only 0 darts would
    // give NaN or infinity here.
    final float avg = (totalScore * 3.f) / totalDarts;

    results.add(avg);
  }

  @Override
  public ArrayList<Float> getResult() {
    return results;
  }
}
