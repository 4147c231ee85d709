/*
 * Shows one player's dart statistics as three child charts, a radar chart and two histograms, each
 * placed in its own container of the inflated layout. The player arrives as an id in the arguments
 * and is resolved through the injected factory in onCreate. The charts are built in onCreateView,
 * and updateHistograms then pushes one hit histogram into all three, so that call has to come
 * after the view is created.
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
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;

import java.util.Collections;

import javax.inject.Inject;

public class RtcStatsBoardFragment extends Fragment {
    public static final String TAG = "CrtStatsBoardFragment";

    /**
     * Filled by the application component's inject call in onCreate and still null before that;
     * findPlayerById depends on it.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Resolved from the "playerId" argument in onCreate; stays null when no id was passed.
     */
    public GamePlayer player;
    /**
     * The three chart fields are created again on every onCreateView and exposed through the
     * getters so callers can reach the charts directly; they are null until the first view exists.
     */
    public DartRadarChartFragment dartRadarChartFragment;
    public PointsHistogramFragment pointsHistogramFragment;
    public InnerOuterHistogramFragment innerOuterHistogramFragment;

    /**
     * Kept empty so the framework can recreate the fragment; all its input comes through the
     * arguments that newInstance sets.
     */
    public RtcStatsBoardFragment() {

    }

    /**
     * Stores only the player's id under "playerId", not the player object, and onCreate looks the
     * player up again from that id.
     */
    public static RtcStatsBoardFragment newInstance(GamePlayer player) {
        RtcStatsBoardFragment fragment = new RtcStatsBoardFragment();
        Bundle args = new Bundle();
        args.putString("playerId", player.getId());
        fragment.setArguments(args);

        return fragment;
    }

    public DartRadarChartFragment getDartRadarChartFragment() {
        return dartRadarChartFragment;
    }

    public InnerOuterHistogramFragment getInnerOuterHistogramFragment() {
        return innerOuterHistogramFragment;
    }

    public PointsHistogramFragment getPointsHistogramFragment() {
        return pointsHistogramFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs right after super.onCreate so that gamePlayerFactory is set before the
        // lookup below uses it.
        super.onCreate(bundle);
        ((App) getActivity().getApplication()).getComponent().inject(this);

        // getArguments relies on newInstance having set a Bundle; a missing key yields null, is
        // logged, and leaves player null.
        String playerId = getArguments().getString("playerId");
        if (playerId == null) {
            Log.e(TAG, "Player id was not passed!");
            return;
        }

        this.player = gamePlayerFactory.findPlayerById(playerId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stats_board, container, false);
        // Binds this fragment's annotated views to the freshly inflated layout.
        ButterKnife.bind(this, view);

        // Each chart gets a one-element list, so it draws this player only.
        dartRadarChartFragment = DartRadarChartFragment.newInstance(Collections.singletonList(player));
        pointsHistogramFragment = PointsHistogramFragment.newInstance(Collections.singletonList(player));
        innerOuterHistogramFragment = InnerOuterHistogramFragment.newInstance(Collections.singletonList(player));

        // The child fragment manager ties the charts to this fragment's lifecycle, and replace
        // swaps out any charts left in the containers from an earlier view.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft
                .replace(R.id.container1, dartRadarChartFragment)
                .replace(R.id.container2, pointsHistogramFragment)
                .replace(R.id.container3, innerOuterHistogramFragment)
                .commit();

        return view;
    }

    /**
     * The same histogram array and player go to all three charts, in the order radar, points,
     * inner/outer.
     */
    public void updateHistograms(int[][] hitsHistogram) {
        dartRadarChartFragment.updateChart(player, hitsHistogram);
        pointsHistogramFragment.updateChart(player, hitsHistogram);
        innerOuterHistogramFragment.updateChart(player, hitsHistogram);
    }
}
