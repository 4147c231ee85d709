/*
 * Forwards each change in a live query's results to the cricket statistics fragment, which starts
 * a statistics task on the new rows.
 */
package app.ui.listeners.cricket;

import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment;

import java.util.Iterator;
import java.util.Map;

public class CricketStatisticsListener implements LiveQueryListener {
    public final CricketStatisticsFragment cricketFragment;

    public CricketStatisticsListener(CricketStatisticsFragment cricketFragment) {
        this.cricketFragment = cricketFragment;
    }

    @Override
    public void OnLiveQueryResultsChange(Iterator<Map<String, Object>> itEvents) {
        // The iterator is passed on unread, so the task is the only consumer of it.
        CricketStatisticsFragment.startStatsTask(cricketFragment, itEvents);
    }
}
