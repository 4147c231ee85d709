package com.gartelor.android_app.calculators;

import java.util.List;

/**
 * Should indicate that the given Object can return a List of float values as result
 */
public interface HasListResult {
    /**
     * Returns the list of float values built up so far.
     */
    List<Float> getResult();
}
