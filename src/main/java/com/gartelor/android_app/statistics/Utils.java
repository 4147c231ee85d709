/*
 * Static helpers for the statistics code: UTC timestamp strings, the current time, random document
 * ids, and conversion of enum sets to and from int bit masks.
 */
package com.gartelor.android_app.statistics;

import com.fasterxml.uuid.Generators;
import com.fasterxml.uuid.impl.RandomBasedGenerator;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.UUID;

public class Utils {

    /**
     * One shared random-based UUID generator used for every document id.
     */
    public static RandomBasedGenerator uuidGenerator = Generators.randomBasedGenerator();

    public static String dateToString(Date date) {
        // Formats in UTC, matching the literal 'Z' marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * The inverse of encode: each set bit at position n adds the constant with ordinal n. For
     * example, bits 5 (binary 101) over constants A, B, C gives {A, C}. A bit above the last
     * ordinal throws ArrayIndexOutOfBoundsException.
     */
    public static <E extends Enum<E>>
    EnumSet<E> decode(int bits, Class<E> enumType) {

        try {
            E[] enums = (E[])enumType.getMethod("values").invoke(null);
            EnumSet<E> result = EnumSet.noneOf(enumType);
            while (bits != 0) {
                int b = Integer.numberOfTrailingZeros(bits);
                // Clears the lowest set bit, so the loop runs once per set bit.
                bits = bits ^ Integer.lowestOneBit(bits);
                result.add(enums[b]);
            }
            return result;
        } catch (IllegalAccessException | NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // Rethrows the exception raised inside values() itself rather than the reflection
            // wrapper.
            throw (RuntimeException) e.getCause();
        }
    }

    /**
     * Sets one bit per constant at its ordinal, so {A, C} gives 1 | 4 = 5.
     */
    public static <E extends Enum<E>>
    int encode(EnumSet<E> set) {
        int bits = 0;
        for (E e: set) {
            bits |= (1 << e.ordinal());
        }
        return bits;
    }

    public static Date getCurrentTimeDate() {
        return new Date(getCurrentTimeLong());
    }

    public static long getCurrentTimeLong() {
        final Calendar c= GregorianCalendar.getInstance();
        return c.getTimeInMillis();
    }

    public static String getCurrentTimeString() {
        return dateToString(getCurrentTimeDate());
    }

    public static String getDocId() {
        // Removing the dashes leaves a 32-character hex string.
        return getUuid().toString().replace("-", "");
    }

    public static UUID getUuid() {
        return uuidGenerator.generate();
    }
}
