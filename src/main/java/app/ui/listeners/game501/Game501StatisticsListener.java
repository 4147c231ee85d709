/*
 * Passes every change in a live query's results straight to the 501 statistics fragment, which
 * starts its statistics calculation on the new rows.
 */
package app.ui.listeners.game501;

import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment;

import java.util.Iterator;
import java.util.Map;

public class Game501StatisticsListener implements LiveQueryListener {
    public final Game501StatisticsFragment game501Fragment;

    public Game501StatisticsListener(Game501StatisticsFragment game501Fragment) {
        this.game501Fragment = game501Fragment;
    }

    @Override
    public void OnLiveQueryResultsChange(Iterator<Map<String, Object>> itEvents) {
        // This runs again on each result change, so one calculation is started per update.
        Game501StatisticsFragment.startStatsCalculation(game501Fragment, itEvents);
    }
}
