/*
 * Draws each player's history as lines on a line chart, using three data sets per player: the
 * values, their normalized averages and a flat total-average line. onCreateView turns the ids in
 * the "players" argument into players through the injected factory, builds the three sets for each
 * player in that player's palette color, stores them in playerDataSets and sets up the axes and
 * legend. updateChart rewrites one player's three sets per call, and onToggleAverageHistory
 * switches which of the two dashed sets is visible. Both of these end by redrawing. Subclasses
 * supply only the four string resource ids through the constructor.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.fragments.CastableFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public abstract class LineHistoryChartFragment extends CastableFragment {

    public static final String TAG = "ThrowSumChartFrag";

    @BindView(R.id.chart)
    public LineChart chart;

    @BindView(R.id.chart_title)
    public TextView title;

    @BindView(R.id.toggle_average_history)
    public TextView toggle_average_history;


    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Players in the order of the argument list; that order sets each player's palette color and
     * legend position, and redrawChart walks it.
     */
    public List<GamePlayer> players;

    /* Line data sets of each player: [0] the values per interval,
     [1] the normalized averages per interval (dashed, initially hidden) and
     [2] the total average as a dashed horizontal line.
     */
    public HashMap<GamePlayer, LineDataSet[]> playerDataSets = new HashMap<>();

    /* Whether the normalized averages ([1]) are shown instead of the total average line ([2]).
     */
    public boolean showAverage = false;

    /**
     * String resource ids for the chart title, the toggle label, and the info dialog's title and
     * message, fixed by the constructor.
     */
    public int titleResId, toggleTextResId, dialogTitleResId, dialogMessageResId;

    public LineHistoryChartFragment(int title, int toggleText, int dialogTitle, int dialogMessage) {
        titleResId = title;
        toggleTextResId = toggleText;
        dialogTitleResId = dialogTitle;
        dialogMessageResId = dialogMessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the hosting activity's application when getApplication() returns null, so
        // gamePlayerFactory is injected before onCreateView needs it.
        App app = (App) ((getApplication() == null) ? (App) getActivity().getApplication() : getApplication());
        app.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // The layout depends on getApplication(): null selects fragment_linehistorychart,
        // otherwise fragment_castlinehistorychart; the same test later adds the question mark to
        // the title and sets the value text size.
        if (getApplication() == null) {
            rootView = inflater.inflate(R.layout.fragment_linehistorychart, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_castlinehistorychart, container, false);
        }
        ButterKnife.bind(this, rootView);

        String titleStr = getContext().getString(titleResId);
        if(getApplication() == null) { // append the question mark
            StringBuilder titleSb = new StringBuilder(titleStr).append(" ");
            titleSb.append(getContext().getString(R.string.questionmark));
            titleStr = titleSb.toString();
        }

        // Parsed as HTML, so markup in the title string is rendered rather than shown literally.
        title.setText(Html.fromHtml(titleStr));
        toggle_average_history.setText(getContext().getString(toggleTextResId));

        ArrayList<String> playerIds = getArguments().getStringArrayList("players"); // List of players whose data is displayed
        // A missing argument is a hard failure: it is logged, and the RuntimeException ends view
        // creation.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        List<ILineDataSet> dataSetList = new ArrayList<>();

        players = new ArrayList<>();
        int playerIndex = 0;
        for(String playerId : playerIds) {
            GamePlayer player = gamePlayerFactory.findPlayerById(playerId);

            players.add(player);

            // Adding the palette size before the modulo leaves a non-negative index unchanged, so
            // players wrap around the palette; with 4 colors the fifth player (index 4) gets color
            // 0. redrawChart repeats this formula so legend colors match the lines.
            int colorIndex = (GameModeActivity.playerColors.size() + playerIndex) % GameModeActivity.playerColors.size();
            int playerColor = GameModeActivity.playerColors.get(colorIndex);

            List<Entry> playerDataEntries = new ArrayList<>();
            // Every set starts with a single (0,0) entry so the chart has data before the first
            // updateChart, which clears it.
            playerDataEntries.add(new Entry(0, 0));
            LineDataSet dataSet = new LineDataSet(playerDataEntries, player.getName());
            dataSet.setDrawCircles(false);
            dataSet.setColor(playerColor);
            if(getApplication() != null) {
                // Converts 5 sp to pixels with the display's density.
                dataSet.setValueTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getContext().getResources().getDisplayMetrics()));
            }
            dataSet.setValueTextColor(0xFF00FF00);

            List<Entry> playerAverageDataEntries = new ArrayList<>();
            playerAverageDataEntries.add(new Entry(0, 0));
            // The dashed sets get empty labels; redrawChart replaces the legend with one entry per
            // player in any case.
            LineDataSet dataSet_average = new LineDataSet(playerAverageDataEntries, "");
            dataSet_average.setColor(playerColor);
            dataSet_average.setDrawValues(false);
            // Dashes 5 long with gaps of 5, starting at phase 0.
            dataSet_average.enableDashedLine(5, 5, 0);
            dataSet_average.setDrawCircles(false);
            dataSet_average.setVisible(false); // Initially show interval data; user can toggle between interval and total average data

            List<Entry> playerAveragePredictionDataEntries = new ArrayList<>();
            playerAveragePredictionDataEntries.add(new Entry(0, 0));
            LineDataSet dataSet_prediction = new LineDataSet(playerAveragePredictionDataEntries, "");
            dataSet_prediction.setColor(playerColor);
            dataSet_prediction.setDrawValues(false);
            dataSet_prediction.enableDashedLine(5, 5, 0);
            // Left visible, which matches the initial showAverage of false.
            dataSet_prediction.setDrawCircles(false);

            // The array order [values, normalized, total] is what updateChart and
            // onToggleAverageHistory index into.
            playerDataSets.put(player, new LineDataSet[] {dataSet, dataSet_average, dataSet_prediction});
            // Three sets per player, added in the same order as the array.
            dataSetList.add(dataSet);
            dataSetList.add(dataSet_average);
            dataSetList.add(dataSet_prediction);

            playerIndex++;
        }

        LineData lineData = new LineData(dataSetList);

        chart.getDescription().setEnabled(false);
        chart.getXAxis().setTextColor(Color.WHITE);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGranularity(1f);
        // X values are zero-based positions; the label adds one, so x=0 is shown as 1 and x=4 as
        // 5.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return Integer.toString((int) v + 1);
            }
        });

        chart.getAxisLeft().setTextColor(Color.WHITE);
        chart.getAxisRight().setTextColor(Color.WHITE);
        chart.setGridBackgroundColor(Color.WHITE);

        chart.setData(lineData);

        Legend legend = chart.getLegend();

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        legend.setTextColor(Color.WHITE);

        // Called last because it needs both players and the chart data to be set.
        redrawChart();

        return rootView;
    }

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

    @OnClick(R.id.chart_title)
    public void onTitleClick(){
        // Info dialog built from the subclass's resource ids; the OK button only closes it.
        new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitleResId)
                .setMessage(dialogMessageResId)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    @OnCheckedChanged(R.id.checkbox)
    public void onToggleAverageHistory(boolean show) {
        showAverage = show;

        for(Map.Entry<GamePlayer, LineDataSet[]> m : playerDataSets.entrySet()) {
            // Players whose value set was hidden by updateChart for lack of data are skipped, so
            // their dashed sets stay hidden too.
            if (m.getValue()[0].isVisible()) {
                BaseDataSet dataSetAverage = m.getValue()[1]; // Option 1: normalized average of each interval
                BaseDataSet dataSetTotalAverage = m.getValue()[2]; // Option 2: total average
                dataSetAverage.setVisible(showAverage);
                dataSetTotalAverage.setVisible(!showAverage);
            }
        }

        // Only visibility changed, so the data is not re-notified and the chart is only redrawn.
        chart.invalidate();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Replaces the plotted data of the given player and redraws the chart.
     *
     * @param changedPlayer                 player whose data changed
     * @param intervalCounts                number of values in each group
     * @param intervalCountCountList        x-axis shift after each group
     * @param intervalAdjustedAverageList   interval values
     * @param intervalNormalizedAverageList normalized interval averages
     * @param averageAverage                total average, drawn as a horizontal line
     */
    public void updateChart(GamePlayer changedPlayer,
                            List<Integer> intervalCounts, List<Integer> intervalCountCountList,
                            List<Float> intervalAdjustedAverageList, List<Float> intervalNormalizedAverageList,
                            float averageAverage) {
        // changedPlayer must be one of the argument players; any other player has no entry in
        // playerDataSets.
        LineDataSet dataSet = playerDataSets.get(changedPlayer)[0]; // Plot intervals over time
        LineDataSet dataSetAverage = playerDataSets.get(changedPlayer)[1]; // Plot normalized averages over time
        LineDataSet dataSetTotalAverage = playerDataSets.get(changedPlayer)[2]; // Plot total average as horizontal line

        // All three sets are emptied first, so each call replaces the player's previous data
        // instead of appending to it.
        dataSet.clear();
        dataSetAverage.clear();
        dataSetTotalAverage.clear();

        // With no values, all three sets are hidden and the total-average line gets no points.
        if(intervalAdjustedAverageList.size() == 0) { // No data; chart hidden from view
            dataSet.setVisible(false);
            dataSetAverage.setVisible(false);
            dataSetTotalAverage.setVisible(false);
        } else {
            // This writes into the caller's lists, so they must be mutable; 4 values with no
            // groups gives intervalCounts [4] and intervalCountCountList [4].
            if(intervalCounts.size() == 0) {
                // Treat all values as a single group
                int firstIntervalCount = intervalAdjustedAverageList.size();
                intervalCounts.add(firstIntervalCount);
                intervalCountCountList.add(firstIntervalCount);
            }
            dataSet.setVisible(true);

            // Applies the current toggle state, so a refreshed player matches the others.
            dataSetAverage.setVisible(showAverage);
            dataSetTotalAverage.setVisible(!showAverage);

            int i=0;
            int shiftAmount = 0;
            /* Each group starts at its own x offset, while the values are read consecutively */
            for(int si = 0; si < intervalCounts.size(); si++, shiftAmount += intervalCountCountList.get(si-1)) {
                // Stops at the group's count or when the values run out. i is never reset, so
                // values are consumed across groups. The normalized list must be at least as long
                // as the value list.
                for(int x = shiftAmount; x < intervalCounts.get(si) + shiftAmount && i < intervalAdjustedAverageList.size(); i++, x++) {
                    Entry dataPoint = new Entry(x, intervalAdjustedAverageList.get(i));
                    dataSet.addEntry(dataPoint);

                    Entry normalizedDataPoint = new Entry(x, intervalNormalizedAverageList.get(i));
                    dataSetAverage.addEntry(normalizedDataPoint);
                }
            }

            // Fill the total average line with one line at height averageAverage
            Entry totalAverageDataPoint1 = new Entry(0, averageAverage);
            dataSetTotalAverage.addEntry(totalAverageDataPoint1);
            // shiftAmount now holds the sum of all groups' shifts, so the line runs from x 0 to
            // that sum minus one: 0 to 4 in the trace above.
            Entry totalAverageDataPoint2 = new Entry(shiftAmount - 1, averageAverage);
            dataSetTotalAverage.addEntry(totalAverageDataPoint2);

        }
        redrawChart();
    }

    /**
     * Notifies the line data and then the chart so both recompute from the changed sets. It then
     * replaces the automatic legend with one square per player, in players order and in the
     * palette color from onCreateView, so the unnamed dashed sets never get legend entries.
     */
    public final void redrawChart() {
        chart.getLineData().notifyDataChanged(); // let the data know it has changed
        chart.notifyDataSetChanged(); // let the chart know it has updated its data

        Legend legend = chart.getLegend();
        List<LegendEntry> legendEntries = new ArrayList<>();
        int playerIndex = 0;
        for(GamePlayer player : players) {
            int colorIndex = (GameModeActivity.playerColors.size() + playerIndex) % GameModeActivity.playerColors.size();
            int playerColor = GameModeActivity.playerColors.get(colorIndex);

            LegendEntry legendEntry = new LegendEntry();
            legendEntry.label = player.getName();
            legendEntry.form = Legend.LegendForm.SQUARE;
            legendEntry.formColor = playerColor;

            legendEntries.add(legendEntry);

            playerIndex++;
        }

        legend.setCustom(legendEntries);

        chart.invalidate(); // refresh
    }

}
