/*
 * Runnable posted to the UI thread that turns query rows into property maps through the accessor
 * and passes them to the listener.
 */
package com.gartelor.android_app.database;

import java.util.Iterator;

public class ResultsDispatcher implements Runnable {
    public final LiveQueryChangeListener outer;
    public final Iterator results;

    public ResultsDispatcher(LiveQueryChangeListener outer, Iterator results) {
        this.outer = outer;
        this.results = results;
    }

    @Override
    public void run() {
        outer.listener.OnLiveQueryResultsChange(outer.accessor.Rows2MapIterator(results));
    }
}
