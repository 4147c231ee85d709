/*
 * Shows one player's hit history, per-dart average and hit average as three child charts. The
 * player's id comes from the arguments. Unlike the board fragment, onCreate both resolves the
 * player and creates the chart fragments, and onCreateView only places them into the three
 * containers of the layout. The three update methods pass new chart data to the matching chart and
 * do nothing while that chart is null, which happens when onCreate returned early for a missing
 * id.
 */
package com.gartelor.android_app.ui.fragments.stats.rtc;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsPerDartAverageChartFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RtcStatsGraphFragment extends Fragment {
    public static final String TAG = "CrtStatsGraphFragment";

    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Resolved from the "playerId" argument in onCreate; stays null when no id was passed.
     */
    public GamePlayer player;
    /**
     * The three chart fields are created once per fragment instance in onCreate, so every later
     * onCreateView re-adds these same instances instead of new ones.
     */
    public HitsHistoryChartFragment hitsHistoryChartFragment;
    public HitsPerDartAverageChartFragment hitsPerDartAverageChartFragment;
    public HitsAverageChartFragment hitsAverageChartFragment;

    public RtcStatsGraphFragment() {

    }

    /**
     * Only the id is stored, under "playerId", and onCreate resolves the player from it.
     */
    public static RtcStatsGraphFragment newInstance(GamePlayer player) {
        RtcStatsGraphFragment fragment = new RtcStatsGraphFragment();
        Bundle args = new Bundle();
        args.putString("playerId", player.getId());
        fragment.setArguments(args);

        return fragment;
    }

    public HitsAverageChartFragment getHitsAverageChartFragment() {
        return hitsAverageChartFragment;
    }

    public HitsHistoryChartFragment getHitsHistoryChartFragment() {
        return hitsHistoryChartFragment;
    }

    public HitsPerDartAverageChartFragment getHitsPerDartAverageChartFragment() {
        return hitsPerDartAverageChartFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection follows super.onCreate so that gamePlayerFactory is set before findPlayerById
        // uses it.
        super.onCreate(bundle);
        ((App) getActivity().getApplication()).getComponent().inject(this);

        // When the key is missing the method logs and returns before any chart is created, so all
        // three chart fields stay null.
        String playerId = getArguments().getString("playerId");
        if (playerId == null) {
            Log.e(TAG, "Player id was not passed!");
            return;
        }

        this.player = gamePlayerFactory.findPlayerById(playerId);
        // Each chart receives a one-element list, so it draws only this player.
        hitsHistoryChartFragment = HitsHistoryChartFragment.newInstance(Collections.singletonList(player));
        hitsPerDartAverageChartFragment = HitsPerDartAverageChartFragment.newInstance(Collections.singletonList(player));
        hitsAverageChartFragment = HitsAverageChartFragment.newInstance(Collections.singletonList(player));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stats_graph, container, false);
        ButterKnife.bind(this, view);

        // replace swaps out any chart already in a container, so recreating the view does not
        // stack duplicates.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft
                .replace(R.id.container1, hitsHistoryChartFragment)
                .replace(R.id.container2, hitsPerDartAverageChartFragment)
                .replace(R.id.container3, hitsAverageChartFragment)
                .commit();

        return view;
    }

    /**
     * The lists go to the chart unchanged together with the player; the null check skips the
     * update when the chart was never created.
     */
    public void updateAverageChart(
            List<Integer> indices,
            List<Integer> data,
            List<Float> data2) {
        if (hitsAverageChartFragment != null)
            hitsAverageChartFragment.updateChart(player, indices, data, data2);
    }

    /**
     * Forwards the three data series and maxChartDate as given; the call is skipped while the
     * history chart is null.
     */
    public void updateHitsHistoryChart(
            List<Integer> indices,
            List<Integer> data,
            List<Float> data2,
            List<Float> data3,
            float maxChartDate
    ) {
        if (hitsHistoryChartFragment != null)
            hitsHistoryChartFragment.updateChart(player, indices, data, data2, data3, maxChartDate);
    }

    /**
     * Passes the raw hit histogram to the per-dart chart, which does its own evaluation; the call
     * is skipped while that chart is null.
     */
    public void updatePerDartAverageChart(int[][] hitsHistogram) {
        if (hitsPerDartAverageChartFragment != null)
            hitsPerDartAverageChartFragment.updateChart(player, hitsHistogram);
    }
}
