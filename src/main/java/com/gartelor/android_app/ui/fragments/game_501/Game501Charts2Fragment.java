/*
 * Hosts three 501 charts in three containers of one layout and forwards chart updates to them: a
 * points histogram, an inner/outer histogram and a dart radar chart. onCreate injects
 * gamePlayerFactory through the hosting activity's App component. onCreateView uses that factory
 * to resolve the player ids from the arguments, then creates or restores the charts and places
 * them with one child fragment transaction. The chart fields stay null until onCreateView, so
 * update calls made before it are ignored.
 */
package com.gartelor.android_app.ui.fragments.game_501;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Game501Charts2Fragment extends Fragment {

    public static final String TAG = "G501Charts2Frag";

    /**
     * Set by inject in onCreate. onCreateView resolves the player ids with it.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    public PointsHistogramFragment pointsHistogramFragment;

    public InnerOuterHistogramFragment innerOuterHistogramFragment;

    public DartRadarChartFragment dartRadarChartFragment;

    /**
     * Stores only player ids, which onCreateView resolves back into players.
     */
    public static Game501Charts2Fragment newInstance(List<GamePlayer> players) {
        Game501Charts2Fragment fragment = new Game501Charts2Fragment();

        ArrayList<String> playerIds = new ArrayList<>();
        for (GamePlayer player : players) {
            playerIds.add(player.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls getActivity() directly, so the fragment must be attached. The cast to App is
        // needed to reach getComponent.
        App application = (App) getActivity().getApplication();
        application.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game501charts2, container, false);
        ButterKnife.bind(this, view);

        // Missing arguments or a missing id list stops view creation.
        ArrayList<String> playerIds = getArguments().getStringArrayList("players");

        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        List<GamePlayer> players = new ArrayList<>();
        for (String playerId : playerIds) {
            players.add(gamePlayerFactory.findPlayerById(playerId));
        }

        // Restores the charts under the keys written in onSaveInstanceState, or else builds new
        // ones for the resolved players.
        if (savedInstanceState != null) {
            pointsHistogramFragment = (PointsHistogramFragment) getChildFragmentManager().getFragment(savedInstanceState, "pointshistogram");
            innerOuterHistogramFragment = (InnerOuterHistogramFragment) getChildFragmentManager().getFragment(savedInstanceState, "innerouterhistogram");
            dartRadarChartFragment = (DartRadarChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "dartradarchart");
        } else {
            pointsHistogramFragment = PointsHistogramFragment.newInstance(players);
            innerOuterHistogramFragment = InnerOuterHistogramFragment.newInstance(players);
            dartRadarChartFragment = DartRadarChartFragment.newInstance(players);
        }

        // Places each chart in its own container. This runs on every view creation, including
        // after a restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container1, pointsHistogramFragment)
                .replace(R.id.container2, innerOuterHistogramFragment)
                .replace(R.id.container3, dartRadarChartFragment)
                .commit();

        return view;
    }

    /**
     * This and the following lifecycle overrides only call super and add no behaviour.
     */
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreateView.
        getChildFragmentManager().putFragment(outState, "pointshistogram", pointsHistogramFragment);
        getChildFragmentManager().putFragment(outState, "innerouterhistogram", innerOuterHistogramFragment);
        getChildFragmentManager().putFragment(outState, "dartradarchart", dartRadarChartFragment);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void updateDartRadarChart(GamePlayer player, int[][] field) {
        // The chart is null until onCreateView, so earlier updates are dropped. The two update
        // methods below use the same guard.
        if (dartRadarChartFragment != null) {
            dartRadarChartFragment.updateChart(player, field);
        }
    }

    public void updateInnerOuterHistogramChart(GamePlayer player, int[][] field) {
        if (innerOuterHistogramFragment != null) {
            innerOuterHistogramFragment.updateChart(player, field);
        }
    }

    public void updatePointsHistogramChart(GamePlayer player, int[][] chartData) {
        if (pointsHistogramFragment != null) {
            pointsHistogramFragment.updateChart(player, chartData);
        }
    }

}
