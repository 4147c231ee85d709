/*
 * Static-only number helper; the private constructor stops anyone from creating an instance.
 */
package vendor.core.util.numbers;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Number of characters of the decimal form of value, the minus sign included: 0 gives 1, -42
     * gives 3.
     */
    public static int count(int value) {
        return Integer.toString(value).length();
    }
}
