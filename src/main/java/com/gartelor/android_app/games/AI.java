/*
 * Simulates a computer dart player: a subclass picks a target segment and region, and throwDart
 * turns it into a polar board position, adds Gaussian noise whose standard deviation depends on
 * the target region, converts the noisy point back into a segment and region, and reports that to
 * the game. Positions are polar, with the angle in radians measured from segment 6 and the radius
 * in board units, where one unit is 170 mm. getTargetPosition and getTargetFromPosition are the
 * two halves of that round trip, and both rely on boardOrder and the millimetre scale.
 */
package com.gartelor.android_app.games;

import android.util.SparseArray;

import com.gartelor.android_app.statistics.DartRegion;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class AI {

    /**
     * Standard deviation of the throw noise in board units, keyed by DartRegion ordinal; only the
     * four regions passed to the constructor have entries.
     */
    public final SparseArray<Double> spreadByRegion = new SparseArray<>();

    public Random random = new Random();

    public AI(
            double spreadInner,
            double spreadOuter,
            double spreadDouble,
            double spreadTriple
    ) {
        spreadByRegion.put(DartRegion.INNER.ordinal(), spreadInner);
        spreadByRegion.put(DartRegion.OUTER.ordinal(), spreadOuter);
        spreadByRegion.put(DartRegion.DOUBLE.ordinal(), spreadDouble);
        spreadByRegion.put(DartRegion.TRIPLE.ordinal(), spreadTriple);
    }

    /**
     * Segment numbers in order of increasing angle: index i covers the sector centred on i * 18
     * degrees, so 6 sits at angle 0 and 20, at index 5, sits at 90 degrees.
     */
    public static final List<Integer> boardOrder = Arrays.asList(6, 13, 4, 18, 1, 20, 5, 12, 9, 14, 11, 8, 16, 7, 19, 3, 17, 2, 15, 10);

    public static class Target {
        public DartRegion region;
        public int points;

        public Target(DartRegion region, int points) {
            this.region = region;
            this.points = points;
        }
    }

    public abstract Target chooseTarget(GameState gameState);

    public static class ComplexPolar {
        public double angle;
        public double radius;

        public ComplexPolar(double angle, double radius) {
            this.angle = angle;
            this.radius = radius;
        }

        public ComplexRectangular toRectangular() {
            return new ComplexRectangular(radius * Math.cos(angle), radius * Math.sin(angle));
        }
    }

    public static class ComplexRectangular {
        public double x;
        public double y;

        public ComplexRectangular(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public void add(ComplexRectangular other) {
            x += other.x;
            y += other.y;
        }

        public ComplexPolar toPolar() {
            double angle = Math.atan2(y, x);
            // atan2 returns values in (-pi, pi]; shifting negatives into [0, 2pi) keeps the sector
            // index computed in getTargetFromPosition non-negative.
            if (angle < 0) angle += (2 * Math.PI);

            return new ComplexPolar(angle, Math.sqrt(x * x + y * y));
        }
    }

    /**
     * Board distances below are in millimetres; dividing by this converts them to units, so a
     * radius of 1.0 is the 170 mm limit beyond which getTargetFromPosition reports a miss.
     */
    private static final double MILLIMETERS_PER_UNIT = 170.0;
    private static final double OUTER_BULL_RADIUS = 31.8;
    private static final double BULL_RADIUS = 12.7;

    public static ComplexPolar getTargetPosition(Target target) {
        double theta = 0,
                r = 0;
        if (target.points == 25) {
            // target is bull
            theta = 0;
            if (target.region == DartRegion.DOUBLE) {
                r = 0;
            } else {
                // Any region other than DOUBLE on 25 aims at 22.25 mm, halfway between the bull
                // radius 12.7 and the outer bull radius 31.8.
                r = 22.25;
            }
        } else {
            // angle of the segment's centre line
            theta = boardOrder.indexOf(target.points) * 18 * 2 * Math.PI / 360.0;
            switch (target.region) {
                case DOUBLE:
                    r = 166;
                    break;
                case TRIPLE:
                    r = 103;
                    break;
                case OUTER:
                    r = 134.5;
                    break;
                case INNER:
                    r = 65.4;
                    break;
                default:
                    r = 0;
            }
        }

        r /= MILLIMETERS_PER_UNIT;

        return new ComplexPolar(theta, r);
    }

    /**
     * Inverse of getTargetPosition: it scales the radius back to millimetres, tests the bull rings
     * first, then picks the segment from the angle and the ring from the radius; anything beyond
     * 170 mm is a MISS worth 0, and the outer bull comes back with region UNDEFINED rather than
     * OUTER.
     */
    public static Target getTargetFromPosition(ComplexPolar position) {
        double r = position.radius * MILLIMETERS_PER_UNIT;
        double theta = position.angle;
        if (r <= BULL_RADIUS) {
            return new Target(DartRegion.DOUBLE, 25);
        }

        if (r <= OUTER_BULL_RADIUS) {
            return new Target(DartRegion.UNDEFINED, 25);
        }

        if (r <= 170) {
            // shift by half a segment so each 18 degree sector maps to its index
            int t = (int) (theta * 180.0 / Math.PI + 9);
            t /= 18;
            t = (t + 20);
            // The modulo wraps the sector that straddles angle 0: 355 degrees gives (int) 364 / 18
            // = 20, and (20 + 20) % 20 = 0, which is segment 6; 100 degrees gives 109 / 18 = 6,
            // which is segment 5.
            t %= 20;
            int points = boardOrder.get(t);
            // Rings are tested from the centre outward, so each test needs only its upper bound:
            // 99 to 107 mm is the triple, and 162 to 170 mm the double.
            if (r <= 99) {
                return new Target(DartRegion.INNER, points);
            }
            if (r <= 107) {
                return new Target(DartRegion.TRIPLE, points);
            }
            if (r <= 162) {
                return new Target(DartRegion.OUTER, points);
            }
            return new Target(DartRegion.DOUBLE, points);
        }

        return new Target(DartRegion.MISS, 0);
    }

    public void throwDart(DartsGame game) {
        // select the target
        Target target = chooseTarget(game.getState());

        // add Gaussian noise around the target
        ComplexPolar targetPosition = getTargetPosition(target);
        // The spread comes from the intended region, not from where the dart lands; noise is added
        // in x and y with equal deviation, so its spread does not depend on direction.
        double standardDeviation = spreadByRegion.get(target.region.ordinal());
        ComplexRectangular noise = new ComplexRectangular(
                random.nextGaussian() * standardDeviation,
                random.nextGaussian() * standardDeviation
        );

        //compute the actual dart position given the target and the noise
        ComplexRectangular thrownTarget = targetPosition.toRectangular();
        thrownTarget.add(noise);

        ComplexPolar dartPosition = thrownTarget.toPolar();
        //create Dart and throw
        Target actualTarget = getTargetFromPosition(dartPosition);
        game.throwDart(actualTarget.points, actualTarget.region);

    }
}
