/*
 * Shows a board of three charts for one 501 player. onCreate injects the player factory and
 * resolves the player from the playerId argument. onCreateView places a radar chart, a points
 * histogram and an inner/outer histogram into three containers, each built for that one player.
 * updateHistograms sends the same per-dart points to all three. The chart fields are only set in
 * onCreateView, so their getters and updateHistograms need the view to have been created first.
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
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;

import java.util.Collections;

import javax.inject.Inject;

public class Game501StatsBoardFragment extends Fragment {
    public static final String TAG = "G501StatsBoardFragment";

    /**
     * Assigned in onCreateView each time the view is created, and null before that.
     */
    public DartRadarChartFragment radarChartFragment;
    public InnerOuterHistogramFragment innerOuterHistogramFragment;
    public PointsHistogramFragment pointsHistogramFragment;

    public GamePlayer player;

    /**
     * Only the player's id is put into the arguments. The object is looked up again through the
     * factory in onCreate, so the player must be findable there by that id.
     */
    public static Game501StatsBoardFragment newInstance(GamePlayer player) {
        Game501StatsBoardFragment fragment = new Game501StatsBoardFragment();

        Bundle arguments = new Bundle();
        arguments.putString("playerId", player.getId());

        fragment.setArguments(arguments);

        return fragment;
    }

    @Inject
    public GamePlayerFactory playerFactory;

    public DartRadarChartFragment getDartRadarChartFragment() {
        return radarChartFragment;
    }

    public InnerOuterHistogramFragment getInnerOuterHistogramFragment() {
        return innerOuterHistogramFragment;
    }

    public PointsHistogramFragment getPointsHistogramFragment() {
        return pointsHistogramFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection
        App app = (App) getActivity().getApplication();
        // Injection has to come first, because playerFactory is read a few lines below and is null
        // until injected.
        app.getComponent().inject(this);

        // Get current player object
        String playerId = getArguments().getString( "playerId");
        // Without an id, the error is logged and the lookup is skipped, so player keeps its
        // previous value, which is null on a new instance.
        if(playerId == null){
            Log.e(TAG, "Player id was not passed!");
            return;
        }
        this.player = playerFactory.findPlayerById(playerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stats_board, container, false);
        ButterKnife.bind(this, rootView);

        // Each chart receives a one-element list, so it covers this player only. New chart
        // fragments are built on every view creation, and replace swaps out any earlier ones in
        // the same containers.
        radarChartFragment = DartRadarChartFragment.newInstance(Collections.singletonList(player));
        pointsHistogramFragment = PointsHistogramFragment.newInstance(Collections.singletonList(player));
        innerOuterHistogramFragment = InnerOuterHistogramFragment.newInstance(Collections.singletonList(player));

        getChildFragmentManager().beginTransaction()
                .replace(R.id.container1, radarChartFragment)
                .replace(R.id.container2, pointsHistogramFragment)
                .replace(R.id.container3, innerOuterHistogramFragment)
                .commit();

        return rootView;
    }

    /**
     * dartsPoints is passed unchanged to all three charts along with the stored player.
     */
    public void updateHistograms(int[][] dartsPoints) {
        radarChartFragment.updateChart(player, dartsPoints);
        pointsHistogramFragment.updateChart(player, dartsPoints);
        innerOuterHistogramFragment.updateChart(player, dartsPoints);
    }
}
