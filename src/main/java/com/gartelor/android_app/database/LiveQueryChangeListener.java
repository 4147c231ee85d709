/*
 * Receives change events from a Couchbase Lite live query and forwards the new rows to a
 * LiveQueryListener on the activity's UI thread. The rows go to a ResultsDispatcher, which
 * converts them through the shared StatisticsAccessor. A missing row set is logged and reported to
 * Crashlytics instead of being dispatched.
 */
package com.gartelor.android_app.database;

import android.app.Activity;
import android.util.Log;

import com.couchbase.lite.LiveQuery;
import com.couchbase.lite.QueryEnumerator;
import com.crashlytics.android.Crashlytics;

public class LiveQueryChangeListener implements LiveQuery.ChangeListener {

    public final Activity activity;
    public final LiveQueryListener listener;
    public final StatisticsAccessor accessor;

    public LiveQueryChangeListener(StatisticsAccessor accessor, Activity activity, LiveQueryListener listener) {
        this.accessor = accessor;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void changed(LiveQuery.ChangeEvent event) {
        QueryEnumerator results = event.getRows();
        if (results == null) {
            Log.e(StatisticsAccessor.TAG, "Results is null!");
            Crashlytics.logException(new RuntimeException("Results is null!"));
            return;
        }
        activity.runOnUiThread(new ResultsDispatcher(this, results));
    }

}
