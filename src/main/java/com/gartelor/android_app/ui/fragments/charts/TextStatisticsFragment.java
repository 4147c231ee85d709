/*
 * Builds a table of text statistics with one column of field names and one column per player, and
 * leaves the value cells for callers to fill. Subclasses choose which rows appear and what they
 * are called through getInfoOrder and getFieldDescriptions. onCreate injects gamePlayerFactory,
 * and onCreateView resolves the player ids from the "players" argument. It then builds one row per
 * field and records each player's cells in cellsByPlayer. setText later writes into those cells by
 * player and field.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.CastableFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class TextStatisticsFragment extends CastableFragment {
    public static final String TAG = "TextStatsFrag";

    /**
     * Filled in onCreateView in argument order, which is also the column order.
     */
    public ArrayList<GamePlayer> players;

    // <editor-fold desc="Injection">
    @Inject
    public GamePlayerFactory gamePlayerFactory;
    // </editor-fold>

    public enum InfoField {
        // Basic information
        NAME,
        WON_LEGS,
        WON_SETS,
        WON_GAMES,
        TOTAL_POINTS,
        TOTAL_DARTS,
        TOTAL_HITS,
        TOTAL_MARKS,
        AVERAGE,
        // Finishes
        SECTION_FINISHS,
        FINISH_RATE_FINISH,
        FINISH_RATE_CHECKOUT,
        FINISH_ABOVE100,
        FINISH_MAX,
        FINISH_BREAK,
        // Throws
        SECTION_THROWS,
        THROW_180,
        THROW_ABOVE162,
        THROW_ABOVE140,
        THROW_ABOVE100,
        THROW_ABOVE80,
        THROW_ABOVE60,
        THROW_ABOVE40,
        THROW_ABOVE20,
        THROW_ABOVE0,
        THROW_26,
        THROW_MAX,
        // Darts
        SECTION_DARTS,
        DART_TRIPLES,
        DART_DOUBLES,
        DART_MISSES,
        DART_BOUNCERS,
        SCORER_AVERAGE,
        AVERAGE_MARKS,
        AVERAGE_HITS,
        THROW_MAX_MARKS,
        THROW_MAX_HITS,
        // Hits
        HIT_BULL,
        HIT_20,
        HIT_19,
        HIT_18,
        HIT_17,
        HIT_16,
        HIT_15,
        HIT_14,
        HIT_13,
        HIT_12,
        HIT_11,
        HIT_10,
        HIT_9,
        HIT_8,
        HIT_7,
        HIT_6,
        HIT_5,
        HIT_4,
        HIT_3,
        HIT_2,
        HIT_1,
        }

    /**
     * Lists the hit fields from 1 up to 20 and then the bull, unlike the enum's own order. Index i
     * holds HIT_(i+1), and index 20 holds HIT_BULL.
     */
    public InfoField[] hitFields = {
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

    /**
     * Holds, per player, only the fields that getInfoOrder returned. It stays null until
     * onCreateView runs.
     */
    public HashMap<GamePlayer, Map<InfoField, TextView>> cellsByPlayer;

    @BindView(R.id.statsTable)
    public TableLayout statsTable;

    public TableLayout getTableLayout() {
        return statsTable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to the activity's application when getApplication returns null.
        // gamePlayerFactory must be injected here, before onCreateView.
        Application application = getApplication();
        if (application == null) {
            application = getActivity().getApplication();
        }
        ((App)application).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_game501textstatistics, container, false);

        ButterKnife.bind(this, layout);

        // Receive parameters
        ArrayList<String> playerIds = getArguments().getStringArrayList("players");

        // A missing "players" argument is logged and aborts view creation.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        players = new ArrayList<>();
        for(String playerId : playerIds) {
            GamePlayer player = gamePlayerFactory.findPlayerById(playerId);
            players.add(player);
        }

        // Each player gets an empty cell map first, so the row loop below can add to it.
        cellsByPlayer = new HashMap<>();
        for(GamePlayer player : players) {
            cellsByPlayer.put(player, new HashMap<InfoField, TextView>());
        }

        HashMap<InfoField, String> fieldNames = getFieldDescriptions();

        // The count includes section rows, and every odd count is tinted. For example, row 0 stays
        // plain, row 1 gets PrimaryGreyDark and row 2 stays plain.
        int row = 0;
        for(InfoField field : getInfoOrder()) {
            TableRow fieldRow = new TableRow(getContext());

            if(row % 2 == 1) {
                int color = getContext().getResources().getColor(R.color.PrimaryGreyDark);
                fieldRow.setBackgroundColor(color);
            }
            ++row;

            TextView nameTextView;
            // The three section markers and NAME get their own label layouts; every other field
            // uses the key layout.
            if(field == InfoField.SECTION_FINISHS || field == InfoField.SECTION_THROWS || field == InfoField.SECTION_DARTS) {
                nameTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_section_title, fieldRow, false);
            }
            else if(field == InfoField.NAME) {
                nameTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_players_heading, fieldRow, false);
            }
            else {
                nameTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_keyfield, fieldRow, false);
            }
            nameTextView.setText(fieldNames.get(field));
            fieldRow.addView(nameTextView);

            for(GamePlayer player : players) {
                Map<InfoField, TextView> cellsByInfo = cellsByPlayer.get(player);

                TextView cellTextView;
                // In the NAME row each player cell shows the player's name. In section rows the
                // player cells use the section title layout and get no text here.
                if(field == InfoField.NAME) {
                    cellTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_player, fieldRow, false);
                    cellTextView.setText(player.getName());
                }
                else if(field == InfoField.SECTION_FINISHS || field == InfoField.SECTION_THROWS || field == InfoField.SECTION_DARTS) {
                    cellTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_section_title, fieldRow, false);
                }
                else {
                    cellTextView = (TextView)inflater.inflate(R.layout.fragment_game501textstatistics_valuefield, fieldRow, false);
                }
                // Section and NAME cells are stored too, so setText can reach any field in the
                // order, not just value fields.
                cellsByInfo.put(field,  cellTextView);

                fieldRow.addView(cellTextView);
            }

            statsTable.addView(fieldRow);
        }

        return layout;
    }

    /**
     * Must give a label for each field that getInfoOrder returns. It is read once per view
     * creation.
     */
    abstract public HashMap<InfoField, String> getFieldDescriptions();

    /**
     * Sets the rows from top to bottom. A field listed twice makes two rows, but only the later
     * row's cells remain in cellsByPlayer.
     */
    abstract public InfoField[] getInfoOrder();

    /**
     * Works only after onCreateView, for a player from the arguments and a field in getInfoOrder.
     * Otherwise a map lookup returns null and the call throws.
     */
    public void setText(GamePlayer player, InfoField field, String text) {
        Map<InfoField, TextView> playerCells = cellsByPlayer.get(player);
        playerCells.get(field).setText(text);
    }
}
