package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.GameStatistics;

import java.util.List;

/**
 * This interface describes the statistics of a single RTC match
 */
public interface RtcGameStatistics extends GameStatistics, RtcCommonStatistics {

    /**
     * @return Rtc GameMode of this statistics object.
     */
    RtcGameMode getGameMode();

    /**
     * @return Rtc field selection of this statistics object.
     */
    RtcFieldSelection getFieldSelection();

    /**
     * @return List of integer of the rtc fields, used by this statistics object.
     */
    List<Integer> getFields();
}
