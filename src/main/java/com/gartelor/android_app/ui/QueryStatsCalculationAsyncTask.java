package com.gartelor.android_app.ui;

import com.couchbase.lite.Query;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.database.StatisticsAccessor;

/**
 * A helper class that simplifies using
 * {@link StatsCalculationAsyncTask} if the
 * entries to be iterated are provided by a
 * {@link com.couchbase.lite.Query}.
 *
 */
public abstract class QueryStatsCalculationAsyncTask
        extends StatsCalculationAsyncTask<Query> {

    public QueryStatsCalculationAsyncTask(StatisticsAccessor statisticsAccessor,
                                     OnStatsCalculationFinishedListener listener,
                                     StatsGatherer gatherer) {
        super(statisticsAccessor, listener, gatherer);
    }

    /**
     * Iterate the entries provided by the given {@link Query}.
     * @param queries The {@link Query} pointing to the entries
     *                to iterate.
     * @return {@link StatsGatherer} that was used to gather statistics.
     */
    @Override
    public StatsGatherer doInBackground(Query... queries) {
        // Only the first Query is used. Executing with no argument throws
        // ArrayIndexOutOfBoundsException. A NotInDatabaseException from the accessor surfaces as a
        // NullPointerException from run(Query).
        return run(queries[0]);
    }
}
