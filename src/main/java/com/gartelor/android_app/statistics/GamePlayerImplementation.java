/*
 * A player profile, human or AI, stored through StorageController as a map tagged with type
 * "profile". There are three constructors: one loads from stored data, one creates a named human
 * player, and one creates an AI player with four standard deviations; the last two draw a fresh id
 * and timestamp. serialize and update use the same short keys, so a saved map read back by update
 * restores the same state. Identity is the id alone: equals and hashCode use nothing else.
 */
package com.gartelor.android_app.statistics;

import android.util.Log;

import com.gartelor.android_app.database.StorageController;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GamePlayerImplementation implements GamePlayer {
    public static final String TAG = "GamePlayer";
    public StorageController storageController;
    public String id;
    public Date timestamp;
    public String name;
    public boolean ai;
    public double stdDevInner;
    public double stdDevOuter;
    public double stdDevDouble;
    public double stdDevTriple;
    public String iconName;

    /**
     * Constructor by data -> update all
     */
    public GamePlayerImplementation(StorageController storageController, Map<String, Object> data) {
        String.format("Constructor by data: %s", data);
        this.ai = false;
        this.stdDevInner = 0.0;
        this.stdDevOuter = 0.0;
        this.stdDevDouble = 0.0;
        this.stdDevTriple = 0.0;
        this.storageController = storageController;
        this.update(data);
    }

    /**
     * Constructor for new players with name
     */
    public GamePlayerImplementation(StorageController storageController, String name, boolean ai) {
        this.ai = false;
        this.stdDevInner = 0.0;
        this.stdDevOuter = 0.0;
        this.stdDevDouble = 0.0;
        this.stdDevTriple = 0.0;
        this.storageController = storageController;
        this.id = Utils.getDocId();
        this.timestamp = Utils.getCurrentTimeDate();
        this.name = name;
        this.ai = false;
    }

    /**
     * Creates an AI player; because ai is true, serialize also writes the four deviations under
     * sdi, sdo, sdd and sdt.
     */
    public GamePlayerImplementation(StorageController storageController, String name, double stdDevInner, double stdDevOuter, double stdDevDouble, double stdDevTriple) {
        this.storageController = storageController;
        this.id = Utils.getDocId();
        this.timestamp = Utils.getCurrentTimeDate();
        this.name = name;
        this.ai = true;
        this.stdDevInner = stdDevInner;
        this.stdDevOuter = stdDevOuter;
        this.stdDevDouble = stdDevDouble;
        this.stdDevTriple = stdDevTriple;
    }

    @Override
    public void delete() {
        try {
            storageController.delete(this.id);
        } catch (Exception e) {
            Log.e(TAG, String.format("Could not delete player %s!", name));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Matches any GamePlayerImplementation with the same id, whatever its name or other
        // fields; every other object is compared by identity through Object.equals.
        return (obj instanceof GamePlayerImplementation ? this.id.equals(((GamePlayerImplementation) obj).id) : super.equals(obj));
    }

    @Override
    public String getIconName() {
        return iconName;
    }

    // Getter for properties
    @Override
    public String getId() {
        return this.id;
    }

    // Getter for properties
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public double getStdDevDouble() {
        return stdDevDouble;
    }

    @Override
    public double getStdDevInner() {
        return stdDevInner;
    }

    @Override
    public double getStdDevOuter() {
        return stdDevOuter;
    }

    @Override
    public double getStdDevTriple() {
        return stdDevTriple;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public boolean isAI() {
        return ai;
    }

    @Override
    public void save() {
        String.format("save: %s", android.R.attr.data);
        this.storageController.save(this.serialize());
    }

    @Override
    public Map<String, Object> serialize() {
        HashMap<String, Object> mutableDict = new HashMap<>();

        mutableDict.put("_id", this.id);
        mutableDict.put("type", "profile");
        mutableDict.put("n", this.name);
        if (this.timestamp != null) {
            mutableDict.put("tm", this.timestamp.getTime());
        }
        if (this.ai) {
            mutableDict.put("ai", true);
            mutableDict.put("sdi", this.stdDevInner);
            mutableDict.put("sdo", this.stdDevOuter);
            mutableDict.put("sdd", this.stdDevDouble);
            mutableDict.put("sdt", this.stdDevTriple);
        }
        if(iconName != null) {
            mutableDict.put("icon", this.iconName);
        }

        return mutableDict;
    }

    @Override
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    // Setter for properties
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return String.format("<Player:%s|%s>", this.name, this.id);
    }

    @Override
    public void update(Map<String, Object> data) {
        String.format("update: %s", data);
        if (data.containsKey("_id")) {
            this.id = (String) data.get("_id");
        }
        if (data.containsKey("n")) {
            this.name = (String) data.get("n");
        }
        if (data.containsKey("tm")) {
            this.timestamp = new Date((Long) data.get("tm"));
        }
        if (data.containsKey("ai")) {
            this.ai = (boolean) data.get("ai");
            this.stdDevInner = (double) data.get("sdi");
            this.stdDevOuter = (double) data.get("sdo");
            this.stdDevDouble = (double) data.get("sdd");
            this.stdDevTriple = (double) data.get("sdt");
        }
        if(data.containsKey("icon")) {
            this.iconName = (String) data.get("icon");
        }
    }

    @Override
    public void save(boolean sync) {
        String.format("save: %s", android.R.attr.data);
        this.storageController.save(this.serialize(), sync);
    }
}
