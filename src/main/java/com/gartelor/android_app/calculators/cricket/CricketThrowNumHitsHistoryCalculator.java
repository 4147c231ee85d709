/*
 * Builds a list of marks per complete throw, one float per throw in the order the throws are
 * processed.
 */
package com.gartelor.android_app.calculators.cricket;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.calculators.HasListResult;
import com.gartelor.android_app.statistics.cricket.CricketThrowStatistics;

import java.util.ArrayList;

@AutoFactory(className = "CricketThrowNumHitsHistoryCalculatorFactory")
public class CricketThrowNumHitsHistoryCalculator implements CricketThrowStatisticsCalculator, HasListResult {
    public ArrayList<Float> numHitsHistory = new ArrayList<>();

    @Override
    public void process(CricketThrowStatistics aThrow) {
        // Incomplete throws are skipped, so list positions follow complete throws only.
        if (!aThrow.isComplete()) return;
        numHitsHistory.add((float)aThrow.getTotalNumberHits());

    }

    @Override
    public ArrayList<Float> getResult() {
        // The live list is returned, so it keeps growing with later process calls.
        return numHitsHistory;
    }

}
