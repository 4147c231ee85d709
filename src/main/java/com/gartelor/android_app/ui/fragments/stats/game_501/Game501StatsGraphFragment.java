/*
 * Shows three history charts for one 501 player: throw-sum points history, per-dart average and
 * overall average. onCreate injects the factory and looks up the player by the playerId argument.
 * onCreateView creates the three chart fragments for that single player and puts them into three
 * containers. Each update method forwards new data to one chart and adds the stored player. The
 * chart fields exist only after onCreateView, so the getters and update methods depend on that
 * call having happened.
 */
package com.gartelor.android_app.ui.fragments.stats.game_501;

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
import com.gartelor.android_app.ui.fragments.charts.game_501.PointsAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.PointsPerDartAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.ThrowSumPointsHistoryChartFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class Game501StatsGraphFragment extends Fragment {
    public static final String TAG = "G501StatsGraphFragment";

    /**
     * Assigned in onCreateView; before the view exists, the getters return null and the update
     * methods have no chart to call.
     */
    public ThrowSumPointsHistoryChartFragment throwSumPointsHistoryChartFragment;
    public PointsPerDartAverageChartFragment perDartAverageChartFragment;
    public PointsAverageChartFragment averageChartFragment;

    public GamePlayer player;

    /**
     * Stores only the player's id, and the player object is resolved again in onCreate.
     */
    public static Game501StatsGraphFragment newInstance(GamePlayer player) {
        Game501StatsGraphFragment fragment = new Game501StatsGraphFragment();

        Bundle arguments = new Bundle();
        arguments.putString("playerId", player.getId());

        fragment.setArguments(arguments);

        return fragment;
    }

    @Inject
    public GamePlayerFactory playerFactory;

    public PointsAverageChartFragment getAverageChartFragment() {
        return averageChartFragment;
    }

    public PointsPerDartAverageChartFragment getPerDartAverageChartFragment() {
        return perDartAverageChartFragment;
    }

    public ThrowSumPointsHistoryChartFragment getThrowSumPointsHistoryChartFragment() {
        return throwSumPointsHistoryChartFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getActivity().getApplication();
        // Dependencies are injected before anything else, because playerFactory is read just
        // below.
        app.getComponent().inject(this);

        // Get current player object
        String playerId = getArguments().getString( "playerId");
        // A missing id is logged and the lookup is skipped, so player stays null on a new
        // instance.
        if(playerId == null){
            Log.e(TAG, "Player id was not passed!");
            return;
        }
        this.player = playerFactory.findPlayerById(playerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats_graph, container, false);
        ButterKnife.bind(this, rootView);

        // The charts are created anew on each view creation, each for a one-element player list,
        // and replace drops earlier children from the same containers.
        throwSumPointsHistoryChartFragment = ThrowSumPointsHistoryChartFragment.newInstance(Collections.singletonList(player));
        perDartAverageChartFragment = PointsPerDartAverageChartFragment.newInstance(Collections.singletonList(player));
        averageChartFragment = PointsAverageChartFragment.newInstance(Collections.singletonList(player));

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container1, throwSumPointsHistoryChartFragment)
                .replace(R.id.container2, perDartAverageChartFragment)
                .replace(R.id.container3, averageChartFragment)
                .commit();

        return rootView;
    }

    /**
     * Update history of average/total points graph
     * @param indexes
     * @param points
     * @param averages
     */
    public void updateAverageHistoryGraph(List<Integer> indexes, List<Integer> points, List<Float> averages) {
        // Forwards indexes, points and averages unchanged to the average chart together with the
        // stored player. Any checks on their sizes are left to that chart.
        averageChartFragment.updateChart(player, indexes, points, averages);
    }

    public void updatePerDartGraph(int[][] dartsPoints) {
        // Only the per-dart average chart is refreshed here, since the other two charts have their
        // own update methods.
        perDartAverageChartFragment.updateChart(player, dartsPoints);
    }

    /**
     * Update history of throw sum points graph
     * @param lastPoints
     * @param darts
     * @param indexes
     * @param totals
     * @param sumDarts
     */
    public void updateThrowSumPointsGraph(List<Integer> lastPoints, List<Integer> darts, List<Float> indexes, List<Float> totals, float sumDarts) {
        // All five values pass straight through to the history chart, and sumDarts is a single
        // float rather than a list.
        throwSumPointsHistoryChartFragment.updateChart(player, lastPoints, darts, indexes, totals, sumDarts);
    }
}
