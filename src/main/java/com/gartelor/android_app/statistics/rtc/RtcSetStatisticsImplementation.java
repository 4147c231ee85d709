/*
 * Holds the statistics of one set in an RTC game by layering an RtcCommonStatisticsImplementation
 * over the shared set statistics. The common part is built from the player list in one
 * constructor, or from a serialized map that init finds inside its wrapper argument. After that,
 * serialize and update go through the base class first and then through commonStatistics, so both
 * halves see the same data.
 */
package com.gartelor.android_app.statistics.rtc;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.SetStatisticsImplementation;

import java.util.List;
import java.util.Map;

@AutoFactory(implementing = RtcSetStatisticsFactory.class, className = "RtcSetStatisticsFactoryImplementation")
public class RtcSetStatisticsImplementation extends SetStatisticsImplementation
        implements RtcSetStatistics {

    public static final String TAG = "RtcSetStats";

    /**
     * Stays null until a constructor or init assigns it; serialize and update dereference it
     * without a check, so they require it to be set.
     */
    @Nullable
    public RtcCommonStatisticsImplementation commonStatistics;

    public RtcSetStatisticsImplementation(@Provided StorageController storageController,
                                          @Provided GamePlayerFactory gamePlayerFactory,
                                          @Provided RtcLegStatisticsFactory legStatisticsFactory,
                                          List<GamePlayer> players) {
        super(storageController, gamePlayerFactory, legStatisticsFactory, players, null);
        String.format("Constructor: %s", players);
        // Built from the same player list that the base class received, so both halves describe
        // the same players.
        this.commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, players);
    }

    public RtcSetStatisticsImplementation(@Provided StorageController storageController,
                                          @Provided GamePlayerFactory gamePlayerFactory,
                                          @Provided RtcLegStatisticsFactory legStatisticsFactory,
                                          Map<String, Object> serializedData) throws NotInDatabaseException {
        // The map is passed both as the data to restore and as the extra argument; this
        // constructor sets no commonStatistics itself, so the field stays null unless init gets a
        // non-null map in its wrapper.
        super(storageController, gamePlayerFactory, legStatisticsFactory, serializedData,
                serializedData);
        String.format("Constructor by data: %s", serializedData);
    }

    @Override
    @CallSuper
    public void init(Object data) {
        super.init(data);
        // data must be a SetStatisticsImplementation.InitDataWrapper, and any other type throws
        // ClassCastException; a null obj leaves commonStatistics unchanged.
        Object obj = ((SetStatisticsImplementation.InitDataWrapper) data).obj;
        if (obj != null) {
            Map serialization = (Map) obj;
            try {
                // If the map points at something missing from storage, the exception is swallowed
                // and commonStatistics keeps its previous value, which may be null.
                commonStatistics = new RtcCommonStatisticsImplementation(gamePlayerFactory, serialization);
            } catch (NotInDatabaseException ignore) {
            }
        }
    }

    @Override
    @CallSuper
    public Map<String, Object> serialize() {
        Map<String, Object> serialization = super.serialize();
        // The type tag is written before the common entries are merged, so a "type" key in the
        // common map would replace "rtc_set".
        serialization.put("type", "rtc_set");
        serialization.putAll(this.commonStatistics.serialize());
        return serialization;
    }

    @NonNull
    @Override
    public String toString() {
        // An id of 42 yields "<RtcSet:42>".
        return String.format("<RtcSet:%s>", id);
    }

    @CallSuper
    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        // Base fields are refreshed before the common statistics get the same map; a
        // NotInDatabaseException from the base leaves commonStatistics untouched.
        super.update(data);
        this.commonStatistics.update(data);
    }
}
