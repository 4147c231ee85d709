package com.gartelor.android_app.statistics;

/**
 * An interface for an object that can be saved to persistent storage.
 */
public interface Saveable extends MapSerializable
{
    /**
     * Save this object's data.
     */
    public void save();

    /**
     * Save this object's data and mark the object as in progress or completed.
     * @param isComplete Whether the object should be marked complete
     */
    public void save(boolean isComplete);

    /**
     * Remove this object from the database.
     */
    public void delete();
}
