/*
 * Shows cricket statistics as a text table with one column per player. onCreate builds the row
 * order: twenty fixed rows, then one row per board number the caller picked. getFieldDescriptions
 * supplies the row labels, and each typed setter formats its value and writes it with setText.
 * Create instances through newInstance, because onCreate reads the picked numbers from the
 * arguments Bundle that newInstance stores. onCreate and setHit turn a board number into a
 * hitFields index in the same way, so a value set for a number lands in that number's row.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import android.os.Bundle;
import android.util.Log;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CricketTextStatisticsFragment extends TextStatisticsFragment {

    public static final String TAG = "CrtTextStatsFrag";

    /**
     * Board numbers picked by the caller, in display order: 1 to 20, or 25 for the bull. Null
     * until onCreate runs.
     */
    public List<Integer> selectedFields;

    /**
     * Table rows in display order. Built once in onCreate and returned by getInfoOrder; null
     * before onCreate.
     */
    public InfoField[] infoOrder;

    @Override
    public HashMap<InfoField, String> getFieldDescriptions() {
        HashMap<InfoField, String> fields = new HashMap<>();
        fields.put(InfoField.NAME, getString(R.string.stats_players));
        fields.put(InfoField.WON_LEGS, getString(R.string.stats_wonLegs));
        fields.put(InfoField.TOTAL_POINTS, getString(R.string.stats_points));
        fields.put(InfoField.TOTAL_HITS, getString(R.string.stats_hits));
        fields.put(InfoField.TOTAL_MARKS, getString(R.string.stats_marks));
        fields.put(InfoField.TOTAL_DARTS, getString(R.string.stats_thrownDarts));

        fields.put(InfoField.AVERAGE_HITS, getString(R.string.stats_hits_per_round));
        fields.put(InfoField.AVERAGE_MARKS, getString(R.string.stats_marks_per_round));
        fields.put(InfoField.AVERAGE, getString(R.string.stats_points_per_round));
        fields.put(InfoField.SECTION_FINISHS, getString(R.string.stats_titleFinishes));
        fields.put(InfoField.FINISH_BREAK, getString(R.string.stats_breaks));

        fields.put(InfoField.SECTION_THROWS, getString(R.string.stats_titleThrows));
        fields.put(InfoField.THROW_MAX_HITS, getString(R.string.stats_max_hits));
        fields.put(InfoField.THROW_MAX_MARKS, getString(R.string.stats_max_marks));
        fields.put(InfoField.THROW_MAX, getString(R.string.stats_max_points));

        fields.put(InfoField.SECTION_DARTS, getString(R.string.stats_titleDarts));
        fields.put(InfoField.DART_TRIPLES, getString(R.string.stats_triples));
        fields.put(InfoField.DART_DOUBLES, getString(R.string.stats_doubles));
        fields.put(InfoField.DART_MISSES, getString(R.string.stats_misses));
        fields.put(InfoField.DART_BOUNCERS, getString(R.string.stats_bouncers));

        fields.put(InfoField.HIT_BULL, getString(R.string.stats_mks_bull));

        // hitFields[i] gets the label formatted with i + 1, so hitFields[0] is labelled 1 and
        // hitFields[19] is labelled 20.
        for (int i = 0; i < 20; i++) {
            fields.put(hitFields[i], getString(R.string.stats_mks_x, i + 1));
        }

        return fields;
    }

    @Override
    public InfoField[] getInfoOrder() {
        return infoOrder;
    }

    /**
     * The list is copied into an ArrayList because putIntegerArrayList takes an ArrayList, not any
     * List. Only player ids are stored, since the Bundle holds strings.
     */
    public static CricketTextStatisticsFragment newInstance(List<GamePlayer> players, List<Integer> fields) {
        CricketTextStatisticsFragment fragment = new CricketTextStatisticsFragment();

        ArrayList<String> playerIds = new ArrayList<>();
        for (GamePlayer player : players) {
            playerIds.add(player.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        args.putIntegerArrayList("fields", new ArrayList<>(fields));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on newInstance having set the arguments. Without them, getArguments() returns
        // null.
        selectedFields = getArguments().getIntegerArrayList("fields");

        // Without the list the row order can't be built, so creation stops here.
        if (selectedFields == null) {
            Log.e(TAG, "List of fields was not supplied!");
            throw new RuntimeException();
        }

        InfoField[] fields = {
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
                InfoField.DART_BOUNCERS
        };

        // Twenty fixed rows plus one per picked number. For example, picking 15, 20 and 25 gives
        // 23 rows.
        infoOrder = new InfoField[fields.length + selectedFields.size()];

        int i = 0;
        for (InfoField field : fields) {
            infoOrder[i++] = field;
        }
        // 25 is the bull, stored after the 20 numbered fields
        for (int field : selectedFields) {
            // Number n maps to index n - 1, so 15 goes to 14, 20 goes to 19 and 25 goes to 20. A 0
            // gives index -1 and throws. A repeated number adds a repeated row.
            infoOrder[i++] = hitFields[field == 25 ? 20 : field - 1];
        }
    }

    /**
     * Prints two decimals using the default locale's decimal separator. NaN is shown as ---
     * instead of the text NaN. The two average setters below work the same way.
     */
    public void setAverage(GamePlayer player, double value) {
        setText(player, InfoField.AVERAGE, Double.isNaN(value) ? "---" : String.format("%.2f", value));
    }

    public void setAverageHits(GamePlayer player, double value) {
        setText(player, InfoField.AVERAGE_HITS, Double.isNaN(value) ? "---" : String.format("%.2f", value));
    }

    public void setAverageMarks(GamePlayer player, double value) {
        setText(player, InfoField.AVERAGE_MARKS, Double.isNaN(value) ? "---" : String.format("%.2f", value));
    }

    /**
     * The integer setters write the plain decimal value with no padding or grouping.
     */
    public void setDartBouncers(GamePlayer player, int value) {
        setText(player, InfoField.DART_BOUNCERS, String.format("%d", value));
    }

    public void setDartDoubles(GamePlayer player, int value) {
        setText(player, InfoField.DART_DOUBLES, String.format("%d", value));
    }

    public void setDartMisses(GamePlayer player, int value) {
        setText(player, InfoField.DART_MISSES, String.format("%d", value));
    }

    public void setDartTriples(GamePlayer player, int value) {
        setText(player, InfoField.DART_TRIPLES, String.format("%d", value));
    }

    public void setFinishBreak(GamePlayer player, int value) {
        setText(player, InfoField.FINISH_BREAK, String.format("%d", value));
    }

    /**
     * Uses the same number-to-index mapping as onCreate. The cell shows hits with marks in
     * parentheses, so 4 hits and 7 marks gives 4 (7).
     */
    public void setHit(GamePlayer player, int hitField, int hits, int marks) {
        setText(player, hitFields[hitField == 25 ? 20 : hitField - 1], String.format("%d (%d)", hits, marks));
    }

    /**
     * Section rows are headings, so these three setters give the player's cell in that row no
     * value text.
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

    public void setThrowMax(GamePlayer player, int value) {
        setText(player, InfoField.THROW_MAX, String.format("%d", value));
    }

    public void setThrowMaxHits(GamePlayer player, int value) {
        setText(player, InfoField.THROW_MAX_HITS, String.format("%d", value));
    }

    public void setThrowMaxMarks(GamePlayer player, int value) {
        setText(player, InfoField.THROW_MAX_MARKS, String.format("%d", value));
    }

    public void setTotalDarts(GamePlayer player, int value) {
        setText(player, InfoField.TOTAL_DARTS, String.format("%d", value));
    }

    public void setTotalHits(GamePlayer player, int value) {
        setText(player, InfoField.TOTAL_HITS, String.format("%d", value));
    }

    public void setTotalMarks(GamePlayer player, int value) {
        setText(player, InfoField.TOTAL_MARKS, String.format("%d", value));
    }

    public void setTotalPoints(GamePlayer player, int value) {
        setText(player, InfoField.TOTAL_POINTS, String.format("%d", value));
    }

    /**
     * A negative count shows --- instead of a number.
     */
    public void setWonLegs(GamePlayer player, int value) {
        setText(player, InfoField.WON_LEGS, value < 0 ? "---" : String.format("%d", value));
    }

}
