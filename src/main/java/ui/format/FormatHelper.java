/*
 * Static helpers with no shared state. Most join values into strings or StringBuilders by
 * appending them in argument order; the rest do small int and float arithmetic, read a binder from
 * a Parcel, build a RemoteException or put map entries. Methods that take a StringBuilder append
 * to the caller's builder, so it keeps the added text after the call. A leading capacity argument
 * only sizes the new builder and never changes the output.
 */
package ui.format;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.couchbase.lite.Status;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzayu;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501TextStatisticsFragment;

import vendor.core.util.numbers.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public class FormatHelper {

    /**
     * Shifts, then scales, then offsets: value 5, offset 2, factor 3 and base 1 give (5 - 2) * 3 +
     * 1 = 10.
     */
    public static float mapRange(float value, float offset, float factor, float base) {

        return (value - offset) * factor + base;
    }

    /**
     * Multiplies before dividing, so the division truncates last: 7 * 3 / 2 + 1 = 21 / 2 + 1 = 11.
     * A product beyond int range wraps, and a zero divisor throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {

        return value * multiplier / divisor + offset;
    }

    /**
     * The exception is returned, not thrown, and carries neither the message nor the throwable;
     * those go only to the zzayu.zzc call.
     */
    public static RemoteException logAndCreateRemoteException(String message, Throwable throwable) {

        zzayu.zzc(message, throwable);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {

        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();

        return wrapper;
    }

    /**
     * barId only sets the builder's starting capacity and never appears in the result: (16, "x=",
     * 5) gives "x=5". A negative value throws NegativeArraySizeException.
     */
    public static String concatStringInt(int barId, String beforeInt, int afterInt) {

        return (new StringBuilder(barId)).append(beforeInt).append(afterInt).toString();
    }

    public static String concatStringIntStringInt(int capacity, String beforeFirstInt, int firstInt, String beforeSecondInt, int secondInt) {

        return (new StringBuilder(capacity)).append(beforeFirstInt).append(firstInt).append(beforeSecondInt).append(secondInt).toString();
    }

    public static String concatTwoStrings(int capacity, String firstString, String secondString) {

        return (new StringBuilder(capacity)).append(firstString).append(secondString).toString();
    }

    public static String concatThreeStrings(int capacity, String firstString, String secondString, String thirdString) {

        return (new StringBuilder(capacity)).append(firstString).append(secondString).append(thirdString).toString();
    }

    public static String concatFourStrings(int capacity, String firstString, String secondString, String thirdString, String fourthString) {

        return (new StringBuilder(capacity)).append(firstString).append(secondString).append(thirdString).append(fourthString).toString();
    }

    /**
     * Appends the RecyclerView's string form, or "null" for a null view, and returns the text of
     * the whole builder.
     */
    public static String appendExceptionLabel(RecyclerView chartAnimator, StringBuilder stringBuilder) {

        stringBuilder.append(chartAnimator);

        return stringBuilder.toString();
    }

    /**
     * Uses the binary class name: String.class gives "java.lang.String" before afterName. A null
     * class throws NullPointerException.
     */
    public static String appendClassName(Class object, StringBuilder stringBuilder, String afterName) {

        stringBuilder.append(object.getName());
        stringBuilder.append(afterName);

        return stringBuilder.toString();
    }

    /**
     * Unlike appendClassName, the name comes from the runtime class of the object, which must not
     * be null.
     */
    public static String appendObjectClassName(Object object, StringBuilder stringBuilder, String afterName) {

        stringBuilder.append(object.getClass().getName());
        stringBuilder.append(afterName);

        return stringBuilder.toString();
    }

    /**
     * Plain + concatenation turns a null string into "null", so (null, 3) gives "null3". The same
     * holds for the other + based helpers below.
     */
    public static String concatWithInt(String beforeInt, int right) {

        return beforeInt + right;
    }

    public static String concatWithIntAndSuffix(String prefix, int mid, String suffix) {
        return prefix + mid + suffix;
    }

    public static String concatWithLong(String beforeLong, long right) {

        return beforeLong + right;
    }

    public static String concatWithUri(String beforeUri, Uri right) {

        return beforeUri + right;
    }

    public static String concatFragment(String beforeFragment, Fragment middleFragment, String afterFragment) {

        return beforeFragment + middleFragment + afterFragment;
    }

    public static String concatStrings(String beforeString, String afterString) {

        return beforeString + afterString;
    }

    public static String concatThreeStr(String firstString, String secondString, String thirdString) {

        return firstString + secondString + thirdString;
    }

    public static String appendIntAndString(StringBuilder stringBuilder, int intValue, String suffix) {

        stringBuilder.append(intValue);
        stringBuilder.append(suffix);

        return stringBuilder.toString();
    }

    public static String appendTwoStrings(StringBuilder stringBuilder, String before, String after) {

        stringBuilder.append(before);
        stringBuilder.append(after);

        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderWith(String className) {

        return new StringBuilder().append(className);
    }

    /**
     * Appends in argument order: ("A", 2, "<", 1, ">") builds "A2<1>". The builder is returned so
     * callers can keep appending.
     */
    public static StringBuilder newBuilderWithFive(String className, int currentKey, String firstString, int previousKey, String secondString) {

        return new StringBuilder()
                .append(className)
                .append(currentKey)
                .append(firstString)
                .append(previousKey)
                .append(secondString);
    }

    /**
     * The Integer _rev is the key, so an existing entry for that key is replaced by the new
     * HTTPStatus.
     */
    public static void putHttpStatus(int value, String reason, Map map, Integer _rev) {

        map.put(_rev, new Status.HTTPStatus(value, reason));
    }

    /**
     * The text is resolved through the fragment's context, which is null when the fragment is not
     * attached; that case throws NullPointerException.
     */
    public static void putInfoFieldString(Game501TextStatisticsFragment textStatisticsFragment, int information, HashMap hashMap, TextStatisticsFragment.InfoField infoField) {

        hashMap.put(infoField, textStatisticsFragment.getContext().getString(information));
    }

    public static void logFragmentConcat(String className, Fragment fragment) {

        String message = className + fragment;
    }

    public static int sumWithCount(int value, int first, int second, int third) {

        return NumberUtils.count(value) + first + second + third;
    }

    /**
     * String.valueOf turns a null left into "null", whose length is 4: ("abc", 2) gives 5 and
     * (null, 2) gives 6.
     */
    public static int lengthPlus(String left, int right) {

        return String.valueOf(left).length() + right;
    }

    public static StringBuilder newBuilderFour(int capacity, String first, String second, String third, String fourth) {

        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderStringIntString(String prefix, int number, String suffix) {

        return (new StringBuilder()).append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {

        return (new StringBuilder()).append(first).append(second);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {

        return (new StringBuilder()).append(first).append(second).append(third);
    }
}
