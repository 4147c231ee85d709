/*
 * Lists the field orders a game can use, each with a short label; toString returns the label and
 * createFromString parses it back.
 */
package com.gartelor.android_app.games.rtc;

public enum RtcFieldSelection {
    ONE_THROUGH_TWENTY("1-20"),
    ONE_THROUGH_BULL("1-B"),
    TWENTY_THROUGH_ONE("20-1"),
    TWENTY_THROUGH_BULL("20-B"),
    CLOCKWISE("CW"),
    CLOCKWISE_BULL("CWB"),
    COUNTERCLOCKWISE("CCW"),
    COUNTERCLOCKWISE_BULL("CCWB");

    public final String label;

    RtcFieldSelection(String label) {
        this.label = label;
    }

    /**
     * Matches the label, not the constant name. "1-20" succeeds, while "ONE_THROUGH_TWENTY" or
     * null throw IllegalArgumentException.
     */
    public static RtcFieldSelection createFromString(String str) {
        for (RtcFieldSelection fieldSelection : values()) {
            if (fieldSelection.toString().equals(str)) {
                return fieldSelection;
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public String toString() {
        return label;
    }
}
