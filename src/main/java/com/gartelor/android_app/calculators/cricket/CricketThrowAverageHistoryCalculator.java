/*
 * Records a moving average of marks per three darts over the latest 20 complete throws, adding one
 * value to the list after each complete throw. Running hit and dart sums are updated as throws
 * enter and leave the window.
 */
package com.gartelor.android_app.calculators.cricket;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;

import java.util.ArrayList;
import java.util.List;

@AutoFactory(className = "CricketThrowAverageHistoryCalculatorFactory")
public class CricketThrowAverageHistoryCalculator implements CricketThrowStatisticsCalculator, HasListResult {
    public static final String TAG = "AverageHistoryCalc";

    public ArrayList<Float> averages = new ArrayList<>();
    public int hitsInWindow = 0, dartsInWindow = 0;
    public List<CricketThrowStatistics> recentThrows = new ArrayList<>();




    @Override
    public void process(CricketThrowStatistics aThrow) {
        // Incomplete throws neither enter the window nor add a point to the history.
        if (!aThrow.isComplete()) return;
        hitsInWindow+= aThrow.getTotalNumberHits();
        dartsInWindow+= aThrow.getNumDarts();
        recentThrows.add(aThrow);

        // moving average over the last 20 throws
        if (recentThrows.size()>20) {
            // The oldest throw leaves the window and its totals are subtracted, keeping both sums
            // to exactly the last 20 throws.
            CricketThrowStatistics removed = recentThrows.remove(0);
            int numHits = removed.getTotalNumberHits();
            int numDarts = removed.getNumDarts();
            hitsInWindow-=numHits;
            dartsInWindow-=numDarts;
        }

        // Scales the window to three darts: 9 hits over 6 darts gives 3 * 9 / 6 = 4.5.
        averages.add(3f * hitsInWindow / dartsInWindow);

    }

    @Override
    public ArrayList<Float> getResult() {
        return averages;
    }
}
