/*
 * Declares an accessor for an object's string identifier.
 */
package com.gartelor.android_app.statistics;

public interface HasId
{
    public String getId();
}
