/*
 * Forwards each change in a live query's results to the Rtc statistics fragment's static
 * calculation method, along with that fragment.
 */
package app.ui.listeners.rtc;

import com.gartelor.android_app.database.LiveQueryListener;
import com.gartelor.android_app.ui.fragments.rtc.RtcStatisticsFragment;

import java.util.Iterator;
import java.util.Map;

public class RtcStatisticsListener implements LiveQueryListener {
    public final RtcStatisticsFragment rtcFragment;

    public RtcStatisticsListener(RtcStatisticsFragment rtcFragment) {
        this.rtcFragment = rtcFragment;
    }

    @Override
    public void OnLiveQueryResultsChange(Iterator<Map<String, Object>> itEvents) {
        // The listener keeps no state of its own, and the fragment's method does all the work.
        RtcStatisticsFragment.startCalculation(rtcFragment, itEvents);
    }
}
