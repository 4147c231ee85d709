/*
 * Cricket dart record that adds a hit count and scored points to the shared dart fields of
 * DartStatisticsImplementation. Each constructor passes null as initializers, and init does
 * nothing. update reads keys h and sp before handing the same map to the superclass. serialize
 * tags the superclass map as cricket_dart and adds h and sp only when they are non-zero, so
 * missing keys read back as 0.
 */
package com.gartelor.android_app.statistics.cricket;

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

@AutoFactory(className = "CricketDartStatisticsFactoryImplementation", implementing = CricketDartStatisticsFactory.class)
public class CricketDartStatisticsImplementation extends DartStatisticsImplementation implements CricketDartStatistics {

    public static final String TAG = "CricketDartStatistics";

    public int numHits;
    public int scoredPoints;

    public CricketDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            String id) throws NotInDatabaseException {
            super(gamePlayerFactory, storageController, id, null);
        String.format("Constructor by id: %s", id);
    }

    public CricketDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            Map<String,Object> data) throws NotInDatabaseException {
        super(gamePlayerFactory, storageController, data, null);
        String.format("Constructor by data: %s", data);
    }

    public CricketDartStatisticsImplementation(
            @Provided GamePlayerFactory gamePlayerFactory,
            @Provided StorageController storageController,
            GamePlayer player, List<GamePlayer> gamePlayers, int round, DartRegion region) {
        super(gamePlayerFactory, storageController, player, gamePlayers, round, region, null);
        String.format("Constructor: %s %d %s", gamePlayers, round, region);
    }

    @Override
    public int getNumHits() {
        return numHits;
    }

    @Override
    public int getScoredPoints() {
        return scoredPoints;
    }

    @Override
    public void setNumHits(int numHits) { this.numHits = numHits; }

    @Override
    public void setScoredPoints(int points) { this.scoredPoints = points; }

    @Override
    public void update(Map<String, Object> data) throws NotInDatabaseException {
        String.format("update: %s", data);

        if (data.containsKey("h")) {
            numHits = (Integer)data.get("h");
        }
        if (data.containsKey("sp")) {
            scoredPoints = (Integer)data.get("sp");
        }

        // The superclass applies its own keys from the same map after the cricket keys are read.
        super.update(data);
    }

    @Override
    public HashMap<String, Object> serialize() {
        HashMap<String, Object> map = super.serialize();
        // Marks the stored map as a cricket dart; it is written on every serialize.
        map.put("type", "cricket_dart");

        if (numHits != 0) {
            map.put("h", numHits);
        }
        if (scoredPoints != 0) {
            map.put("sp", scoredPoints);
        }

        return map;
    }

    @Override
    public void init(Object initializers) {
        // empty
    }
}
