package com.gartelor.android_app.calculators;

/**
 * Should indicate that the given Object can return a int as result
 */
public interface HasIntResult {
    /**
     * Returns the int result built up so far.
     */
    int getResult();
}
