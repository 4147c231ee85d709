/*
 * Turns per-player cricket statistics into labelled text rows. getFieldDescriptions supplies the
 * label for each row key and getInfoOrder fixes the order the rows appear in. Each setter formats
 * one value and hands it, with the player and the row key, to the inherited setText. Counts are
 * written with %d, averages with two decimals and section rows with an empty string. Two cases
 * print --- instead of a number: a NaN average and a negative won-legs count.
 */
package com.gartelor.android_app.ui.fragments.stats.cricket;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Fragment displaying list of informations for players
 */
public class CricketStatsTextFragment extends TextStatisticsFragment {
    /**
     * Identifier constant exposed to other code; nothing inside this class reads it.
     */
    public static final String TAG = "CricketStatsTextFrag";

    /**
     * Creates the fragment for exactly one player. Only the player's id goes into the arguments,
     * and the player object itself is not kept, so player must be non-null here for getId to be
     * called.
     */
    public static CricketStatsTextFragment newInstance(GamePlayer player) {
        CricketStatsTextFragment fragment = new CricketStatsTextFragment();

        Bundle arguments = new Bundle();
        // putStringArrayList needs an ArrayList, so the immutable singleton list is copied into
        // one before it is stored under the players key.
        ArrayList<String> list = new ArrayList<>(Collections.singletonList(player.getId()));
        arguments.putStringArrayList("players", list);

        // The arguments are attached before the fragment is returned, so they are already in place
        // when its lifecycle callbacks run.
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Maps each row key to its label text. getString needs the fragment to be attached to a
     * context, so this must only be called once it is attached.
     */
    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {
        HashMap<InfoField, String> map = new HashMap<>();

        // Labels are grouped like getInfoOrder: totals and averages first, then the finish, throw
        // and dart sections, each opened by its own section key.
        map.put(InfoField.NAME, getString(R.string.stats_players));

        map.put(InfoField.WON_LEGS, getString(R.string.stats_wonLegs));
        map.put(InfoField.TOTAL_POINTS, getString(R.string.stats_points));
        map.put(InfoField.TOTAL_HITS, getString(R.string.stats_hits));
        map.put(InfoField.TOTAL_MARKS, getString(R.string.stats_marks));
        map.put(InfoField.TOTAL_DARTS, getString(R.string.stats_thrownDarts));
        map.put(InfoField.AVERAGE_HITS, getString(R.string.stats_hits_per_round));
        map.put(InfoField.AVERAGE_MARKS, getString(R.string.stats_marks_per_round));
        map.put(InfoField.AVERAGE, getString(R.string.stats_points_per_round));

        map.put(InfoField.SECTION_FINISHS, getString(R.string.stats_titleFinishes));
        map.put(InfoField.FINISH_BREAK, getString(R.string.stats_breaks));

        map.put(InfoField.SECTION_THROWS, getString(R.string.stats_titleThrows));
        map.put(InfoField.THROW_MAX_HITS, getString(R.string.stats_max_hits));
        map.put(InfoField.THROW_MAX_MARKS, getString(R.string.stats_max_marks));
        map.put(InfoField.THROW_MAX, getString(R.string.stats_max_points));

        map.put(InfoField.SECTION_DARTS, getString(R.string.stats_titleDarts));
        map.put(InfoField.DART_TRIPLES, getString(R.string.stats_triples));
        map.put(InfoField.DART_DOUBLES, getString(R.string.stats_doubles));
        map.put(InfoField.DART_MISSES, getString(R.string.stats_misses));
        map.put(InfoField.DART_BOUNCERS, getString(R.string.stats_bouncers));

        // Bull gets its own label, while the twenty numbered labels are filled by the loop below
        // into the inherited hitFields slots.
        map.put(InfoField.HIT_BULL, getString(R.string.stats_mks_bull));
        for (int i = 0; i < 20; i++) {
            // Slot i receives the label for number i + 1, so hitFields[0] is labelled with 1 and
            // hitFields[19] with 20. setHit relies on this same slot mapping.
            map.put(hitFields[i], getString(R.string.stats_mks_x, i + 1));
        }

        return map;
    }

    @Override
    public InfoField[] getInfoOrder() {
        // The display order comes only from this array, because the HashMap built above keeps no
        // order. The numbered hit rows follow bull in descending order, from 20 down to 1.
        return new InfoField[] {
                InfoField.NAME,
                InfoField.WON_LEGS,
                InfoField.TOTAL_POINTS,
                InfoField.TOTAL_HITS,
                InfoField.TOTAL_MARKS,
                InfoField.TOTAL_DARTS,
                InfoField.AVERAGE_HITS,
                InfoField.AVERAGE_MARKS,
                InfoField.AVERAGE,
                InfoField.SECTION_FINISHS,
                InfoField.FINISH_BREAK,
                InfoField.SECTION_THROWS,
                InfoField.THROW_MAX_HITS,
                InfoField.THROW_MAX_MARKS,
                InfoField.THROW_MAX,
                InfoField.SECTION_DARTS,
                InfoField.DART_TRIPLES,
                InfoField.DART_DOUBLES,
                InfoField.DART_MISSES,
                InfoField.DART_BOUNCERS,
                InfoField.HIT_BULL,
                InfoField.HIT_20,
                InfoField.HIT_19,
                InfoField.HIT_18,
                InfoField.HIT_17,
                InfoField.HIT_16,
                InfoField.HIT_15,
                InfoField.HIT_14,
                InfoField.HIT_13,
                InfoField.HIT_12,
                InfoField.HIT_11,
                InfoField.HIT_10,
                InfoField.HIT_9,
                InfoField.HIT_8,
                InfoField.HIT_7,
                InfoField.HIT_6,
                InfoField.HIT_5,
                InfoField.HIT_4,
                InfoField.HIT_3,
                InfoField.HIT_2,
                InfoField.HIT_1
        };
    }

    /**
     * Set average points per throw
     */
    public void setAverage(GamePlayer player, double avg) {
        // A NaN average prints as ---. Any other value is rounded to two decimals, so 2.3456
        // becomes 2.35. String.format uses the default locale, so the decimal separator can be a
        // comma.
        setText(player, InfoField.AVERAGE, Double.isNaN(avg) ? "---" : String.format("%.2f", avg));
    }

    /**
     * Set average hits per throw
     */
    public void setAverageHits(GamePlayer player, double avg) {
        // Uses the same rule as setAverage: NaN shows ---, and any other value gets two decimals,
        // so 1.5 prints as 1.50.
        setText(player, InfoField.AVERAGE_HITS, Double.isNaN(avg) ? "---" : String.format("%.2f", avg));
    }

    /**
     * Set average marks per throw
     */
    public void setAverageMarks(GamePlayer player, double avg) {
        // Follows the same NaN and two-decimal rule as the other two averages.
        setText(player, InfoField.AVERAGE_MARKS, Double.isNaN(avg) ? "---" : String.format("%.2f", avg));
    }

    /**
     * Set number of bouncer throws
     */
    public void setDartBouncers(GamePlayer player, int number) {
        // Counts are printed as plain integers with no placeholder, so zero shows as 0.
        setText(player, InfoField.DART_BOUNCERS, String.format("%d", number));
    }

    /**
     * Set number of hits in double approach
     */
    public void setDartDoubles(GamePlayer player, int number) {
        setText(player, InfoField.DART_DOUBLES, String.format("%d", number));
    }

    /**
     * Set number of hits outside of board
     */
    public void setDartMisses(GamePlayer player, int number) {
        setText(player, InfoField.DART_MISSES, String.format("%d", number));
    }

    /**
     * Set number of hits in triple approach
     */
    public void setDartTriples(GamePlayer player, int number) {
        setText(player, InfoField.DART_TRIPLES, String.format("%d", number));
    }

    /**
     * Set number of finish breaks
     */
    public void setFinishBreak(GamePlayer player, int number) {
        setText(player, InfoField.FINISH_BREAK, String.format("%d", number));
    }

    /**
     * Set information about certain hit
     */
    public void setHit(GamePlayer player, int value, int normal, int shots) {
        // Maps the board value to a hitFields slot. Values 1 to 20 go to slots 0 to 19, matching
        // the labels set in getFieldDescriptions, and 25 goes to slot 20. For example, value 20
        // with normal 7 and shots 12 writes 7 (12) into slot 19. value must be 1 to 20 or 25, and
        // 0 would give index -1.
        setText(player, hitFields[value == 25 ? 20 : value - 1], String.format("%d (%d)", normal, shots));
    }

    /**
     * Set text for section with information about hits
     */
    public void setSectionDarts(GamePlayer player) {
        // The value cell of a section header row is set to an empty string, so that row carries no
        // number.
        setText(player, InfoField.SECTION_DARTS, String.format(""));
    }

    /**
     * Set text for section with information about finish
     */
    public void setSectionFinish(GamePlayer player) {
        setText(player, InfoField.SECTION_FINISHS, String.format(""));
    }

    /**
     * Set text for section with information about throws
     */
    public void setSectionThrows(GamePlayer player) {
        setText(player, InfoField.SECTION_THROWS, String.format(""));
    }

    /**
     * Set max points in one round value
     */
    public void setThrowMax(GamePlayer player, int number) {
        // The three per-round maxima are written as plain integers, like the other counts.
        setText(player, InfoField.THROW_MAX, String.format("%d", number));
    }

    /**
     * Set max hits in one round value
     */
    public void setThrowMaxHits(GamePlayer player, int number) {
        setText(player, InfoField.THROW_MAX_HITS, String.format("%d", number));
    }

    /**
     * Set max marks in one round value
     */
    public void setThrowMaxMarks(GamePlayer player, int number) {
        setText(player, InfoField.THROW_MAX_MARKS, String.format("%d", number));
    }

    /**
     * Set total number of thrown darts
     */
    public void setTotalDarts(GamePlayer player, int number) {
        setText(player, InfoField.TOTAL_DARTS, String.format("%d", number));
    }

    /**
     * Set total number of hits
     */
    public void setTotalHits(GamePlayer player, int number) {
        setText(player, InfoField.TOTAL_HITS, String.format("%d", number));
    }

    /**
     * Set total number of marks
     */
    public void setTotalMarks(GamePlayer player, int number) {
        setText(player, InfoField.TOTAL_MARKS, String.format("%d", number));
    }

    /**
     * Set total number of points
     */
    public void setTotalPoints(GamePlayer player, int points) {
        setText(player, InfoField.TOTAL_POINTS, String.format("%d", points));
    }

    /**
     * Set number of wins
     */
    public void setWonLegs(GamePlayer player, int number) {
        // Negative numbers print as --- rather than digits, while zero prints as 0.
        setText(player, InfoField.WON_LEGS, number < 0 ? "---" : String.format("%d", number));
    }
}
