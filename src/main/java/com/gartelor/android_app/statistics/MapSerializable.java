package com.gartelor.android_app.statistics;

import java.util.Map;

/**
 * Interface for objects that can be serialized to, and updated from, a Map of data.
 */
public interface MapSerializable
{
    /**
     * Return a map of data that can be persisted.
     * @return A map representation of this object's data
     */
    public Map<String, Object> serialize();

    /**
     * Update an object using a map of serialized data.
     * @param data A map of serialized data for this object
     * @throws NotInDatabaseException If associated objects cannot be found
     */
    public void update(Map<String, Object> data) throws NotInDatabaseException;
}
