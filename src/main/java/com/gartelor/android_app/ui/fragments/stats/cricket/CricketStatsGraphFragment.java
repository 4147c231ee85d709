/*
 * Shows three cricket charts for one player: a marks history chart, a per-dart marks average chart
 * and a marks average chart. newInstance stores the player id. onCreate injects the
 * GamePlayerFactory, resolves the player and creates the three chart fragments once for the
 * lifetime of this fragment. Each onCreateView places those same instances into the layout's three
 * containers. The update methods forward new data to a chart only when that chart exists, so calls
 * made before onCreate, or after a missing id, do nothing.
 */
package com.gartelor.android_app.ui.fragments.stats.cricket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.cricket.MarksPerDartAverageChartFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment which shows some graphs with statistics for a specific player in a cricket game.
 */
public class CricketStatsGraphFragment extends Fragment {
    
    @NonNull
    public static final String TAG = "CrtStatsGraphFragment";
    
    /**
     * Only the player id goes into the arguments. onCreate turns it back into a GamePlayer through
     * the injected factory.
     */
    @NonNull
    public static CricketStatsGraphFragment newInstance(@NonNull GamePlayer gamePlayer) {
        CricketStatsGraphFragment fragment = new CricketStatsGraphFragment();
        
        Bundle args = new Bundle();
        args.putString("playerId", gamePlayer.getId());
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Inject
    public GamePlayerFactory gamePlayerFactory;
    
    
    /**
     * Set in onCreate from the stored id, and stays null if no id was passed. Every update method
     * pairs it with the new data.
     */
    public GamePlayer player;
    
    
    /**
     * Unlike the board fragment, these charts are created in onCreate, so they survive view
     * recreation and are reused by each onCreateView. They stay null if onCreate returned early.
     */
    public MarksHistoryChartFragment marksHistoryChartFragment;
    public MarksPerDartAverageChartFragment perDartAverageChartFragment;
    public MarksAverageChartFragment marksAverageChartFragment;
    
    
    /**
     * May return null before onCreate, or when the player id was missing.
     */
    @Nullable
    public MarksAverageChartFragment getMarksAverageChartFragment() {
        return marksAverageChartFragment;
    }
    
    @Nullable
    public MarksHistoryChartFragment getMarksHistoryChartFragment() {
        return marksHistoryChartFragment;
    }
    
    public MarksPerDartAverageChartFragment getMarksPerDartAverageChartFragment() {
        return perDartAverageChartFragment;
    }
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The component injects gamePlayerFactory right after this line, which must happen before
        // findPlayerById is used.
        super.onCreate(savedInstanceState);
        
        ((App) getActivity().getApplication()).getComponent().inject(this);
        
        String playerId = getArguments().getString("playerId");
        // Returning here skips creating every chart, so all three chart fields stay null. Each
        // update method checks for that null, which turns later updates into no-ops.
        if (playerId == null) {
            Log.e(TAG, "Player id was not passed!");
            
            return;
        }
        
        player = gamePlayerFactory.findPlayerById(playerId);
        // Each chart receives its own one-element list that holds the same player.
        marksHistoryChartFragment = MarksHistoryChartFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
        
        perDartAverageChartFragment = MarksPerDartAverageChartFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
        
        marksAverageChartFragment = MarksAverageChartFragment.newInstance(
                Collections.singletonList(
                        player
                )
        );
        
    }
    
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_stats_graph, container, false);
        ButterKnife.bind(this, view);
        
        // replace swaps in the instances created in onCreate. When the view is rebuilt, the same
        // chart fragments are attached again rather than new ones. commit runs asynchronously.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container1, marksHistoryChartFragment)
                .replace(R.id.container2, perDartAverageChartFragment)
                .replace(R.id.container3, marksAverageChartFragment)
                .commit();
        
        return view;
    }
    
    
    /**
     * Forwards the round numbers, hit counts and averages unchanged for this player. It does
     * nothing if the chart has not been created.
     */
    public void updateAverageChart(
            @NonNull List<Integer> roundNumbers,
            @NonNull List<Integer> numberOfHits,
            @NonNull List<Float> averageHits
    ) {
        if (marksAverageChartFragment != null) {
            marksAverageChartFragment.updateChart(
                    player,
                    roundNumbers,
                    numberOfHits,
                    averageHits
            );
        }
        
    }
    
    
    /**
     * maxPointsToAchieve and all four lists are passed on unchanged. The null check makes this a
     * no-op until onCreate has built the chart.
     */
    public void updateMarksHistoryChart(
            @NonNull List<Integer> roundNumbers,
            @NonNull List<Integer> marks,
            @NonNull List<Float> averages,
            @NonNull List<Float> totals,
            float maxPointsToAchieve
    ) {
        if (marksHistoryChartFragment != null) {
            marksHistoryChartFragment.updateChart(
                    player,
                    roundNumbers,
                    marks,
                    averages,
                    totals,
                    maxPointsToAchieve
            );
        }
    }
    
    /**
     * Sends the per-dart, per-round marks array to the per-dart average chart, and only if that
     * chart exists.
     */
    public void updatePerDartAverageChart(
            @NonNull int[][] numberOfMarksPerDartPerRound
    ) {
        if (perDartAverageChartFragment != null) {
            perDartAverageChartFragment.updateChart(player, numberOfMarksPerDartPerRound);
        }
        
    }
}
