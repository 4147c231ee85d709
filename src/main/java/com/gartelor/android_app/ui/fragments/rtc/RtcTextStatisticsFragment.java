/*
 * Displays per-player statistics for a round-the-clock game as text rows, built on the inherited
 * TextStatisticsFragment table. newInstance stores only the players' ids in the arguments. The
 * framework then asks getFieldDescriptions for each row's label and getInfoOrder for the row
 * sequence. Callers fill cells one player at a time through the set methods, which format a value
 * and pass it to the inherited setText together with the player and the InfoField that picks the
 * row. The hit rows are reached through the inherited hitFields array: indices 0 to 19 stand for
 * the numbers 1 to 20.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows text-based statistics for each player, including the hits on every number from 1 to 20 and the bull.
 */
public class RtcTextStatisticsFragment extends TextStatisticsFragment {
    
    @NonNull
    public static final String TAG = "RtcTextStatsFrag";
    
    
    /**
     * Only the ids are put into the argument bundle, under the key "players", in the order of the
     * given list and with duplicates kept. Any change to that key must match the code that reads
     * the arguments back.
     */
    @NonNull
    public static RtcTextStatisticsFragment newInstance(
            @NonNull List<GamePlayer> gamePlayers
    ) {
        RtcTextStatisticsFragment fragment = new RtcTextStatisticsFragment();
    
        ArrayList<String> playerIds = new ArrayList<>();
    
        for (GamePlayer gamePlayer : gamePlayers) {
            playerIds.add(gamePlayer.getId());
        }
        
        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    
    /**
     * Builds a new map on every call, pairing each row with a localized label. Section rows get
     * their titles here as well. The twenty number rows are filled by the loop below, and the bull
     * row is filled separately through HIT_BULL.
     */
    @NonNull
    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {
        HashMap<InfoField, String> fieldDescriptions = new HashMap<>();
        
        fieldDescriptions.put(InfoField.NAME, getString(R.string.stats_players));
        fieldDescriptions.put(InfoField.WON_LEGS, getString(R.string.stats_wonLegs));
        fieldDescriptions.put(InfoField.TOTAL_HITS, getString(R.string.stats_hits));
        fieldDescriptions.put(InfoField.TOTAL_DARTS, getString(R.string.stats_thrownDarts));
        fieldDescriptions.put(InfoField.AVERAGE_HITS, getString(R.string.stats_hits_per_round));
        fieldDescriptions.put(InfoField.SECTION_FINISHS, getString(R.string.stats_titleFinishes));
        fieldDescriptions.put(InfoField.FINISH_BREAK, getString(R.string.stats_breaks));
        fieldDescriptions.put(InfoField.SECTION_THROWS, getString(R.string.stats_titleThrows));
        fieldDescriptions.put(InfoField.THROW_MAX_HITS, getString(R.string.stats_max_hits));
        fieldDescriptions.put(InfoField.SECTION_DARTS, getString(R.string.stats_titleDarts));
        fieldDescriptions.put(InfoField.DART_TRIPLES, getString(R.string.stats_triples));
        fieldDescriptions.put(InfoField.DART_DOUBLES, getString(R.string.stats_doubles));
        fieldDescriptions.put(InfoField.DART_MISSES, getString(R.string.stats_misses));
        fieldDescriptions.put(InfoField.DART_BOUNCERS, getString(R.string.stats_bouncers));
        fieldDescriptions.put(InfoField.HIT_BULL, getString(R.string.stats_hits_bull));
        
        // i runs from 0 to 19 and the label is formatted with i + 1, so hitFields[0] is labelled
        // with 1 and hitFields[19] with 20. Index 20 of hitFields is not touched here.
        for (int i = 0; i < 20; i++) {
            fieldDescriptions.put(hitFields[i], getString(R.string.stats_hits_x, (i + 1)));
        }
        
        return fieldDescriptions;
    }
    
    /**
     * Gives the top-to-bottom row order: the general totals first, then each section title
     * followed by its rows, and last the hit rows for 1 to 20 and then the bull. A fresh array is
     * returned on every call, so a caller can change it without affecting later calls.
     */
    @NonNull
    @Override
    public InfoField[] getInfoOrder() {
        return new InfoField[] {
                InfoField.NAME,
                InfoField.WON_LEGS,
                InfoField.TOTAL_HITS,
                InfoField.TOTAL_DARTS,
                InfoField.AVERAGE_HITS,
                
                InfoField.SECTION_FINISHS,
                InfoField.FINISH_BREAK,
                
                InfoField.SECTION_THROWS,
                InfoField.THROW_MAX_HITS,
                
                InfoField.SECTION_DARTS,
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
                
                InfoField.HIT_BULL
        };
    }
    
    
    /**
     * A negative count is shown as the placeholder "---" instead of a number, while 0 is shown as
     * "0".
     */
    public void setWonLegs(@NonNull GamePlayer gamePlayer, int wonLegs) {
        setText(
                gamePlayer, InfoField.WON_LEGS,
                wonLegs < 0 ? "---" : String.format("%d", wonLegs)
        );
    }
    
    /**
     * These plain integer setters format with %d and apply no placeholder rule, so a negative
     * value is shown as it is, unlike in setWonLegs.
     */
    public void setTotalHits(@NonNull GamePlayer gamePlayer, int totalHits) {
        setText(gamePlayer, InfoField.TOTAL_HITS, String.format("%d", totalHits));
    }
    
    public void setTotalDarts(@NonNull GamePlayer gamePlayer, int totalDarts) {
        setText(gamePlayer, InfoField.TOTAL_DARTS, String.format("%d", totalDarts));
    }
    
    /**
     * A NaN average, such as the result of 0 hits over 0 rounds, is shown as "---". Any other
     * value is rounded to two decimals in the default locale, so 1.666 becomes "1.67".
     */
    public void setAverageHits(@NonNull GamePlayer gamePlayer, double averageHits) {
        setText(
                gamePlayer, InfoField.AVERAGE_HITS,
                Double.isNaN(averageHits)
                        ? "---"
                        : String.format("%.2f", averageHits)
        );
    }
    
    
    /**
     * Section setters write an empty string, so a header row shows its title but no value for the
     * player.
     */
    public void setSectionFinish(@NonNull GamePlayer gamePlayer) {
        setText(gamePlayer, InfoField.SECTION_FINISHS, String.format(""));
    }
    
    public void setFinishBreak(@NonNull GamePlayer gamePlayer, int finishBreak) {
        setText(gamePlayer, InfoField.FINISH_BREAK, String.format("%d", finishBreak));
    }
    
    
    public void setSectionThrows(@NonNull GamePlayer gamePlayer) {
        setText(gamePlayer, InfoField.SECTION_THROWS, String.format(""));
    }
    
    public void setThrowMaxHits(@NonNull GamePlayer gamePlayer, int maxHits) {
        setText(
            gamePlayer,
            InfoField.THROW_MAX_HITS,
            String.format("%d", maxHits)
        );
    }
    
    
    public void setSectionDarts(@NonNull GamePlayer gamePlayer) {
        setText(gamePlayer, InfoField.SECTION_DARTS, String.format(""));
    }
    
    public void setDartTriples(@NonNull GamePlayer gamePlayer, int triples) {
        setText(gamePlayer, InfoField.DART_TRIPLES, String.format("%d", triples));
    }
    
    public void setDartDoubles(@NonNull GamePlayer gamePlayer, int doubles) {
        setText(gamePlayer, InfoField.DART_DOUBLES, String.format("%d", doubles));
    }
    
    public void setDartMisses(@NonNull GamePlayer gamePlayer, int misses) {
        setText(gamePlayer, InfoField.DART_MISSES, String.format("%d", misses));
    }
    
    public void setDartBouncers(@NonNull GamePlayer gamePlayer, int bouncers) {
        setText(gamePlayer, InfoField.DART_BOUNCERS, String.format("%d", bouncers));
    }
    
    
    /**
     * mark is a board number from 1 to 20, or 25 for the bull. The cell shows hits over darts and
     * their ratio as a percentage.
     */
    public void setHit(
            @NonNull GamePlayer gamePlayer, int mark, int numberOfHits,
            int numberOfDarts
    ) {
        // Both operands are cast to double, so the division does not truncate. 0 hits over 0 darts
        // gives NaN, which is shown as 0.0%. For example, 3 hits over 12 darts gives 0.25, which
        // becomes 25.0.
        double percentage = (double) numberOfHits / (double) numberOfDarts;
        if (Double.isNaN(percentage)) {
            percentage = 0;
        } else {
            percentage *= 100.0;
        }
        
        // the bull (25) is stored after the fields for 1 to 20
        InfoField field = hitFields[(mark == 25) ? 20 : mark - 1];
        
        // The %% in the pattern prints a literal percent sign, so hits 3 and darts 12 are written
        // as "3/12 (25.0%)".
        setText(
                gamePlayer,
                field,
                String.format(
                        "%d/%d (%.1f%%)",
                        numberOfHits,
                        numberOfDarts,
                        percentage
                )
        );
    }
}
