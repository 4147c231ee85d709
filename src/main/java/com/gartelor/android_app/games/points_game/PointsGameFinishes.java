/*
 * Holds suggested checkout finishes, keyed first by checkout type and then by points still needed.
 * The constructor parses three XML resources through load, each into its own sparse array, and
 * lets double-in-double-out share the double-out table. getFinishes only reads this table, so
 * after construction the data stays fixed. A finish is an array of darts, each a modifier and a
 * points value.
 */
package com.gartelor.android_app.games.points_game;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.gartelor.android_app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Suggested finishes per checkout type and remaining points,
 * loaded from the XML resources.
 */
@Singleton
public class PointsGameFinishes {
    public static final String TAG = "PointsGameFinishes";

    /**
     * Outer key is the checkout type, inner key the remaining points; INFINITE_GAME never gets an
     * entry.
     */
    public final HashMap<CheckoutType, SparseArray<List<Finish>>> finishesByCheckoutType;

    @Inject
    public PointsGameFinishes(
            Context context
    ) {
        finishesByCheckoutType = new HashMap<>();
        load(CheckoutType.DOUBLE_OUT, context.getResources().getXml(R.xml.finishes_double_out));
        load(CheckoutType.MASTER_OUT, context.getResources().getXml(R.xml.finishes_master_out));
        load(CheckoutType.ALL_ALLOWED, context.getResources().getXml(R.xml.finishes_all_out));

        // DOUBLE_IN_DOUBLE_OUT reuses the DOUBLE_OUT finishes.
        finishesByCheckoutType.put(CheckoutType.DOUBLE_IN_DOUBLE_OUT, finishesByCheckoutType.get(CheckoutType.DOUBLE_OUT));
    }

    /**
     * Returns null both for a checkout type with no table and for a points value with no listed
     * finish, so callers must check for null.
     */
    @Nullable
    public List<Finish> getFinishes(CheckoutType checkoutType, int requiredPoints) {
        final SparseArray<List<Finish>> finishesByRequiredPoints = finishesByCheckoutType.get(checkoutType);
        if (null == finishesByRequiredPoints) {
            return null;
        }
        return finishesByRequiredPoints.get(requiredPoints);
    }

    /**
     * Builds one points-to-finishes table from a flat event stream. A possibility start records
     * num and opens a finish list; a finish start opens a dart list; a dart start appends a dart.
     * A finish end wraps the darts into a Finish, and a possibility end stores the list under its
     * points. E.g. num 40 holding one finish with a single dart of mod 2 and points 20 maps 40 to
     * [[2x20]].
     */
    public void load(CheckoutType checkoutType, XmlResourceParser xmlResourceParser) {
        // Initialise the inner data types
        final SparseArray<List<Finish>> finishesByRequiredPoints = new SparseArray<>();
        String tag;
        int requiredPoints = 0;
        List<Finish> finishesCurrent = null;
        List<SimpleDart> dartsCurrent = null;

        try {
            // Iterate over the XML file.
            for (int eventType = xmlResourceParser.next(); eventType != XmlResourceParser.END_DOCUMENT; eventType = xmlResourceParser.next()) {
                tag = null;
                int dartModifier = 1;
                int dartPoints = 0;

                // Read all start XML tags.
                if (eventType == XmlPullParser.START_TAG) {
                    tag = xmlResourceParser.getName();
                    if (tag.equals("possibility")) {
                        // A missing num attribute stores the list under key 0.
                        requiredPoints = xmlResourceParser.getAttributeIntValue(null, "num", 0);
                        finishesCurrent = new ArrayList<>();
                    } else if (tag.equals("finish")) {
                        dartsCurrent = new ArrayList<>();
                    } else if (tag.equals("dart")) {
                        // Missing attributes default to modifier 1 and points 0; dart tags must
                        // sit inside a finish, since the dart list is only created there.
                        dartModifier = xmlResourceParser.getAttributeIntValue(null, "mod", 1);
                        dartPoints = xmlResourceParser.getAttributeIntValue(null, "points", 0);
                        dartsCurrent.add(new SimpleDart(dartModifier, dartPoints));
                    }
                }

                // Read all end XML tags.
                else if (eventType == XmlPullParser.END_TAG) {
                    tag = xmlResourceParser.getName();

                    if (tag.equals("possibility")) {
                        // A repeated num replaces the earlier list for that key rather than
                        // merging.
                        finishesByRequiredPoints.put(requiredPoints, finishesCurrent);
                    } else if (tag.equals("finish")) {
                        finishesCurrent.add(new Finish(dartsCurrent));
                    } else if (tag.equals("dart")) {
                    }
                }
            }
        }

        catch (XmlPullParserException e) {
            // Parse and I/O errors are logged and turned into a NullPointerException, so the
            // constructor fails and this type's table is never stored.
            Log.e(TAG, "Could not parse finishes_double_out XML!", e);
            throw new NullPointerException();
        } catch (IOException e) {
            Log.e(TAG, "Could not parse finishes_double_out XML!", e);
            throw new NullPointerException();
        }

        // If loading was successful, persist data.
        finishesByCheckoutType.put(checkoutType, finishesByRequiredPoints);
    }

    /**
     * A single dart of a finish: modifier and points.
     */
    public static class SimpleDart {
        public final int modifier;
        public final int points;

        public SimpleDart(int modifier, int points) {
            this.modifier = modifier;
            this.points = points;
        }

        @Override
        public String toString() {
            // Prints modifier then points, e.g. 3x20.
            return String.format("%dx%d", modifier, points);
        }
    }

    /**
     * One possible finish as a sequence of darts.
     */
    public static class Finish {
        public final SimpleDart[] darts;

        public Finish(List<SimpleDart> finish) {
            // Copies the list into a new array, so later changes to the list do not affect the
            // finish.
            darts = finish.toArray(new SimpleDart[finish.size()]);
        }

        public SimpleDart[] getDarts() {
            return darts;
        }

        @Override
        public String toString() {
            return Arrays.toString(darts);
        }
    }
}
