/*
 * Represents one stage of an achievement: an immutable shared definition plus two mutable fields,
 * the unlocked flag and the metadata stored on unlock. The getters read through to the definition,
 * and only unlocked and metadata are serialized, under "u" and "m", so the definition must be
 * supplied again when restoring.
 */
package com.gartelor.android_app.achievements;

import com.google.auto.factory.AutoFactory;
import com.gartelor.android_app.statistics.MapSerializable;

import java.util.HashMap;
import java.util.Map;

@AutoFactory(className = "AchievementStageFactory")
public class AchievementStage implements MapSerializable {

    public enum AchievementDifficulty {
        EASY, MEDIUM, HARD, EXTREME
    }

    public AchievementDatabase.AchievementStageData data;
    public boolean unlocked;
    /**
     * Set by Achievement.increment on unlock and compared with equals in decrement; it is kept,
     * not cleared, when the stage relocks.
     */
    public Object metadata;

    public AchievementStage(AchievementDatabase.AchievementStageData data) {
        this.data = data;
        unlocked = false;
    }

    public AchievementStage(AchievementDatabase.AchievementStageData data, Map<String, Object> serialization) {
        this.data = data;
        update(serialization);
    }

    public AchievementDifficulty getDifficulty() {
        return data.difficulty;
    }

    public double getRequiredValue() {
        return data.requiredValue;
    }

    public String getDescriptionShort() {
        return data.descriptionShort;
    }

    public String getDescriptionLong() {
        return data.descriptionLong;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public Object getMetadata() {
        return metadata;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> serialization = new HashMap<String, Object>();
        serialization.put("u", unlocked);
        serialization.put("m", metadata);
        return serialization;
    }

    @Override
    public void update(Map<String, Object> serialization) {
        if (serialization.containsKey("u")) {
            // "u" must hold a Boolean; if it is missing the flag keeps its default false.
            this.unlocked = (Boolean)serialization.get("u");
        }
        if (serialization.containsKey("m")) {
            // Metadata is taken as stored, including null.
            this.metadata = serialization.get("m");
        }
    }
}
