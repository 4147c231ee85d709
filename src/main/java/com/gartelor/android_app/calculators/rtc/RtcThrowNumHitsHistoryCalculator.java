/*
 * Records the hit count of each complete throw as a Float, matching the list type getResult
 * returns. Incomplete throws are skipped, so list positions count complete throws only.
 */
package com.gartelor.android_app.calculators.rtc;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.rtc.RtcThrowStatistics;

import java.util.ArrayList;

@AutoFactory(className = "RtcThrowNumHitsHistoryCalculatorFactory")
public class RtcThrowNumHitsHistoryCalculator implements RtcThrowStatisticsCalculator, HasListResult {
    public ArrayList<Float> numHitsHistory = new ArrayList<>();

    @Override
    public ArrayList<Float> getResult() {
        return numHitsHistory;
    }

    @Override
    public void process(RtcThrowStatistics throwStatistics) {
        if (!throwStatistics.isComplete()) {
            // Don't process incomplete throws.
            return;
        }

        int numHits = throwStatistics.getNumHits();

        // For example, a throw with 2 hits appends 2.0.
        numHitsHistory.add((float) numHits);
    }
}
