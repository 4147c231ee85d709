/*
 * Extends the common dart statistics with an RTC target, given as points and a modifier, and
 * whether the dart hit it. The constructors pass creation, map loading and id loading to
 * DartStatisticsImplementation, with null as the last argument. serialize and update exchange
 * these fields through the short keys "tgm", "tgp" and "h". init sets the defaults that serialize
 * omits: modifier and points of 1, and no hit.
 */
package com.gartelor.android_app.statistics.rtc;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.DartStatisticsImplementation;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(
        className = "RtcDartStatisticsFactoryImplementation",
        implementing = RtcDartStatisticsFactory.class
)
public class RtcDartStatisticsImplementation extends DartStatisticsImplementation
        implements RtcDartStatistics
{

    // static constants
    public static final String TAG = "RtcDartStatistics";

    // field declarations
    public int targetModifier;
    public int targetPoints;
    public boolean hit;

    // constructors
    // new (create)
    public RtcDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            GamePlayer player,
            List<GamePlayer> opponents,
            int currentDartInThrow,
            DartRegion dart)
    {
        super(gamePlayerFactory, storageController, player, opponents, currentDartInThrow, dart, null);
        String.format("Constructor: %s %d %s", opponents, currentDartInThrow, dart);
    }

    // from data
    public RtcDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            Map<String, Object> data)
            throws NotInDatabaseException
    {
        super(gamePlayerFactory, storageController, data, null);
        String.format("Constructor by data: %s", data);
    }

    // from id
    public RtcDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            String id)
            throws NotInDatabaseException
    {
        super(gamePlayerFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    @Override
    public HashMap<String, Object> serialize()
    {
        // call '.serialize' of parent class
        HashMap<String, Object> data = super.serialize();

        // type declaration:
        data.put("type", "rtc_dart");

        // optional data preparation, defaults of 1 are left out
        if(this.targetModifier != 1) {
            data.put("tgm", this.targetModifier);
        }
        if(this.targetPoints != 1) {
            data.put("tgp", this.targetPoints);
        }
        // A false hit is never written. A reader gets false only if the field was reset
        // beforehand, as init does.
        if(this.hit) {
            data.put("h", true);
        }

        return data;
    }

    @Override
    public void init(Object p)
    {
        // These defaults must match the values serialize skips. If one changes without the other,
        // a saved-then-loaded dart with targetPoints 1 would read back whatever the object held
        // before update.
        this.hit = false;
        this.targetModifier = 1;
        this.targetPoints = 1;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException
    {

        String.format("update: %s", data);

        // Unlike the points-game throw, this reads its own keys before calling super.update.
        // Missing keys keep the current values. "tgm" and "tgp" must hold Integer and "h" must
        // hold Boolean, or the unboxing cast throws.
        if(data.containsKey("tgm")) {
            this.targetModifier = (int) data.get("tgm");
        }
        if(data.containsKey("tgp")) {
            this.targetPoints = (int) data.get("tgp");
        }
        if(data.containsKey("h")) {
            this.hit = (boolean) data.get("h");
        }

        // let the dart update its parent class
        super.update(data);
    }    // end update


    /*
    #region setters and getters
    */
    @Override
    public int getTargetModifier() {
        return this.targetModifier;
    }

    @Override
    public void setTargetModifier(int modifiedTarget) {
        this.targetModifier = modifiedTarget;
    }

    @Override
    public int getTargetPoints() {
        return this.targetPoints;
    }

    @Override
    public void setTargetPoints(int target) {
        this.targetPoints = target;
    }

    @Override
    public boolean isHit() {
        return this.hit;
    }

    @Override
    public void setHit(boolean hit) {
        this.hit = hit;
    }
    /*
    #endregion
    */

}// class
