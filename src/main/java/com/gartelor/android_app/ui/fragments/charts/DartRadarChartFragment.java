/*
 * Builds one radar chart per player, with twenty spokes in dartboard order, and fills each chart
 * with per-number totals when asked. newInstance stores the players' IDs in the arguments.
 * onCreate injects the player factory and context and reads the dataset label. onCreateView
 * resolves each ID to a player, inflates and styles a chart, and records it in two maps keyed by
 * that player. updateChart finds its chart in the same map, so it must run after onCreateView with
 * a player that matches a key created there.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.AlertDialog;
import android.content.Context;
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

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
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
 * Shows the score chart for all players.
 */
public class DartRadarChartFragment extends BaseFragment {
    /**
     * Log tag used when the player list is missing from the arguments.
     */
    public static final String TAG = "PointsHistogramFrag";
    /**
     * Sector numbers in their order around a dartboard; position i is both the spoke index that
     * updateChart fills and the label the x-axis formatter prints for i.
     */
    public static int[] dartboardOrder = new int[] {
            20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5
    };

    public DartRadarChartFragment() {
        super();
    }

    /**
     * Only player IDs travel through the arguments Bundle, under the key "players", which
     * onCreateView reads back and resolves through the factory; an empty list gives a fragment
     * with no charts.
     */
    public static DartRadarChartFragment newInstance(List<GamePlayer> players) {
        DartRadarChartFragment fragment = new DartRadarChartFragment();
        ArrayList<String> playerIDs = new ArrayList<>();
        for (GamePlayer player : players) playerIDs.add(player.getId());
        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIDs);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both maps are filled together in onCreateView and keyed by GamePlayer, so lookups here and
     * in updateChart depend on that class's equals and hashCode.
     */
    public HashMap<GamePlayer, RadarChart> radarCharts = new HashMap<>();
    public HashMap<GamePlayer, View> playerViews = new HashMap<>();

    /**
     * Returns null for a player this fragment did not show.
     */
    public View getViewForPlayer(GamePlayer player) {
        return playerViews.get(player);
    }

    /**
     * Set by Dagger in onCreate; the factory resolves IDs in onCreateView and the context supplies
     * the fill colour in updateChart.
     */
    @Inject public GamePlayerFactory gamePlayerFactory;
    @Inject public Context context3;

    /**
     * Dataset label read once in onCreate and given to every RadarDataSet built in updateChart,
     * where it appears in the legend.
     */
    public String chartTag;

    /**
     * Bound by ButterKnife in onCreateView; each player's chart view is appended to it in turn.
     */
    @BindView(R.id.root_view) public LinearLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here so gamePlayerFactory is set before onCreateView, which the
        // framework calls after onCreate.
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        chartTag = getString(R.string.graphs_radarChartTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_dartradarchart, container, false);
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

            // root is passed only so the layout parameters resolve; the view is attached later by
            // addView.
            View playerGraphView = inflater.inflate(R.layout.fragment_dartradarchart_chart, root, false);
            TextView heading = (TextView) playerGraphView.findViewById(R.id.heading);
            RadarChart chart = (RadarChart) playerGraphView.findViewById(R.id.chart);

            chart.getDescription().setEnabled(false);

            XAxis xAxis = chart.getXAxis();

            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(9f);
            xAxis.setYOffset(0f);
            xAxis.setXOffset(0f);

            YAxis yAxis = chart.getYAxis();
            yAxis.setTextColor(Color.WHITE);
            // Five y-axis labels without forcing, so the library may choose rounder values than an
            // exact split.
            yAxis.setLabelCount(5, false);
            yAxis.setTextSize(9f);
            yAxis.setDrawLabels(true);

            chart.setWebLineWidth(1f);
            chart.setWebColor(Color.LTGRAY);
            chart.setWebAlpha(100);
            chart.setWebLineWidthInner(1f);
            chart.setWebColorInner(Color.LTGRAY);
            // Rotation is turned off so a touch cannot turn the spokes away from their fixed
            // positions.
            chart.setRotationEnabled(false);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The axis value is the spoke index; for example 0 prints "20" and 19 prints
                    // "5", while an index outside 0..19 prints an empty label.
                    int idx = (int)value;
                    if (idx >= 0 && idx < dartboardOrder.length)
                        return Integer.toString(dartboardOrder[idx]);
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

            // The chart is stored with no data; it stays empty until updateChart gives it a
            // dataset.
            radarCharts.put(player, chart);
            playerViews.put(player, playerGraphView);

            String headingTitleString = getString(R.string.graphs_radarChartFirst) + " " + player.getName();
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

            // Tapping the heading opens a help dialog; the OK listener does nothing, since the
            // button closes the dialog by itself.
            heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.helptext_radarChart)
                            .setMessage(R.string.helptext_radarChartContent)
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
     * Replaces the player's chart data with a new dataset of twenty entries, one per spoke. data
     * is indexed by the number scored, so it needs rows up to index 20 with at least four values
     * each, and those four are summed. For example, the first spoke reads data[20], and counts
     * {2,1,0,3} give it a radius of 6. The chart lookup has no null check, so the player must be
     * one shown by onCreateView.
     */
    public void updateChart(final GamePlayer player, int[][] data) {
        RadarChart chart = radarCharts.get(player);
        // A fresh dataset is built on every call rather than editing the old one, so earlier
        // values never linger.
        RadarDataSet dataset = new RadarDataSet(new ArrayList<RadarEntry>(), chartTag);
        dataset.setColor(context3.getResources().getColor(R.color.PrimaryOrange));
        dataset.setDrawValues(false);
        dataset.setDrawFilled(true);
        String.format("Player: %s", player);
        for (int i = 0; i < dartboardOrder.length; i++) {
            int points = dartboardOrder[i];
            int[] points_data = data[points];
            String.format("Points: %d, Data: %s", points, Arrays.toString(points_data));
            int total = points_data[0] + points_data[1] + points_data[2] + points_data[3];
            // Entries carry no x value; their order in the set is the spoke index that the axis
            // formatter labels.
            dataset.addEntry(new RadarEntry(total));
        }
        RadarData radarData = new RadarData(dataset);
        // Setting the new data and invalidating redraws the chart with a radius scale fitted to
        // the new totals.
        chart.setData(radarData);
        chart.invalidate();
    }
}
