package com.gartelor.android_app.ui;

import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.database.StatisticsAccessor;

import java.util.Iterator;
import java.util.Map;

/**
 * A helper class that simplifies using StatsCalculationAsyncTask<Iterator<Map<String,Object>>>
 * if iterators are needed.
 *
 */
public abstract class ResultsStatsCalculationAsyncTask
        extends StatsCalculationAsyncTask<Iterator<Map<String,Object>>> {

    public ResultsStatsCalculationAsyncTask(StatisticsAccessor statisticsAccessor,
                                     OnStatsCalculationFinishedListener listener,
                                     StatsGatherer gatherer) {
        super(statisticsAccessor, listener, gatherer);
    }

    /**
     * Iterate the entries provided by the given {@link Iterator<Map<String,Object>>}.
     * @param results The {@link Iterator<Map<String,Object>>} pointing to the entries
     *                to iterate.
     * @return {@link StatsGatherer} that was used to gather statistics.
     */
    @Override
    public StatsGatherer doInBackground(Iterator<Map<String,Object>>... results) {
        // Only the first iterator is used, and executing with none throws
        // ArrayIndexOutOfBoundsException. The iterator is consumed on the background thread, so
        // nothing else should read it meanwhile.
        return run(results[0]);
    }
}
