/*
 * Extends the shared throw statistics with three cricket totals (number hits, hitting darts and
 * scored points), kept as plain int fields behind simple getters and setters. The three
 * constructors pass straight through to ThrowStatisticsImplementation to load by id, build from a
 * data map, or start a new throw for a player and team. After the base update, update copies the
 * totals from a map under the keys "hs", "hd" and "tp". serialize writes them back under the same
 * keys, together with the type marker "cricket_throw".
 */
package com.gartelor.android_app.statistics.cricket;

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
        className = "CricketThrowStatisticsFactoryImplementation",
        implementing = CricketThrowStatisticsFactory.class
)
public class CricketThrowStatisticsImplementation extends ThrowStatisticsImplementation implements CricketThrowStatistics {

    public static final String TAG = "CricketGameStats";

    /**
     * These totals start at 0, and each is written to the serialized map only when it is nonzero.
     */
    public int totalNumberHits;
    public int totalHittingDarts;
    public int totalScoredPoints;

    public CricketThrowStatisticsImplementation(@Provided CricketDartStatisticsFactory dartStatisticsFactory,
                                                 @Provided GamePlayerFactory gamePlayerFactory,
                                                 @Provided StorageController storageController, String id) throws NotInDatabaseException {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    public CricketThrowStatisticsImplementation(@Provided CricketDartStatisticsFactory dartStatisticsFactory,
                                                 @Provided GamePlayerFactory gamePlayerFactory,
                                                 @Provided StorageController storageController, Map<String, Object> throwData) throws NotInDatabaseException {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, throwData, null);
        String.format("Constructor by data: %s", throwData);
    }

    public CricketThrowStatisticsImplementation(@Provided CricketDartStatisticsFactory dartStatisticsFactory,
                                                 @Provided GamePlayerFactory gamePlayerFactory,
                                                 @Provided StorageController storageController,
                                                 GamePlayer player, List<GamePlayer> teamPlayers) {
        super(dartStatisticsFactory, gamePlayerFactory, storageController, player, teamPlayers, null);
        String.format("Constructor: %s %s", player, teamPlayers);
    }

    @Override
    public int getTotalHittingDarts() {
        return totalHittingDarts;
    }
    @Override
    public int getTotalNumberHits() {
        return totalNumberHits;
    }
    @Override
    public int getTotalScoredPoints() {
        return totalScoredPoints;
    }

    @Override
    public void setTotalHittingDarts(int totalHittingDarts) {
        this.totalHittingDarts = totalHittingDarts;
    }
    @Override
    public void setTotalNumberHits(int totalNumberHits) {
        this.totalNumberHits = totalNumberHits;
    }
    @Override
    public void setTotalScoredPoints(int totalScoredPoints) {
        this.totalScoredPoints = totalScoredPoints;
    }

    @Override
    public void init(Object data) {
        return;
    }

    @Override
    public String toString() {
        return String.format("<CricketThrow:%s>", _id);
    }

    @Override
    public void update(Map<String,Object> throwData) throws NotInDatabaseException {
        // super.update runs first, so if it throws NotInDatabaseException none of the totals
        // change.
        super.update(throwData);
        String.format("update: %s", throwData);
        // Only keys that are present overwrite a total. A missing key leaves the current value, so
        // a partial map changes only the totals it names.
        if (throwData.containsKey("hs")) {
            // The value must be stored as an Integer. A Long or other boxed type causes
            // ClassCastException, and a key present with a null value causes NullPointerException
            // on unboxing.
            this.totalNumberHits = (Integer) throwData.get("hs");
        }
        if (throwData.containsKey("hd")) {
            this.totalHittingDarts = (Integer) throwData.get("hd");
        }
        if (throwData.containsKey("tp")) {
            this.totalScoredPoints = (Integer) throwData.get("tp");
        }
    }

    @Override
    public HashMap<String, Object> serialize() {
        HashMap<String, Object> throwMap = super.serialize();
        // "type" is put after super.serialize, so it replaces any type entry the base map already
        // held.
        throwMap.put("type", "cricket_throw");
        // Zero totals are left out, and update skips absent keys. For example, serializing a throw
        // whose hit count is 0 and applying that map to a throw whose count is 5 leaves the count
        // at 5.
        if (this.totalNumberHits != 0) {
            throwMap.put("hs", this.totalNumberHits);
        }
        if (this.totalHittingDarts != 0) {
            throwMap.put("hd", this.totalHittingDarts);
        }
        if (this.totalScoredPoints != 0) {
            throwMap.put("tp", this.totalScoredPoints);
        }
        return throwMap;
    }

}
