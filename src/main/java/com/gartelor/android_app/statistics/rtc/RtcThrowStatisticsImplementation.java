/*
 * Extends the shared throw statistics with a count of stations hit in one RTC throw. init sets the
 * count to zero, update reads it from the "h" key, and serialize writes it under "h" only when it
 * is non-zero, next to the "rtc_throw" type tag. The three constructors create a throw for a
 * player and opponents, load one by id, or restore one from a map.
 */
package com.gartelor.android_app.statistics.rtc;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.ThrowStatisticsImplementation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(implementing = RtcThrowStatisticsFactory.class,
        className = "RtcThrowStatisticsFactoryImplementation")
public class RtcThrowStatisticsImplementation extends ThrowStatisticsImplementation
        implements RtcThrowStatistics {

    public static final String TAG = "RtcGameStats";

    /**
     * Hit count for this throw; zero counts as none recorded and is left out of serialize.
     */
    public int numHits;

    public RtcThrowStatisticsImplementation(@Provided RtcDartStatisticsFactory dartStatisticsFactory,
                                            @Provided GamePlayerFactory gamePlayerFactory,
                                            @Provided StorageController storageController,
                                            GamePlayer player, List<GamePlayer> opponents) {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, player, opponents, null);
        String.format("Constructor: %s %s", player, opponents);
    }

    public RtcThrowStatisticsImplementation(@Provided RtcDartStatisticsFactory dartStatisticsFactory,
                                            @Provided GamePlayerFactory gamePlayerFactory,
                                            @Provided StorageController storageController,
                                            String id) throws NotInDatabaseException {
        // Loads an existing throw by id; NotInDatabaseException from the base constructor
        // propagates.
        super(dartStatisticsFactory, gamePlayerFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    public RtcThrowStatisticsImplementation(@Provided RtcDartStatisticsFactory dartStatisticsFactory,
                                            @Provided GamePlayerFactory gamePlayerFactory,
                                            @Provided StorageController storageController,
                                            Map<String, Object> serializedData) throws NotInDatabaseException {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, serializedData, null);
        String.format("Constructor by data: %s", serializedData);
    }

    @Override
    public int getNumHits() {
        return numHits;
    }

    @Override
    @CallSuper
    public void init(Object data) {
        // Sets the count to zero and ignores data, so each throw starts with no hits whatever init
        // receives.
        this.numHits = 0;
    }

    @Override
    public void setNumHits(int numHits) {
        this.numHits = numHits;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("<RtcThrow:%s>", this._id);
    }

    @CallSuper
    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        // Base fields are refreshed first; a map without "h" leaves numHits as it was, so partial
        // updates keep the earlier count.
        super.update(data);
        String.format("update: %s", data);
        if (data.containsKey("h")) {
            // The value must be an Integer: another type throws ClassCastException, and a null
            // value throws NullPointerException when unboxed.
            this.numHits = (Integer) data.get("h");
        }
    }

    @CallSuper
    @Override
    public HashMap<String, Object> serialize() {
        HashMap<String, Object> data = super.serialize();
        data.put("type", "rtc_throw");
        // With numHits 2 the map holds "h" → 2, while with 0 the key is absent, so a later update
        // leaves the receiving object's count unchanged.
        if (this.numHits != 0) {
            data.put("h", this.numHits);
        }
        return data;
    }
}
