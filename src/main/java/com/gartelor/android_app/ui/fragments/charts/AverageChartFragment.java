/*
 * Draws one line per player showing how an average develops over legs. The chart title and the
 * info dialog's title and message come from resource ids passed in by a subclass. onCreate injects
 * the player factory, and onCreateView picks the device or cast layout, creates one line data set
 * per id in the "players" argument and keeps each set in playerDataSets keyed by player.
 * updateChart later refills one player's set from a list of averages split into weekends, and
 * redrawChart pushes each change through the chart, so updateChart relies on onCreateView having
 * run first.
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
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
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

import ui.format.FormatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public abstract class AverageChartFragment extends CastableFragment {

    public static final String TAG = "AverageChartFrag";
    @BindView(R.id.averageChart) public LineChart averageChart;
    @BindView(R.id.titleAverageChart) public TextView titleAverageChart;

    /**
     * Fixed at construction; titleResId is read in onCreateView and the dialog ids when the title
     * is clicked.
     */
    public int titleResId;
    public int dialogTitleResId;
    public int dialogMessageResId;

    @Inject public GamePlayerFactory gamePlayerFactory;
    /**
     * Filled in onCreateView with one entry per player id; updateChart looks a player's data set
     * up here.
     */
    public HashMap<GamePlayer, LineDataSet> playerDataSets = new HashMap<>();

    public AverageChartFragment(int titleResId, int dialogTitleResId, int dialogMessageResId) {
        this.titleResId = titleResId;
        this.dialogTitleResId = dialogTitleResId;
        this.dialogMessageResId = dialogMessageResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getApplication() returns null, which is the device case in onCreateView, the App is
        // taken from the hosting activity; either way gamePlayerFactory is injected before
        // onCreateView needs it.
        App app = (App)(getApplication() == null ? ((App)getActivity().getApplication()) : getApplication());
        app.getComponent().inject(this);

    }

    /**
     * Inflates the regular layout when shown on the device and the cast layout otherwise.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //shown on the device
        View v;
        if (getApplication() == null) {
            v = inflater.inflate(R.layout.fragment_averagechart, container, false);
        }
        //shown on the cast screen
        else {
            v = inflater.inflate(R.layout.fragment_castaveragechart, container, false);
        }

        ButterKnife.bind(this, v);

        // On the device a space and the questionmark string are appended to the title, which is
        // the tap target for the explanation dialog; the text is parsed as HTML, so markup in the
        // resource is rendered.
        String labelString = getContext().getString(titleResId);
        if (getApplication() == null) {
            labelString = FormatHelper.newBuilderTwo(labelString, " ")
                    .append(getContext().getString(R.string.questionmark)).toString();
        }
        titleAverageChart.setText(Html.fromHtml(labelString));

        // A missing "players" argument is logged and makes view creation fail with a
        // RuntimeException.
        ArrayList<String> playerIds = getArguments().getStringArrayList("players");
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        int position = 0;
        for (String playerId : playerIds) {
            GamePlayer gamePlayer = gamePlayerFactory.findPlayerById(playerId);
            List<Entry> data = new ArrayList<>();
            // Each set starts with a single point at (0, 0) so the chart has data to lay out
            // before updateChart replaces it.
            data.add(new Entry(0, 0));

            LineDataSet dataSet = new LineDataSet(data, gamePlayer.getName());
            // Adding the size before the modulo still gives position % size for non-negative
            // positions; with 4 colors, position 4 reuses color 0 and position 5 gets color 1.
            int colorIndex = (position + GameModeActivity.playerColors.size()) % GameModeActivity.playerColors.size();
            dataSet.setDrawCircles(false);
            dataSet.setColor(GameModeActivity.playerColors.get(colorIndex));
            dataSet.setValueTextColor(Color.GREEN);
            if (getApplication() != null) {
                // On the cast screen, value labels are sized as 5sp converted to pixels for that
                // display's metrics.
                dataSet.setValueTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getContext().getResources().getDisplayMetrics()));
            }

            playerDataSets.put(gamePlayer, dataSet);

            dataSets.add(dataSet);

            position++;
        }
        LineData lineData = new LineData(dataSets);

        averageChart.getDescription().setEnabled(false);
        averageChart.getXAxis().setTextColor(Color.WHITE);
        averageChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the x axis to whole-leg steps, and the formatter shows x + 1, so the
        // first leg at x 0 is labelled "1".
        averageChart.getXAxis().setGranularity(1);
        averageChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Integer.toString((int)(value) + 1);
            }
        });
        averageChart.getAxisLeft().setTextColor(Color.WHITE);
        averageChart.getAxisRight().setTextColor(Color.WHITE);
        averageChart.setGridBackgroundColor(Color.WHITE);
        averageChart.setData(lineData);
        Legend legend = averageChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        legend.setTextColor(Color.WHITE);

        // Refreshing here lays out the seeded sets before any averages arrive.
        redrawChart();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.titleAverageChart)
    public void setTitleAverageChart() {
        // The OK listener is empty because AlertDialog dismisses itself when its positive button
        // is pressed.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(dialogTitleResId)
                .setMessage(dialogMessageResId).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.show();
    }

    public void updateChart(GamePlayer gamePlayer, List<Integer> breakWeekend, List<Integer> legsPerWeekend, List<Float> currentAverage) {
        // The player must be one of those mapped in onCreateView, otherwise no data set is found.
        LineDataSet dataset = playerDataSets.get(gamePlayer);
        dataset.clear();

        if (currentAverage.size() != 0) {

            // If breakWeekend and legsPerWeekend is not yet set...
            if (breakWeekend.size() == 0) {
                breakWeekend.add(currentAverage.size());
                legsPerWeekend.add(currentAverage.size());
            }

            dataset.setVisible(true);
            int avgEntry = 0;
            int xValue = 0;
            // Each weekend plots up to breakWeekend[w] averages from the current x, then x jumps
            // by legsPerWeekend[w], leaving a gap when fewer legs are plotted than played; 5
            // averages with breakWeekend [2, 3] and legsPerWeekend [4, 3] give points at x 0, 1
            // and then 4, 5, 6. legsPerWeekend must be at least as long as breakWeekend.
            for (int wknd=0; wknd<breakWeekend.size(); wknd++) {
                // The avgEntry check stops plotting once the averages run out, even partway
                // through a weekend.
                for (int i=xValue; i<xValue+breakWeekend.get(wknd) && avgEntry < currentAverage.size(); i++, avgEntry++) {
                    dataset.addEntry(new Entry(i, currentAverage.get(avgEntry)));
                }
                xValue += legsPerWeekend.get(wknd);
            }
        } else {
            // clear() has already removed every entry, including the seed point, so with no
            // averages the line is hidden instead of drawn empty.
            dataset.setVisible(false);
        }

        redrawChart();

    }

    public void redrawChart() {
        // The data recomputes its bounds first, then the chart recalculates its axes from them,
        // and invalidate schedules the redraw; skipping the first two would leave the axes sized
        // for the old data.
        averageChart.getLineData().notifyDataChanged();
        averageChart.notifyDataSetChanged();
        // call this method to refresh the graph
        averageChart.invalidate();
    }
}
