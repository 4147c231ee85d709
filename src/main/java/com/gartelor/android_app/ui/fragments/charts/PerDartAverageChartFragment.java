/*
 * Shows, for each player, three grouped bars giving the average score of the first, second and
 * third dart. onCreateView turns the ids in the "players" argument into players and creates three
 * bar sets (blue, green, red). It also sets up the chart so that x positions map to player names.
 * updateChart stores one player's sums and counts in averagesByPlayer, keyed by position in
 * players, then rebuilds every bar from all stored players. Players without data yet show bars of
 * zero height.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.custom_views.CustomBarChart;
import com.gartelor.android_app.ui.fragments.CastableFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public abstract class PerDartAverageChartFragment extends CastableFragment {

    public static final String TAG = "PerDartAvgChartFrag";

    @BindView(R.id.dartAverageChart)
    public CustomBarChart chart;

    @BindView(R.id.titlePerDartAverageChart)
    public TextView titlePerDartAverageChart;

    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * The order sets each player's x position and so the label under their group.
     */
    public ArrayList<GamePlayer> players;

    /**
     * Keyed by index in players. Each value holds [dart][0 = sum, 1 = count], as passed to
     * updateChart.
     */
    public SparseArray<int[][]> averagesByPlayer = new SparseArray<>();

    public int titleResId, dialogTitleResId, dialogMessageResId;

    public PerDartAverageChartFragment(int title, int dialogTitle, int dialogMessage) {
        titleResId =  title;
        dialogTitleResId = dialogTitle;
        dialogMessageResId = dialogMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity's application when getApplication() is null, so injection is done
        // before onCreateView.
        App app = (App) ((getApplication() == null) ? (App) getActivity().getApplication() : getApplication());
        app.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_perdartaveragechart, container, false);
        ButterKnife.bind(this, rootView);

        String titleStr = getContext().getString(titleResId);
        if(getApplication() == null) { // append the question mark
            StringBuilder titleSb = new StringBuilder(titleStr).append(" ");
            titleSb.append(getContext().getString(R.string.questionmark));
            titleStr = titleSb.toString();
        }

        titlePerDartAverageChart.setText(Html.fromHtml(titleStr));

        ArrayList<String> playerIds = getArguments().getStringArrayList("players"); // List of players whose data is displayed
        // A missing argument is logged, and the RuntimeException ends view creation.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        players = new ArrayList<>();

        for (String playerId : playerIds) {
            GamePlayer player = gamePlayerFactory.findPlayerById(playerId);
            players.add(player);
        }

        List<BarEntry> playerDataEntries = new ArrayList<>();
        List<BarEntry> playerDataEntries2 = new ArrayList<>();
        List<BarEntry> playerDataEntries3 = new ArrayList<>();
        // Placeholder entries give the chart data until the first updateChart clears them.
        playerDataEntries.add (new BarEntry(0, 0));
        playerDataEntries2.add (new BarEntry(0, 0));
        playerDataEntries3.add (new BarEntry(0, 0));

        BarDataSet dataSet = new BarDataSet(playerDataEntries, getContext().getString(R.string.graphs_averageDartTag));
        BarDataSet dataSet2 = new BarDataSet(playerDataEntries2, getContext().getString(R.string.graphs_averageDartTag2));
        BarDataSet dataSet3 = new BarDataSet(playerDataEntries3, getContext().getString(R.string.graphs_averageDartTag3));

        dataSet.setColor(0xFF0000FF);
        dataSet2.setColor(0xFF00FF00);
        dataSet3.setColor(0xFFFF0000);

        dataSet.setDrawValues(false);
        dataSet2.setDrawValues(false);
        dataSet3.setDrawValues(false);

        BarData barData = new BarData(dataSet, dataSet2, dataSet3);
        // This bar width, together with the spacing passed to groupBars in updateChart, makes each
        // player's group exactly one x unit wide.
        barData.setBarWidth(.29f);
        chart.setData(barData);
        chart.setFitBars(true); // make the x-axis fit exactly all bars
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setTextColor(Color.WHITE);
        chart.getAxisLeft().setTextColor(Color.WHITE);
        chart.getAxisRight().setTextColor(Color.WHITE);
        chart.setGridBackgroundColor(Color.WHITE);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGranularity(1f);
        // Centers each label on its group instead of on the group's left edge.
        chart.getXAxis().setCenterAxisLabels(true);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Positions outside 0..players.size()-1, such as the padding slot, get an empty
                // label.
                if (((int) v >= 0) && ((int) v) < players.size()) {
                    return players.get((int) v).getName();
                }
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

        chart.invalidate(); // refresh

        return rootView;
    }

    @OnClick(R.id.titlePerDartAverageChart)
    public void setTitlePerDartAverageChart(){
        new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitleResId)
                .setMessage(dialogMessageResId)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    /**
     * Stores the per-dart averages of the given player and redraws the bars of all players.
     *
     * @param changedPlayer          player whose data changed
     * @param changedPlayerAverages  sum and count for the first, second and third dart
     */
    public void updateChart(GamePlayer changedPlayer, int[][] changedPlayerAverages) {
        String.format("Updating: %s %s %s %s", changedPlayer, Arrays.toString(changedPlayerAverages[0]), Arrays.toString(changedPlayerAverages[1]), Arrays.toString(changedPlayerAverages[2]));
        // The player's position in players becomes both its map key and its x position.
        int playerIndex = players.indexOf(changedPlayer);

        ChartData chartData = chart.getBarData();

        IBarDataSet dataSet = (IBarDataSet) chartData.getDataSetByIndex(0);
        IBarDataSet dataSet2 = (IBarDataSet) chartData.getDataSetByIndex(1);
        IBarDataSet dataSet3 = (IBarDataSet) chartData.getDataSetByIndex(2);

        dataSet.clear();
        dataSet2.clear();
        dataSet3.clear();

        // Replaces any earlier arrays for this player while keeping the others, which is why every
        // player is redrawn below.
        averagesByPlayer.put(playerIndex, changedPlayerAverages);

        for (int i = 0; i < players.size(); i++) {
            float averageFirstThrow = 0;
            float averageSecondThrow = 0;
            float averageThirdThrow = 0;

            if (averagesByPlayer.get(i) != null) {

                int[][] playerAverages = averagesByPlayer.get(i);

                // Each average is sum divided by count; [60, 3] gives 20.0.
                averageFirstThrow = ((float) playerAverages[0][0]) / playerAverages[0][1];
                averageSecondThrow = ((float) playerAverages[1][0]) / playerAverages[1][1];
                averageThirdThrow = ((float) playerAverages[2][0]) / playerAverages[2][1];

            }

            BarEntry dataPoint = new BarEntry(i, averageFirstThrow);
            BarEntry dataPoint2 = new BarEntry(i, averageSecondThrow);
            BarEntry dataPoint3 = new BarEntry(i, averageThirdThrow);
            dataSet.addEntry(dataPoint);
            dataSet2.addEntry(dataPoint2);
            dataSet3.addEntry(dataPoint3);
        }

        // One zero bar at x = players.size() in each set.
        BarEntry dataPoint = new BarEntry(players.size(), 0); // padding for groupBars
        dataSet.addEntry(dataPoint);

        BarEntry dataPoint2 = new BarEntry(players.size(), 0);
        dataSet2.addEntry(dataPoint2);

        BarEntry dataPoint3 = new BarEntry(players.size(), 0);
        dataSet3.addEntry(dataPoint3);

        chartData.notifyDataChanged();
        chart.notifyDataSetChanged();

        // Starts at x 0 with group space .07 and bar space .02: 3 × (.29 + .02) + .07 = 1.0, so
        // player i's group covers x i to i+1.
        chart.groupBars(0f, .07f, 0.02f);
        /* ^ Group the bars of each player; called after notifyDataSetChanged */
        chart.invalidate();

    }
}
