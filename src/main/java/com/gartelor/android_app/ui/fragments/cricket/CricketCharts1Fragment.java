/*
 * Shows three cricket statistics charts as child fragments on one screen: marks history, marks per
 * dart average and marks average. newInstance stores only the players' ids in the arguments.
 * onCreateView runs after onCreate has injected the GamePlayerFactory, turns those ids back into
 * GamePlayer objects and gives them to newly created charts. When the screen is recreated, the
 * charts are instead fetched from the child fragment manager under the keys that
 * onSaveInstanceState wrote. Callers push new data through the update methods, which forward it to
 * the matching chart once that chart exists.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksPerDartAverageChartFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CricketCharts1Fragment extends Fragment {

    /**
     * Log tag for the error raised when the player list is missing.
     */
    public static final String TAG = "CricketCharts1Frag";

    /**
     * Set by the app's injection component in onCreate; onCreateView needs it to resolve player
     * ids, so injection must happen first.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * The three chart references stay null until onCreateView assigns them, either freshly built
     * or restored; the update methods check for null.
     */
    public MarksAverageChartFragment marksAverageChart;
    public MarksPerDartAverageChartFragment perDartAverageChart;
    public MarksHistoryChartFragment marksHistoryChart;

    /**
     * The Bundle carries only the id strings under "players", in list order; for players A and B
     * it holds [idA, idB]. An empty list still stores an empty, non-null list.
     */
    public static CricketCharts1Fragment newInstance(List<GamePlayer> players) {
        CricketCharts1Fragment fragment = new CricketCharts1Fragment();
        ArrayList<String> playerIds = new ArrayList<>();
        for (GamePlayer player : players) {
            playerIds.add(player.getId());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        fragment.setArguments(args);
        return fragment;
    }

    public MarksAverageChartFragment getMarksAverageChartFragment() {
        return marksAverageChart;
    }

    public MarksHistoryChartFragment getMarksHistoryChartFragment() {
        return marksHistoryChart;
    }

    public MarksPerDartAverageChartFragment getMarksPerDartAverageChartFragment() {
        return perDartAverageChart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the hosting application to be an App; the component fills
        // gamePlayerFactory before any view is built.
        App app = (App) getActivity().getApplication();
        app.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game501charts1, container, false);
        ButterKnife.bind(this, view);

        // Arguments are set only by newInstance, so the fragment must be created through it.
        Bundle args = getArguments();
        ArrayList<String> playerIds = args.getStringArrayList("players");
        // A missing "players" key gives null, which is logged and thrown as a fatal setup error;
        // an empty list passes through and yields charts with no players.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        // Resolves each id in turn, so the players line up with the order given to newInstance.
        List<GamePlayer> players = new ArrayList<>();
        for (String playerId : playerIds) {
            players.add(gamePlayerFactory.findPlayerById(playerId));
        }

        // On recreation the earlier chart instances are looked up by the keys written in
        // onSaveInstanceState, and the players list built above goes unused; it is consumed only
        // when charts are created fresh.
        if (savedInstanceState != null) {
            marksAverageChart = (MarksAverageChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "average");
            perDartAverageChart = (MarksPerDartAverageChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "per_dart");
            marksHistoryChart = (MarksHistoryChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "marks_history");
        } else {
            marksAverageChart = MarksAverageChartFragment.newInstance(players);
            perDartAverageChart = MarksPerDartAverageChartFragment.newInstance(players);
            marksHistoryChart = MarksHistoryChartFragment.newInstance(players);
        }

        // Add charts
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.container1, marksHistoryChart)
                .replace(R.id.container2, perDartAverageChart)
                .replace(R.id.container3, marksAverageChart)
                .commit();

        // The transaction only commits asynchronously, so the charts attach after this view is
        // returned: marks history in container1, per-dart average in container2 and marks average
        // in container3.
        return view;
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

    /**
     * Records the three child charts so that onCreateView can reclaim the same instances; these
     * keys must stay identical to the ones read there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getChildFragmentManager().putFragment(outState, "average", marksAverageChart);
        getChildFragmentManager().putFragment(outState, "per_dart", perDartAverageChart);
        getChildFragmentManager().putFragment(outState, "marks_history", marksHistoryChart);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Forwards a player's per-dart data to its chart; a call made before onCreateView has assigned
     * the chart is dropped without error.
     */
    public void updatePerDartAverageChart(GamePlayer player, int[][] data) {
        if (perDartAverageChart != null) {
            perDartAverageChart.updateChart(player, data);
        }
    }

    /**
     * Same null guard as the other update methods; the data, x values and running averages are
     * passed through unchanged.
     */
    public void updateAverageChart(GamePlayer player, List<Integer> data, List<Integer> xValues, List<Float> yAverageValues) {
        if (marksAverageChart != null) {
            marksAverageChart.updateChart(player, data, xValues, yAverageValues);
        }
    }

    /**
     * Passes the history series, its averages and the overall average straight to the chart if it
     * already exists.
     */
    public void updateMarksHistoryChart(GamePlayer player, List<Integer> yValues, List<Integer> xValues, List<Float> yAverageValues, List<Float> mobAverageValues, float average) {
        if (marksHistoryChart != null) {
            marksHistoryChart.updateChart(player, yValues, xValues, yAverageValues, mobAverageValues, average);
        }
    }
}
