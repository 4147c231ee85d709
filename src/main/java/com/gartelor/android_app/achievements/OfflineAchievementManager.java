/*
 * Holds one player's achievements, keyed by id and stored as a single document named by the
 * offline-achievements prefix plus the player id. The constructor loads that document, or starts
 * from an empty saved map if none exists, and update then builds one Achievement per catalogue
 * entry, restoring saved progress where the document has it. serialize writes the document id and
 * every achievement's map under "as", and save and delete pass the document on to the storage
 * controller.
 */
package com.gartelor.android_app.achievements;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.SerializationValues;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.Saveable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "OfflineAchievementManagerFactory")
public class OfflineAchievementManager implements Saveable {
    public static final String TAG = "OfflAchieveManag";

    public StorageController storageController;
    public AchievementFactory achievementFactory;
    public AchievementStageFactory stageFactory;

    public HashMap<String, Achievement> achievements;

    public String documentId;

    public OfflineAchievementManager(@Provided StorageController storageController,
                              @Provided AchievementFactory achievementFactory,
                              @Provided AchievementStageFactory stageFactory,
                              String id) {
        this.storageController = storageController;
        this.achievementFactory = achievementFactory;
        this.stageFactory = stageFactory;
        documentId = SerializationValues.IDPREFIX_OFFLINEACHIEVEMENTS + id;
        Map<String, Object> serialization;
        try {
            String.format("Loading achievements from DB for player %s", id);
            serialization = storageController.fetch(documentId);
        } catch (NotInDatabaseException e) {
            Log.e(TAG, "Could not load existing achievements!");
            // A missing document counts as a first load: the empty "as" map makes update create
            // every achievement fresh, with count 0 and all stages locked.
            serialization = new HashMap<>();
            serialization.put("as", new HashMap<>());
        }
        // The fields are assigned before this call because update uses both factories.
        update(serialization);
    }

    public void addAchievement(Achievement achievement) {
        // An achievement with an id already present replaces the old one.
        achievements.put(achievement.getId(), achievement);
    }

    @Override
    public void update(Map<String, Object> serialization) {
        // Without "as" the current achievements are kept; with it the map is rebuilt from the
        // catalogue, so saved entries whose id is not in AchievementDatabase are dropped and new
        // catalogue entries start fresh.
        if (serialization.containsKey("as")) {
            achievements = new HashMap<>();
            Map<String, Object> achievementsMap = (Map<String, Object>)serialization.get("as");
            for (AchievementDatabase.AchievementData d: AchievementDatabase.achievementPresets) {
                Map<String, Object> savedAchievement = (Map<String, Object>) achievementsMap.get(d.id);
                Achievement a;
                // Restored achievements take their stage definitions from the catalogue, so texts
                // and required values come from the code, not the document.
                if (savedAchievement != null) {
                    // create saved achievement
                    a = achievementFactory.create(d.stages, savedAchievement);
                } else {
                    // create new achievement
                    List<AchievementStage> stages = new ArrayList<>();
                    for (AchievementDatabase.AchievementStageData s: d.stages) {
                        stages.add(stageFactory.create(s));
                    }
                    a = achievementFactory.create(d.id, stages);
                }
                addAchievement(a);
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> serialization = new HashMap<String, Object>();
        serialization.put("_id", documentId);
        Map<String, Object> achievementSerialization = new HashMap<String, Object>();
        for (Map.Entry<String, Achievement> a: achievements.entrySet()) {
            achievementSerialization.put(a.getKey(), a.getValue().serialize());
        }
        serialization.put("as", achievementSerialization);
        return serialization;
    }

    @Override
    public void save() {
        storageController.save(serialize());
    }

    @Override
    public void save(boolean sync) {
        storageController.save(serialize(), sync);
    }

    @Override
    public void delete() {
        try {
            storageController.delete(documentId);
        } catch (CouchbaseLiteException e) {
            // A failed delete is only logged; the in-memory achievements stay as they were.
            Log.e(TAG, "Could not delete self");
        }
    }

    public Collection<Achievement> getAchievements() {
        List<Achievement> resultList = new ArrayList<>();
        // Walks the catalogue rather than the map so results come in catalogue order; achievements
        // added under other ids are left out.
        for (AchievementDatabase.AchievementData d: AchievementDatabase.achievementPresets) {
            Achievement a = achievements.get(d.id);
            if (a != null) {
                resultList.add(a);
            }
        }
        return resultList;
    }

    public Achievement getAchievement(String id) {
        // Returns null for an id with no achievement.
        return achievements.get(id);
    }
}
