/*
 * Builds one grouped bar chart per player, with an inner and an outer bar for each value in
 * sectorOrder, and refreshes those bars when asked. newInstance stores the players' IDs, and
 * onCreate injects the player factory. onCreateView resolves each ID, creates a chart holding two
 * placeholder datasets, and records it in maps keyed by the player. updateChart refills those same
 * two datasets in place, so it relies on onCreateView having put them at indices 0 and 1.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.BaseFragment;

import ui.format.FormatHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the inner/outer histogram for all players.
 */
public class InnerOuterHistogramFragment extends BaseFragment {
    /**
     * Log tag for the missing player list error.
     */
    public static final String TAG = "InnerOuterHistogramFrag";
    /**
     * Position i holds the value whose counts are drawn at x = i and printed as that group's
     * label; the list ends with 25 and 0, which updateChart reads from rows 21 and 0.
     */
    public static int[] sectorOrder = new int[] {
            2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5,
            20, 1, 18, 4, 13, 6, 10, 15, 25, 0
    };

    public InnerOuterHistogramFragment() {
        super();
    }

    /**
     * Only player IDs travel through the arguments Bundle, under the key "players"; an empty list
     * gives a fragment with no charts.
     */
    public static InnerOuterHistogramFragment newInstance(List<GamePlayer> players) {
        InnerOuterHistogramFragment fragment = new InnerOuterHistogramFragment();
        ArrayList<String> playerIDs = new ArrayList<>();
        for (GamePlayer player : players) playerIDs.add(player.getId());
        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIDs);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled together in onCreateView and keyed by GamePlayer, so lookups in updateChart depend on
     * that class's equals and hashCode.
     */
    public HashMap<GamePlayer, BarChart> barCharts = new HashMap<>();
    public HashMap<GamePlayer, View> playerViews = new HashMap<>();

    /**
     * Returns null for a player this fragment did not show.
     */
    public View getViewForPlayer(GamePlayer player) { return playerViews.get(player); }

    /**
     * Set in onCreate and used to resolve player IDs in onCreateView.
     */
    @Inject public GamePlayerFactory gamePlayerFactory;

    @BindView(R.id.root_view) public LinearLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows the super call here, so gamePlayerFactory is set before onCreateView
        // runs.
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_innerouterhistogram, container, false);
        ButterKnife.bind(this, fragmentView);

        // The key must match the one written in newInstance; a missing list is logged and aborts
        // view creation.
        ArrayList<String> playerIDs = getArguments().getStringArrayList("players");

        if (playerIDs == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        for (String playerID : playerIDs) {
            final GamePlayer player = gamePlayerFactory.findPlayerById(playerID);

            View playerGraphView = inflater.inflate(R.layout.fragment_barchart, root, false);
            TextView heading = (TextView) playerGraphView.findViewById(R.id.heading);
            BarChart chart = (BarChart) playerGraphView.findViewById(R.id.chart);

            // Each set starts with one zero bar at x = 0, so the chart already holds two datasets
            // before any counts arrive.
            List<BarEntry> entries = new ArrayList<>();
            entries.add(new BarEntry(0, 0));

            List<BarEntry> entries2 = new ArrayList<>();
            entries2.add(new BarEntry(0, 0));

            BarDataSet innerSet = new BarDataSet(entries, getString(R.string.graphs_innerOuterTag));
            BarDataSet outerSet = new BarDataSet(entries2, getString(R.string.graphs_innerOuterTag2));
            innerSet.setColor(Color.BLUE);
            outerSet.setColor(Color.CYAN);
            innerSet.setDrawValues(false);
            outerSet.setDrawValues(false);
            // updateChart fetches these sets by index, so the order inner then outer must stay as
            // passed here.
            BarData data = new BarData(innerSet, outerSet);
            // Bar width 0.45 is one term of the group-width sum in updateChart.
            data.setBarWidth(0.45f);

            chart.setData(data);

            chart.setFitBars(true);
            chart.getDescription().setEnabled(false);
            chart.getXAxis().setTextColor(Color.WHITE);
            chart.getAxisLeft().setTextColor(Color.WHITE);
            chart.getAxisRight().setTextColor(Color.WHITE);

            chart.setGridBackgroundColor(Color.WHITE);
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 with centred labels puts one label per integer step in the middle of
            // each group, and the label count asks for 22, one per value in sectorOrder.
            chart.getXAxis().setGranularity(1);
            chart.getXAxis().setCenterAxisLabels(true);
            chart.getXAxis().setLabelCount(sectorOrder.length);
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Index to value: 0 prints "2", 20 prints "25" and 21 prints "0"; anything
                    // outside 0..21 prints an empty label.
                    int idx = (int)value;
                    if (idx >= 0 && idx < sectorOrder.length)
                        return Integer.toString(sectorOrder[idx]);
                    else
                        return "";
                }
            });

            Legend legend = chart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(5f);
            legend.setTextColor(Color.WHITE);

            // The chart is stored holding only its placeholder bars until updateChart refills it.
            barCharts.put(player, chart);
            playerViews.put(player, playerGraphView);

            String headingTitleString = getString(R.string.graphs_innerOuterFirst) + " " + player.getName();
            // When getApplication() returns null, the title is rebuilt through FormatHelper with
            // the question-mark string appended.
            if (getApplication() == null) {
                StringBuilder sb = FormatHelper.newBuilderTwo(headingTitleString, " ");
                sb.append(getContext().getString(R.string.questionmark));
                headingTitleString = sb.toString();
            }
            // The title is parsed as HTML, so markup characters in a player's name are interpreted
            // rather than shown as text.
            heading.setText(Html.fromHtml(headingTitleString));

            // Tapping the heading opens a help dialog whose message joins three strings; OK closes
            // it, because the listener does nothing more.
            heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.helptext_innerOuter)
                            .setMessage(getString(R.string.helptext_innerOuterContent) +
                                    getString(R.string.helptext_innerOuterContent2) +
                                    getString(R.string.helptext_innerOuterContent3))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.addView(playerGraphView, params);
            chart.invalidate();
        }

        return fragmentView;
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Refreshes the two bar sets from data. Row v holds the counts for value v, with 25 read from
     * row 21; column 0 feeds the inner bar and column 1 the outer bar. The loop runs data.length
     * times over sectorOrder, so a non-empty data needs exactly 22 rows. With 21 rows, step 20
     * would read row 21, and more than 22 rows would run past sectorOrder. With 22 rows, step 20
     * reads row 21 and step 21 reads row 0.
     */
    public void updateChart(final GamePlayer player, int[][] data) {
        BarChart chart = barCharts.get(player);
        BarData barData = (BarData) chart.getBarData();
        // Index 0 is the inner set and 1 the outer, matching the order given to BarData in
        // onCreateView.
        IBarDataSet innerSet = (IBarDataSet) barData.getDataSetByIndex(0);
        IBarDataSet outerSet = (IBarDataSet) barData.getDataSetByIndex(1);
        // Clearing also removes the placeholder bar from onCreateView along with any earlier
        // values.
        innerSet.clear();
        outerSet.clear();
        String.format("Player: %s", player);
        for (int i = 0; i < data.length; i++) {
            int points = sectorOrder[i];
            // The only value above 20 in sectorOrder is 25, and its counts are read from row 21.
            if (points > 20) points = 21;
            int[] points_data = data[points];
            String.format("Points: %d, Data: %s", points, Arrays.toString(points_data));
            innerSet.addEntry(new BarEntry(i, points_data[0]));
            outerSet.addEntry(new BarEntry(i, points_data[1]));
        }
        // A zero pair is appended at x = data.length, one step past the last value, where the
        // formatter prints an empty label.
        innerSet.addEntry(new BarEntry(data.length, 0));
        outerSet.addEntry(new BarEntry(data.length, 0));
        // The data bounds are recomputed first and then the chart's axes, before grouping
        // repositions the bars.
        barData.notifyDataChanged();
        chart.notifyDataSetChanged();
        // groupBars(fromX, groupSpace, barSpace) makes each group span 0.06 + 2 × (0.45 + 0.02) =
        // 1.0, so group i covers x = i to i + 1 and its centred label lands under its own pair.
        chart.groupBars(0, 0.06f, 0.02f);;
        chart.invalidate();
    }
}
