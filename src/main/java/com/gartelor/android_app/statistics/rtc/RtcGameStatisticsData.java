package com.gartelor.android_app.statistics.rtc;

import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGameMode;

/**
 * This class contains the Game Mode and the Field Selection of an
 * rtc game as data field.
 */
public class RtcGameStatisticsData {
    /**
     * Mutable holder with no validation; either field may be null.
     */
    public RtcGameMode gameMode;
    public RtcFieldSelection fieldSelection;

    public RtcGameStatisticsData(RtcGameMode gameMode, RtcFieldSelection fieldSelection) {
        this.gameMode = gameMode;
        this.fieldSelection = fieldSelection;
    }
}
