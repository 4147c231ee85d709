/*
 * Defines the rows of a text statistics table for one player and the setters that fill them.
 * getFieldDescriptions maps each InfoField to a localized label, and getInfoOrder lists the same
 * fields in a fixed sequence, both as overrides of TextStatisticsFragment. Each setter formats one
 * value as text and hands it to the inherited setText, keyed by player and field. Sentinel inputs
 * show "---": a NaN average and negative won legs. Section fields get an empty value.
 */
package com.gartelor.android_app.ui.fragments.stats.rtc;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RtcStatsTextFragment extends TextStatisticsFragment {
    public static final String TAG = "RtcStatsTextFrag";

    /**
     * Unlike the board and graph fragments, the id is stored as a one-entry string list under
     * "players" rather than as a single "playerId" string.
     */
    public static RtcStatsTextFragment newInstance(GamePlayer player) {
        RtcStatsTextFragment fragment = new RtcStatsTextFragment();

        // store player info into bundle
        Bundle args = new Bundle();
        List<String> playerIds = new ArrayList<>();
        playerIds.add(player.getId());
        // putStringArrayList takes an ArrayList, and playerIds is typed only as List, so it is
        // copied into a new ArrayList here.
        args.putStringArrayList("players", new ArrayList<>(playerIds));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {
        // Built fresh on each call; getString needs the fragment to be attached to a context, so
        // this must not run before attachment.
        HashMap<InfoField, String> map = new HashMap<>();
        // RTC specific fields
        map.put(InfoField.NAME, getString(R.string.stats_players));
        map.put(InfoField.WON_LEGS, getString(R.string.stats_wonLegs));
        map.put(InfoField.TOTAL_HITS, getString(R.string.stats_hits));
        map.put(InfoField.TOTAL_DARTS, getString(R.string.stats_thrownDarts));
        map.put(InfoField.AVERAGE_HITS, getString(R.string.stats_hits_per_round));
        // FINISHES
        map.put(InfoField.SECTION_FINISHS, getString(R.string.stats_titleFinishes));
        map.put(InfoField.FINISH_BREAK, getString(R.string.stats_breaks));
        // THROWS
        map.put(InfoField.SECTION_THROWS, getString(R.string.stats_titleThrows));
        map.put(InfoField.THROW_MAX_HITS, getString(R.string.stats_max_hits));
        // DARTS
        map.put(InfoField.SECTION_DARTS, getString(R.string.stats_titleDarts));
        map.put(InfoField.DART_TRIPLES, getString(R.string.stats_triples));
        map.put(InfoField.DART_DOUBLES, getString(R.string.stats_doubles));
        map.put(InfoField.DART_MISSES, getString(R.string.stats_misses));
        map.put(InfoField.DART_BOUNCERS, getString(R.string.stats_bouncers));
        // HIT histograms
        for (int i = 0; i < 20; ++i)
            map.put(hitFields[i], getString(R.string.stats_hits_x, i + 1));

        // The loop above gives hitFields 0 to 19 the stats_hits_x label formatted with i + 1, so
        // index 4 gets the label for 5; bull gets its own label here.
        map.put(InfoField.HIT_BULL, getString(R.string.stats_hits_bull));

        return map;
    }

    /**
     * Holds every field that getFieldDescriptions labels, in this sequence: the twenty numbered
     * hit fields follow the dart breakdown and bull comes last. Adding a field means adding it to
     * both methods.
     */
    @Override
    public InfoField[] getInfoOrder() {
        return new InfoField[]{
                InfoField.NAME, // player name(s)
                InfoField.WON_LEGS, // won legs/sets
                InfoField.TOTAL_HITS, // overall hits
                InfoField.TOTAL_DARTS, // overall thrown darts
                InfoField.AVERAGE_HITS, // how many hits per round
                // FINISHES
                InfoField.SECTION_FINISHS, // finishes section title
                InfoField.FINISH_BREAK,  // how many breaks (bounced checked out)
                // THROWS
                InfoField.SECTION_THROWS, // throws section title
                InfoField.THROW_MAX_HITS,  // max of hits per throw
                // DARTS
                InfoField.SECTION_DARTS, // Darts breakdown
                InfoField.DART_TRIPLES,
                InfoField.DART_DOUBLES,
                InfoField.DART_MISSES,
                InfoField.DART_BOUNCERS,
                InfoField.HIT_1,
                InfoField.HIT_2,
                InfoField.HIT_3,
                InfoField.HIT_4,
                InfoField.HIT_5,
                InfoField.HIT_6,
                InfoField.HIT_7,
                InfoField.HIT_8,
                InfoField.HIT_9,
                InfoField.HIT_10,
                InfoField.HIT_11,
                InfoField.HIT_12,
                InfoField.HIT_13,
                InfoField.HIT_14,
                InfoField.HIT_15,
                InfoField.HIT_16,
                InfoField.HIT_17,
                InfoField.HIT_18,
                InfoField.HIT_19,
                InfoField.HIT_20,
                InfoField.HIT_BULL,
        };
    }

    /**
     * NaN shows "---"; any other value is printed with two decimals, so 1.5 becomes "1.50", using
     * the default locale's decimal separator.
     */
    public void setAverageHits(GamePlayer player, double averageHits) {
        String valueString = Double.isNaN(averageHits) ? "---" : String.format("%.2f", averageHits);
        setText(player, InfoField.AVERAGE_HITS, valueString);
    }

    /**
     * This and the other count setters print the raw int with %d and have no sentinel handling, so
     * a negative value shows as it is.
     */
    public void setDartBouncers(GamePlayer player, int dartBouncers) {
        setText(player, InfoField.DART_BOUNCERS, String.format("%d", dartBouncers));
    }

    public void setDartDoubles(GamePlayer player, int dartDoubles) {
        setText(player, InfoField.DART_DOUBLES, String.format("%d", dartDoubles));
    }

    public void setDartMisses(GamePlayer player, int dartMisses) {
        setText(player, InfoField.DART_MISSES, String.format("%d", dartMisses));
    }

    public void setDartTriples(GamePlayer player, int dartTriples) {
        setText(player, InfoField.DART_TRIPLES, String.format("%d", dartTriples));
    }

    public void setFinishBreak(GamePlayer player, int finishBreaks) {
        setText(player, InfoField.FINISH_BREAK, String.format("%d", finishBreaks));
    }

    /**
     * The text is hits/darts followed by the hit rate as a percentage with one decimal; for
     * example 3 hits from 12 darts gives a rate of 0.25 and the text "3/12 (25.0%)". With 0 hits
     * and 0 darts the rate is NaN, which is printed as 0.0%.
     */
    public void setHit(GamePlayer player, int fieldNumber, int hits, int darts) {
        double rate = (double) hits / (double) darts;
        // eval percentage
        String text = String.format("%d/%d (%.1f%%)",
                hits,
                darts,
                Double.isNaN(rate) ? 0 : rate * 100
        );

        // different field number for BULLS
        int idx = fieldNumber == 25 ? 20 : fieldNumber - 1;

        // fieldNumber 1 to 20 maps to hitFields 0 to 19 and 25 maps to 20, so the only accepted
        // inputs are 1 to 20 and 25.
        setText(player, hitFields[idx], text);
    }

    /**
     * Section setters store an empty string, so the section row carries its title label but no
     * value.
     */
    public void setSectionDarts(GamePlayer player) {
        setText(player, InfoField.SECTION_DARTS, String.format(""));
    }

    public void setSectionFinish(GamePlayer player) {
        setText(player, InfoField.SECTION_FINISHS, String.format(""));
    }

    public void setSectionThrows(GamePlayer player) {
        setText(player, InfoField.SECTION_THROWS, String.format(""));
    }

    public void setThrowMaxHits(GamePlayer player, int maxThrow) {
        setText(player, InfoField.THROW_MAX_HITS, String.format("%d", maxThrow));
    }

    public void setTotalDarts(GamePlayer player, int totalDarts) {
        setText(player, InfoField.TOTAL_DARTS, String.format("%d", totalDarts));
    }

    public void setTotalHits(GamePlayer player, int totalHits) {
        setText(player, InfoField.TOTAL_HITS, String.format("%d", totalHits));
    }

    /**
     * A negative wonLegs is treated as a sentinel and shows "---"; zero shows "0".
     */
    public void setWonLegs(GamePlayer player, int wonLegs) {
        String valueString = wonLegs < 0 ? "---" : String.format("%d", wonLegs);
        setText(player, InfoField.WON_LEGS, valueString);
    }
}
