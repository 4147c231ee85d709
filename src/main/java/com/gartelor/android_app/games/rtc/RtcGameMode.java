/*
 * Lists the round the clock game modes, each keyed by a one-letter code that toString returns and
 * createFromString parses back.
 */
package com.gartelor.android_app.games.rtc;

/**
 * Represents a game mode for round the clock
 */
public enum RtcGameMode {

    DEFAULT("d"),
    DOUBLE("D"),
    TRIPLE("T"),
    SHANGHAI("S"),
    RANKOR("R");

    public final String code;

    @Override
    public String toString() {
        return code;
    }

    RtcGameMode(String code) {
        this.code = code;
    }

    /**
     * Matching is case-sensitive: "d" gives DEFAULT and "D" gives DOUBLE. A null or unknown code
     * throws IllegalArgumentException.
     */
    public static RtcGameMode createFromString(String s) {
        for (RtcGameMode mode : values()) {
            if (mode.toString().equals(s)) {
                return mode;
            }
        }
        throw new IllegalArgumentException();
    }
}
