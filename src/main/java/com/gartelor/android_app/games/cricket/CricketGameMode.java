/*
 * Names the two cricket variants, each labelled with its own constant name. createFromString
 * matches that label exactly and case-sensitively, so "KILLER_CRICKET" gives KILLER_CRICKET, while
 * "killer_cricket" or null throws IllegalArgumentException.
 */
package com.gartelor.android_app.games.cricket;

public enum CricketGameMode {
    DEFAULT("DEFAULT"),
    KILLER_CRICKET("KILLER_CRICKET");

    public final String label;

    public static CricketGameMode createFromString(String text) {
        for (CricketGameMode mode : CricketGameMode.values()) {
            if (mode.toString().equals(text)) {
                return mode;
            }
        }
        throw new IllegalArgumentException();
    }

    CricketGameMode(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
