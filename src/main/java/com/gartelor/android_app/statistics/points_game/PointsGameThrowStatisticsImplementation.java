/*
 * Holds the per-throw figures of a points game on top of the common throw state kept by
 * ThrowStatisticsImplementation: validity, the player's current score, the throw total, the
 * difference to the best opponent, and whether a nine-dart finish is still open. The three
 * constructors hand creation, map loading and id loading to the parent, passing null as its last
 * argument. serialize() and update() form a round trip through a map with short keys. serialize
 * writes a field only when it differs from the default that init() sets, and update overwrites
 * only the fields whose keys are present.
 */
package com.gartelor.android_app.statistics.points_game;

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

@AutoFactory(
        className = "PointsGameThrowStatisticsFactoryImplementation",
        implementing = PointsGameThrowStatisticsFactory.class
)
public class PointsGameThrowStatisticsImplementation extends ThrowStatisticsImplementation
        implements PointsGameThrowStatistics
{

    // field declarations
    public int deltaBestOpponent;
    public int ownCurrentScore;
    public int throwTotalScore;
    public boolean nineDartPossible;
    public boolean invalid;

    // constructors
    // new (create)
    public PointsGameThrowStatisticsImplementation(
            @Provided PointsGameDartStatisticsFactory dartStatisticsFactory,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            GamePlayer player,
            List<GamePlayer> opponents)
    {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, player, opponents, null);
        String.format("Constructor: %s %s", player, opponents);
    }

    // from data
    public PointsGameThrowStatisticsImplementation(
            @Provided PointsGameDartStatisticsFactory dartStatisticsFactory,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            Map<String, Object> data)
            throws NotInDatabaseException
    {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, data, null);
        String.format("Constructor by data: %s", data);
    }

    // from id
    public PointsGameThrowStatisticsImplementation(
            @Provided PointsGameDartStatisticsFactory dartStatisticsFactory,
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            String id)
            throws NotInDatabaseException
    {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    @Override
    public HashMap<String, Object> serialize()
    {
        // call '.serialize' of parent class
        HashMap<String, Object> data = super.serialize();

        // type declaration:
        data.put("type", "throw");

        // optional data preparation
        if(this.invalid) {
            data.put("in", true);
        }
        // Zero values are dropped. For example, ownCurrentScore 0 and throwTotalScore 60 produce
        // only "ts"=60, besides "type" and the parent's entries. Readers must therefore treat a
        // missing key as 0.
        if(this.ownCurrentScore != 0) {
            data.put("ocs", this.ownCurrentScore);
        }
        if(this.deltaBestOpponent != 0) {
            data.put("dt", this.deltaBestOpponent);
        }
        if(this.throwTotalScore != 0) {
            data.put("ts", this.throwTotalScore);
        }
        if(this.nineDartPossible) {
            data.put("9d", this.nineDartPossible);
        }

        return data;
    }

    @Override
    public void init(Object p)
    {
        // Each value here is the one serialize leaves out. An object reset by init and then
        // updated from a serialized map therefore ends with the values it was saved with.
        this.invalid = false;
        this.ownCurrentScore = 0;
        this.throwTotalScore = 0;
        this.deltaBestOpponent = 0;
        this.nineDartPossible = false;
    }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException
    {

        // let the throw update its parent class:
        super.update(data);

        String.format("update: %s", data);

        // Keys absent from data leave the current field values unchanged. Present values are
        // unboxed by a cast, so "ocs", "dt" and "ts" must hold Integer and "in" and "9d" must hold
        // Boolean. Otherwise a ClassCastException escapes, or a NullPointerException for a null
        // value.
        if(data.containsKey("in")) {
            this.invalid = (boolean) data.get("in");
        }
        if(data.containsKey("ocs")) {
            this.ownCurrentScore = (int) data.get("ocs");
        }
        if(data.containsKey("dt")) {
            this.deltaBestOpponent = (int) data.get("dt");
        }
        if(data.containsKey("ts")) {
            this.throwTotalScore = (int) data.get("ts");
        }
        if(data.containsKey("9d")) {
            this.nineDartPossible = (boolean) data.get("9d");
        }
    }    // end update

    @Override
    public String toString()
    {
        // Shows only the inherited _id; for id abc this gives <PtsThrow:abc>, with none of the
        // statistics.
        return String.format("<PtsThrow:%s>", this._id);
    }

    @Override
    public int getDeltaBestOpponent()
    {
        return this.deltaBestOpponent;
    }

    /**
     * Setters store values as given, with no range check. A negative deltaBestOpponent is kept and
     * serialized like any other non-zero value.
     */
    @Override
    public void setDeltaBestOpponent(int deltaBestOpponent)
    {
        this.deltaBestOpponent = deltaBestOpponent;
    }

    @Override
    public int getOwnCurrentScore()
    {
        return this.ownCurrentScore;
    }

    @Override
    public void setOwnCurrentScore(int ownCurrentScore)
    {
        this.ownCurrentScore = ownCurrentScore;
    }

    @Override
    public boolean isInvalid()
    {
        return this.invalid;
    }

    @Override
    public void setInvalid(boolean invalid)
    {
        this.invalid = invalid;
    }

    @Override
    public int getThrowTotalScore()
    {
        return this.throwTotalScore;
    }

    @Override
    public void setThrowTotalScore(int throwTotalScore)
    {
        this.throwTotalScore = throwTotalScore;
    }

    @Override
    public boolean is9DartPossible()
    {
        return this.nineDartPossible;
    }

    @Override
    public void setIs9DartPossible(boolean nineDartPossible)
    {
        this.nineDartPossible = nineDartPossible;
    }


}// class
