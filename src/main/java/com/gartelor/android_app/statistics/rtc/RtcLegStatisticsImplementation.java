/*
 * Statistics for one leg of an RTC game: the shared leg statistics from the superclass plus an
 * RtcCommonStatisticsImplementation. A new leg is built from a player list, and a stored one from
 * a map. serialize tags the map as rtc_leg and merges in the common figures. update passes the map
 * first to the base and then to the common statistics.
 */
package com.gartelor.android_app.statistics.rtc;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.LegStatisticsImplementation;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.List;
import java.util.Map;

/**
 * Implementation of the leg statistics for a leg of a RTC game.
 */
@AutoFactory(className = "RtcLegStatisticsFactoryImplementation", implementing = RtcLegStatisticsFactory.class)
public class RtcLegStatisticsImplementation extends LegStatisticsImplementation implements RtcLegStatistics {
    public static final String TAG = "RtcLegStats";

    public RtcCommonStatisticsImplementation commonStatistics;

    public RtcLegStatisticsImplementation(
            @Provided StorageController storageController,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcThrowStatisticsFactory rtcThrowStatisticsFactory,
            List<GamePlayer> playerList) {
        super(storageController,
                gamePlayerFactory,
                rtcThrowStatisticsFactory,
                playerList,
                null);
        String.format("Constructor: %s", playerList);
        // The map constructor does not assign commonStatistics; there it is set only if init runs
        // with a non-null obj.
        commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, playerList);
    }

    public RtcLegStatisticsImplementation(
            @Provided StorageController storageController,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided RtcThrowStatisticsFactory rtcThrowStatisticsFactory,
            Map<String, Object> data) throws NotInDatabaseException {
        super(storageController,
                gamePlayerFactory,
                rtcThrowStatisticsFactory,
                data,
                data);
        String.format("Constructor by data: %s", data);
    }

    @Override
    public void init(Object data) {
        super.init(data);
        // data must be an InitDataWrapper, or this throws ClassCastException. A null obj leaves
        // commonStatistics as it was.
        Object object = ((InitDataWrapper) data).obj;
        if (object != null) {
            Map<String, Object> map = (Map<String, Object>) object;
            try {
                commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, map);
            } catch (NotInDatabaseException e) {
                // ignore --> default init() already done
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> data = super.serialize();
        // Replaces any type key from the base map. The common statistics are merged last, so their
        // keys win on a clash.
        data.put("type", "rtc_leg");
        data.putAll(commonStatistics.serialize());
        return data;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        super.update(data);
        commonStatistics.update(data);
    }

}
