/*
 * Shows one stacked bar chart per player, where each bar splits a dartboard value into six colored
 * segments. newInstance stores only player ids in the arguments. onCreate injects
 * gamePlayerFactory, and onCreateView uses it to resolve each id, inflate a heading-plus-chart
 * layout, style the chart and record it in chartsByPlayer and viewsByPlayer. A chart shows one
 * placeholder bar until updateChart replaces it with real stacks, so updateChart has to run after
 * onCreateView.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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

public class PointsHistogramFragment extends BaseFragment {
    public static final String TAG = "PointsHistogramFrag";

    /**
     * Filled in onCreateView and read by updateChart. Lookups rely on GamePlayer equality, so
     * updateChart must receive a player equal to one resolved from the argument ids.
     */
    public HashMap<GamePlayer, BarChart> chartsByPlayer = new HashMap<>();
    /**
     * Holds each player's whole inflated layout, heading included, not just the chart.
     * getViewForPlayer reads it.
     */
    public HashMap<GamePlayer, View> viewsByPlayer = new HashMap<>();

    // <editor-fold desc="Injection">
    @Inject
    public GamePlayerFactory gamePlayerFactory;
    // </editor-fold>

    public static PointsHistogramFragment newInstance(List<GamePlayer> players) {
        PointsHistogramFragment fragment = new PointsHistogramFragment();

        // Only ids go into the arguments, under the "players" key that onCreateView reads back, so
        // the fragment resolves players again through gamePlayerFactory.
        ArrayList<String> playerIds = new ArrayList<String>();
        for(GamePlayer player : players) {
            playerIds.add(player.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.root_view)
    public LinearLayout root;

    public PointsHistogramFragment() {
        // Required empty public constructor
    }

    public View getViewForPlayer(GamePlayer player) {
        View result =  viewsByPlayer.get(player);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When getApplication returns null, the hosting activity's application is used instead.
        // Injection has to happen here because onCreateView calls gamePlayerFactory.
        Application application = getApplication();
        if (application == null) {
            application = getActivity().getApplication();
        }
        ((App)application).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pointshistogram, container, false);

        ButterKnife.bind(this, layout);

        // Receive parameters
        ArrayList<String> playerIds = getArguments().getStringArrayList("players");

        // Without the "players" argument, as when the fragment is not made through newInstance,
        // view creation fails after logging.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        for (String playerId : playerIds) {
            GamePlayer player = gamePlayerFactory.findPlayerById(playerId);

            View chartLayout;
            // The same null check on getApplication picks between the two chart layouts here and
            // decides the heading suffix further down.
            if(getApplication() == null) {
                chartLayout = inflater.inflate(R.layout.fragment_barchart, container, false);
            }
            else {
                chartLayout = inflater.inflate(R.layout.fragment_castbarchart, container, false);
            }

            TextView textTitle = (TextView)chartLayout.findViewById(R.id.heading);
            BarChart chart = (BarChart)chartLayout.findViewById(R.id.chart);

            // With one x unit between bars, a width of 0.9 leaves a 0.1 gap between neighbours.
            final float barWidth = 0.9f;

            // The single six-value entry gives the data set a stack of six before real data
            // exists, so the six labels and six colors below line up with segments. updateChart
            // clears it.
            List<BarEntry> initialEntry = new ArrayList<>();
            initialEntry.add(new BarEntry(0, new float[]{1, 1, 1, 1, 1, 1}));
            BarDataSet dataSet = new BarDataSet(initialEntry, "");
            dataSet.setStackLabels(new String[] { getContext().getString(R.string.graphs_histogramTag),
                    getContext().getString(R.string.graphs_histogramTag2),
                    getContext().getString(R.string.graphs_histogramTag3),
                    getContext().getString(R.string.graphs_histogramTag4),
                    getContext().getString(R.string.graphs_histogramTag5),
                    getContext().getString(R.string.graphs_histogramTag6) });
            dataSet.setColors(Color.BLUE, Color.CYAN, Color.GREEN, Color.RED, Color.YELLOW, Color.MAGENTA);
            dataSet.setValueTextColor(Color.GREEN);
            dataSet.setDrawValues(false);
            BarData data = new BarData(dataSet);
            data.setBarWidth(barWidth);

            chart.getDescription().setEnabled(false);
            chart.setFitBars(true);
            chart.getXAxis().setTextColor(Color.WHITE);
            chart.getAxisLeft().setTextColor(Color.WHITE);
            chart.getAxisRight().setTextColor(Color.WHITE);
            chart.setGridBackgroundColor(Color.WHITE);

            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps labels on whole indices, and the label count asks for one label
            // per dartboardOrder slot, 22 in all.
            chart.getXAxis().setGranularity(1.0f);
            chart.getXAxis().setLabelCount(dartboardOrder.length);
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Truncates the axis value to an index. For example, 0 shows "2", 20 shows
                    // "25", and anything outside 0 to 21 shows nothing.
                    int intValue =  (int)value;
                    if(intValue < 0 || intValue >= dartboardOrder.length) {
                        return "";
                    }
                    int wedge = dartboardOrder[intValue];

                    return Integer.toString(wedge);
                }
            });
            chart.setData(data);

            Legend legend = chart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setXEntrySpace(7.0f);
            legend.setYEntrySpace(5.0f);
            legend.setTextColor(Color.WHITE);

            // A second equal player would overwrite both map entries, while its layout would still
            // be added to root.
            chartsByPlayer.put(player, chart);
            viewsByPlayer.put(player, chartLayout);

            String heading = getContext().getString(R.string.graphs_histogramFirst) + " " + player.getName();
            // The heading gets the questionmark string appended only when getApplication is null,
            // matching the layout chosen above.
            if(getApplication() == null) {
                heading = FormatHelper.newBuilderTwo(heading, " ").append(getContext().getString(R.string.questionmark)).toString();
            }
            // The heading passes through Html.fromHtml, so markup in the string resource or the
            // player name is interpreted.
            textTitle.setText(Html.fromHtml(heading));

            // Tapping the heading opens a help dialog whose message joins three string resources.
            textTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog alertDialog = new AlertDialog.Builder(PointsHistogramFragment.this.getActivity())
                            .setTitle(R.string.helptext_histogram)
                            .setMessage(PointsHistogramFragment.this.getContext().getString(R.string.helptext_histogramContent) +
                                    PointsHistogramFragment.this.getContext().getString(R.string.helptext_histogramContent2) +
                                    PointsHistogramFragment.this.getContext().getString(R.string.helptext_histogramContent3))
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            });

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            root.addView(chartLayout, lp);

            chart.invalidate();
        }

        return layout;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps an x index to the displayed value and, in updateChart, to the statistics row. Its 22
     * entries bound how many rows updateChart can read.
     */
    public static int[] dartboardOrder = new int[]{2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5, 20, 1, 18, 4, 13, 6, 10, 15, 25, 0};
    /**
     * Rebuilds one player's chart with one stack per index i, read from the row for
     * dartboardOrder[i]. In practice statistics needs exactly 22 rows: with fewer, row 19 is
     * already read at i = 3. Each row needs at least six counts. A player not shown in this
     * fragment leaves chart null.
     */
    public void updateChart(GamePlayer player, int[][] statistics )
    {
        BarChart chart = chartsByPlayer.get(player);
        BarData data = chart.getBarData();
        IBarDataSet set = data.getDataSetByIndex(0);

        // Clearing first drops the placeholder entry and any earlier data, so repeated calls do
        // not pile up bars.
        set.clear();

        String.format("Player: %s", player);
        for(int i = 0; i < statistics.length; ++i) {
            // For example, i = 0 reads row 2, i = 20 reads row 21 through the bull check, and i =
            // 21 reads row 0.
            int wedge = dartboardOrder[i];

            // The bull (25) is stored at index 21
            int[] stat = statistics[wedge > 20 ? 21 : wedge];
            // Only the first six counts are used, one per stack segment in label order.
            float[] stackedStat = new float[] { stat[0], stat[1], stat[2], stat[3], stat[4], stat[5] };
            String.format("Points: %d, Data: %s", wedge, Arrays.toString(stat));
            BarEntry entry = new BarEntry(i, stackedStat);
            set.addEntry(entry);
        }

        // The data recomputes its ranges first, then the chart refits its axes to them and
        // redraws.
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
