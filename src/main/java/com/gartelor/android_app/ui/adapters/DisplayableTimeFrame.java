/*
 * Pairs a TimeFrame with the title shown for it in a spinner and a string id;
 * DisplayableTimeFrameAdapter displays only the title.
 */
package com.gartelor.android_app.ui.adapters;

import com.gartelor.android_app.calculators.TimeFrame;

public class DisplayableTimeFrame {

    public TimeFrame timeFrame;
    public String title;
    public String id;

    public DisplayableTimeFrame(TimeFrame timeFrame,
                                String title,
                                String id) {
        this.timeFrame = timeFrame;
        this.title = title;
        this.id = id;
    }
}
