package com.gartelor.android_app.games.points_game;

/**
 * Checkout rules for a points game. Each constant's string equals its own identifier, so
 * createFromString(x.toString()) round-trips to the same constant.
 */
public enum CheckoutType {
    INFINITE_GAME("INFINITE_GAME"),
    DOUBLE_OUT("DOUBLE_OUT"),
    MASTER_OUT("MASTER_OUT"),
    DOUBLE_IN_DOUBLE_OUT("DOUBLE_IN_DOUBLE_OUT"),
    ALL_ALLOWED("ALL_ALLOWED");

    public final String name;

    private CheckoutType(String s) {
        name = s;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Converts a string representation to its counterpart enum value.
     * Throws an IllegalArgumentException if no value matches.
     */
    public static CheckoutType createFromString(String s) {
        // Linear scan over five constants. A null or unknown string falls through to the exception
        // rather than returning null.
        for (CheckoutType x : CheckoutType.values()) {
            if (x.toString().equals(s)) {
                return x;
            }
        }
        throw new IllegalArgumentException();
    }
}
