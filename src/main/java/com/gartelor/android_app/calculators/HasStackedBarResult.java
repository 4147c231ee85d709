package com.gartelor.android_app.calculators;

/**
 * Should indicate that the given Object can return a two-dimensional int array as result
 */
public interface HasStackedBarResult {
    /**
     * Returns the two-dimensional int array built up so far.
     */
    int[][] getResult();
}
