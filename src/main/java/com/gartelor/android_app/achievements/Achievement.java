/*
 * Tracks one achievement as a running count plus ordered stages, each unlocked when the count
 * reaches its required value and relocked if the count falls back below it. increment and
 * decrement move the count and report each changed stage to an optional listener. serialize and
 * update round-trip the state through a map, pairing saved stage maps with the static stage data
 * by position, so stage order must stay the same between saving and loading.
 */
package com.gartelor.android_app.achievements;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.MapSerializable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory(className = "AchievementFactory")
public class Achievement implements MapSerializable {
    public String id;
    public double count;
    public List<AchievementStage> stages;
    public List<AchievementDatabase.AchievementStageData> stageDataList;

    public Achievement(@Provided AchievementStageFactory stageFactory,
                String id,
                List<AchievementStage> stages) {
        this.id = id;
        this.count = 0.0;
        this.stageFactory = stageFactory;
        this.stages = stages;
    }

    /**
     * Restores a saved achievement; stageFactory and stageDataList are assigned before update runs
     * because update reads both to rebuild the stages. Keys missing from the map leave the
     * matching field at its default.
     */
    public Achievement(@Provided AchievementStageFactory stageFactory,
                List<AchievementDatabase.AchievementStageData> stageDataList,
                Map<String, Object> serialization) {
        this.stageFactory = stageFactory;
        this.stageDataList = stageDataList;
        update(serialization);
    }

    public List<AchievementStage> getStages() {
        return stages;
    }

    public void setCount(double newCount) {
        count = newCount;
    }

    public double getCount() {
        return count;
    }

    public void increment(GamePlayer player, AchievementCompletedListener listener, double value) {
        increment(player, listener, value, null);
    }

    public void decrement(GamePlayer player, AchievementCompletedListener listener, double value) {
        decrement(player, listener, value, null);
    }

    public void increment(GamePlayer player, AchievementCompletedListener listener, Object metadata) {
        increment(player, listener, 1, metadata);
    }

    public void decrement(GamePlayer player, AchievementCompletedListener listener, Object metadata) {
        decrement(player, listener, 1, metadata);
    }

    public void increment(GamePlayer player, AchievementCompletedListener listener) {
        increment(player, listener, 1);
    }

    public void decrement(GamePlayer player, AchievementCompletedListener listener) {
        decrement(player, listener, 1);
    }

    /**
     * Adds value, then unlocks every still-locked stage whose required value the new count
     * reaches, so a large value can unlock several at once. With stages 3, 6, 9, 12 and count 5,
     * increment by 1 gives 6: the 3 stage is already unlocked and the 6 stage unlocks. The
     * listener runs before setUnlocked, so it sees the stage still locked, and the stage keeps
     * metadata to guard later decrements.
     */
    public void increment(GamePlayer player, AchievementCompletedListener listener, double value, Object metadata) {
        count += value;
        // check achievements
        for (AchievementStage s : stages) {
            if (count >= s.getRequiredValue() && !s.isUnlocked()) {
                if (listener != null) {
                    listener.onAchievementCompleted(player, this, s);
                }
                s.setUnlocked(true);
                s.setMetadata(metadata);
            }
        }
    }

    /**
     * Subtracts value and relocks each unlocked stage whose required value is now above the count,
     * but only if that stage stored no metadata or metadata equal to the argument. With count 6
     * and the 6 stage unlocked with metadata m, decrement by 1 with m relocks it; with any other
     * argument it stays unlocked although the count is 5.
     */
    public void decrement(GamePlayer player, AchievementCompletedListener listener, double value, Object metadata) {
        count -= value;
        // check achievements
        for (AchievementStage s : stages) {
            if (count < s.getRequiredValue() && s.isUnlocked()
                    && (s.getMetadata() == null || s.getMetadata().equals(metadata))) {
                if (listener != null) {
                    listener.onAchievementRemoved(player, this, s);
                }
                s.setUnlocked(false);
            }
        }
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> serialization = new HashMap<String, Object>();
        serialization.put("id", id);
        serialization.put("c", count);
        List<Map<String, Object>> innerList = new ArrayList<Map<String, Object>>();
        for (AchievementStage s : stages) {
            innerList.add(s.serialize());
        }
        serialization.put("ss", innerList);
        return serialization;
    }

    @Override
    public void update(Map<String, Object> serialization) {
        if (serialization.containsKey("id")) {
            this.id = (String)serialization.get("id");
        }
        if (serialization.containsKey("c")) {
            // "c" must hold a Double, since the value is cast rather than converted.
            this.count = (Double)serialization.get("c");
        }
        if (serialization.containsKey("ss")) {
            List<Map<String, Object>> stageList = (List<Map<String, Object>>)serialization.get("ss");
            this.stages = new ArrayList<AchievementStage>();
            // One stage per definition: a definition with a saved map at the same index is
            // restored, later ones start locked, and saved maps beyond the definitions are
            // ignored; four definitions and two saved maps give two restored stages and two fresh
            // ones.
            for (int i = 0; i < stageDataList.size(); i++) {
                AchievementStage s;
                AchievementDatabase.AchievementStageData data = stageDataList.get(i);
                if (i < stageList.size()) {
                    s = stageFactory.create(data, stageList.get(i));
                } else {
                    s = stageFactory.create(data);
                }
                stages.add(s);
            }
        }
    }

    public String getId(){
        return id;
    }

    public AchievementStageFactory stageFactory;
}
