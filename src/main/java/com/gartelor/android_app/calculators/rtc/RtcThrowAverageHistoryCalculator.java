/*
 * Produces a rolling hit rate per throw. Each complete throw enters a window of at most 20 throws,
 * running hit and dart totals are adjusted as throws enter and leave, and the window's hits per
 * three darts is appended to the history list.
 */
package com.gartelor.android_app.calculators.rtc;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;

import java.util.ArrayList;
import java.util.List;

@AutoFactory(className = "RtcThrowAverageHistoryCalculatorFactory")
public class RtcThrowAverageHistoryCalculator implements RtcThrowStatisticsCalculator, HasListResult {
    public static final String TAG = "AverageHistoryCalc";
    public ArrayList<Float> averages = new ArrayList<>();
    public int windowHits = 0;
    public int windowDarts = 0;
    // Sliding window of the last 20 complete throws
    public List<RtcThrowStatistics> recentThrows = new ArrayList<>();


    @Override
    public ArrayList<Float> getResult() {
        return averages;
    }

    @Override
    public void process(RtcThrowStatistics throwStatistics) {
        if (!throwStatistics.isComplete()) {
            // Don't process incomplete throws.
            return;
        }
        int numHits = throwStatistics.getNumHits();
        windowHits += numHits;
        windowDarts += throwStatistics.getNumDarts();
        recentThrows.add(throwStatistics);

        // When the 21st throw arrives, the oldest is dropped and its counts are subtracted,
        // keeping both totals equal to the sums over recentThrows.
        if (recentThrows.size() > 20) {
            RtcThrowStatistics firstThrow = recentThrows.remove(0);
            int numHitsFirstThrow = firstThrow.getNumHits();
            int numDartsFirstThrow = firstThrow.getNumDarts();
            windowHits -= numHitsFirstThrow;
            windowDarts -= numDartsFirstThrow;
        }

        // The rate is scaled to three darts: 5 hits over 9 darts gives 5 * 3 / 9, about 1.67.
        float average = windowHits * 3f / windowDarts;

        averages.add(average);
    }
}
