/*
 * Places a dart can land on the board, plus UNDEFINED, BOUNCE and MISS, each with a display name
 * that toString returns and createFromString parses.
 */
package com.gartelor.android_app.statistics;

public enum DartRegion {
    UNDEFINED("UNDEFINED"),
    DOUBLE("DOUBLE"),
    TRIPLE("TRIPLE"),
    OUTER("OUTER"),
    INNER("INNER"),
    BOUNCE("BOUNCE"),
    MISS("MISS");

    public final String displayName;

    DartRegion(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Matches by display name; any other string, null included, throws IllegalArgumentException.
     */
    public static DartRegion createFromString(String value) {
        for (DartRegion dartRegion : DartRegion.values()) {
            if (dartRegion.toString().equals(value)) {
                return dartRegion;
            }
        }

        throw new IllegalArgumentException();
    }

    @Override
    public String toString() {
        return displayName;
    }
}
