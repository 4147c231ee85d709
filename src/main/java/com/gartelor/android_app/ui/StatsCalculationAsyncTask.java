package com.gartelor.android_app.ui;

import android.os.AsyncTask;

import com.couchbase.lite.Query;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An object of this class can be used to do statistics calculation
 * in the background and to report the results to a
 * {@link OnStatsCalculationFinishedListener}.
 * It will use a {@link StatsGatherer} to make the
 * actual calculations.
 */
public abstract class StatsCalculationAsyncTask<T>
        extends AsyncTask<T, Void, StatsGatherer> {

    public StatisticsAccessor statisticsAccessor;

    /**
     * The listener that will be notifie.
     */
    public OnStatsCalculationFinishedListener listener;

    /**
     * The {@link StatsGatherer} used to gather all statistics.
     */
    public StatsGatherer gatherer;

    /**
     * The game IDs that has been included in the calculation.
     */
    public List<String> gameIds;

    /**
     * Map of game IDs to scores for each game.
     */
    public Map<String, List<String>> gameScores;

    /**
     * Map of set IDs to leg statistics for each set.
     */
    public Map<String, List<String>> setLegs;

    /**
     * Resets the given gatherer, so sharing one gatherer between tasks discards earlier results.
     * The gatherer must not be null.
     */
    public StatsCalculationAsyncTask(StatisticsAccessor statisticsAccessor,
                                     OnStatsCalculationFinishedListener listener,
                                     StatsGatherer gatherer) {
        this.gameIds = new ArrayList<>();
        this.gameScores = new HashMap<>();
        this.setLegs = new HashMap<>();
        this.statisticsAccessor = statisticsAccessor;
        this.listener = listener;
        this.gatherer = gatherer;
        gatherer.reset();
    }

    /**
     * Iterate the entries provided by the given
     * {@link Iterator<Map<String,Object>>} and calculate statistics
     * using the {@link #gatherer}.
     * @param results Iterator to the entries that will be iterated.
     * @return {@link StatsGatherer} that was used to gather statistics,
     *         or null if the task was cancelled.
     */
    public StatsGatherer run(Iterator<Map<String,Object>> results) {
        int currentRow = 0;
        Map<String, Object> currentResult;
        // Progress is 0 before the first row, then 1..n after each processed row. Null rows are
        // skipped and not counted.
        this.updateProgress(0);
        while (results.hasNext()) {
            // Checked before every row. Returning null makes onPostExecute skip the listener.
            if (this.isCancelled()) {
                return null;
            }

            currentResult = results.next();
            if (currentResult == null)
                continue;

            // Game and set bookkeeping happens for every row, whatever useData returns. The lists
            // and maps can therefore include rows the gatherer never saw. A repeated game _id is
            // added to gameIds twice, while the maps keep the last value. The casts of "s" and "l"
            // are unchecked.
            if (gatherer.isGame(currentResult)) {
                gameIds.add((String) currentResult.get("_id"));
                gameScores.put((String) currentResult.get("_id"),
                        (List<String>) currentResult.get("s"));
            } else if (gatherer.isSet(currentResult)) {
                setLegs.put((String) currentResult.get("_id"),
                        (List<String>) currentResult.get("l"));
            }

            if (this.useData(currentResult)) {
                gatherer.handleData(currentResult);
            }
            currentRow++;
            this.updateProgress(currentRow);
        }
        return gatherer;
    }

    /**
     * Same as {@link #run(Iterator)} except that it takes a
     * {@link Query} instead of an {@link Iterator<Map<String,Object>>}.
     * @param query The query pointing to the entries that will be iterated.
     * @return {@link StatsGatherer} that was used to gather statistics.
     */
    public StatsGatherer run(Query query) {
        // fetchMultipleFromQuery fills in the row count. It is reported before iterating, so a
        // progress display knows the total. For example, a count of 200 is followed by progress 0
        // to 200.
        StatisticsAccessor.MutableInteger countRef = new StatisticsAccessor.MutableInteger(0);
        Iterator<Map<String, Object>> result;
        try {
            result = statisticsAccessor.fetchMultipleFromQuery(
                    query,
                    countRef);
        } catch (NotInDatabaseException e) {
            // The cause is not attached, and the exception propagates out of doInBackground.
            throw new NullPointerException();
        }
        onCountReceived(countRef.getValue());
        return run(result);
    }

    /**
     * Override to update progress.
     * @param currentRow number of the current row.
     */
    public void updateProgress(int currentRow) { }

    /**
     * Define here which data sets are used to gather the statistics.
     * This method will be called for each data set that is iterated.
     * However, this is only a preprocessing step. You can filter those
     * datasets further down the line in your
     * {@link StatsGatherer#handleData(Map)}
     * implementation.
     * @param data Current data set.
     * @return Whether this data set is to be considered.
     */
    public abstract boolean useData(Map<String, Object> data);

    /**
     * Triggered if the row count is received.
     */
    public void onCountReceived(int count) { }

    @Override
    public void onPostExecute(StatsGatherer result) {
        // Runs on the UI thread. The listener is called only for a finished, uncancelled run.
        if (this.listener != null && result != null && !this.isCancelled()) {
            this.listener.onStatsCalculationFinished(result,
                    gameIds,
                    gameScores,
                    setLegs);
        }
    }

    /**
     * High level listener for statistics calculation.
     */
    public interface OnStatsCalculationFinishedListener {
        /**
         * Triggered if the statistics calculation finished.
         * @param statsGatherer Gatherer containing the statistics.
         * @param gameIds List of IDs for games that has been considered.
         * @param gameScores Map of game IDs to a list of scores.
         * @param setLegs Map of set IDs to a list of leg statistics.
         */
        void onStatsCalculationFinished(StatsGatherer statsGatherer,
                                        List<String> gameIds,
                                        Map<String, List<String>> gameScores,
                                        Map<String, List<String>> setLegs);
    }
}
