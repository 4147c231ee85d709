/*
 * Hosts four 501 charts in four containers of one layout and forwards chart updates to them:
 * burndown, throw-sum history, per-dart average and points average. onCreate injects
 * gamePlayerFactory, which onCreateView uses to turn the player ids from the arguments back into
 * GamePlayer objects before the charts are created or restored. If no application was set on this
 * fragment, the charts are attached through the child fragment manager. If one was set, each chart
 * gets the application and context, its lifecycle methods are called directly, and its view is
 * added to its container by hand. Until onCreateView assigns the charts, the update methods do
 * nothing.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.fragments.CastableFragment;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.BurndownChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.PointsAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.PointsPerDartAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.ThrowSumPointsHistoryChartFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Game501Charts1Fragment extends CastableFragment {

    public static final String TAG = "G501Charts1Frag";

    /**
     * Filled by inject in onCreate. onCreateView needs it to resolve the player ids.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * The chart fields are null until onCreateView, which either creates them or restores them
     * from saved state.
     */
    public PointsAverageChartFragment averageChartFragment;

    public BurndownChartFragment burndownChartFragment;

    public PointsPerDartAverageChartFragment perDartAverageChartFragment;

    public ThrowSumPointsHistoryChartFragment throwSumPointsHistoryChartFragment;

    /**
     * Only ids go into the arguments. onCreateView resolves them back into players.
     */
    public static Game501Charts1Fragment newInstance(List<GamePlayer> players) {
        Game501Charts1Fragment fragment = new Game501Charts1Fragment();

        ArrayList<String> playerIds = new ArrayList<>();
        for (GamePlayer player : players) {
            playerIds.add(player.getId());
        }

        Bundle args = new Bundle();
        args.putStringArrayList("players", playerIds);
        fragment.setArguments(args);
        return fragment;
    }

    public PointsAverageChartFragment getAverageChartFragment() {
        return averageChartFragment;
    }

    public BurndownChartFragment getBurndownChartFragment() {
        return burndownChartFragment;
    }

    /**
     * Returns the per-dart chart typed as its base class.
     */
    public PerDartAverageChartFragment getPerDartAverageChartFragment() {
        return perDartAverageChartFragment;
    }

    public ThrowSumPointsHistoryChartFragment getThrowSumPointsHistoryChartFragment() {
        return throwSumPointsHistoryChartFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses an application set on this fragment if there is one, otherwise the hosting
        // activity's, which requires the fragment to be attached. The cast to App is needed to
        // reach getComponent.
        App application = (App) (getApplication() == null ? (App) getActivity().getApplication() : getApplication());
        application.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game501charts1, container, false);
        ButterKnife.bind(this, view);

        ArrayList<String> playerIds = getArguments().getStringArrayList("players");

        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        // Ids are resolved in order, so the players keep the order given to newInstance.
        List<GamePlayer> players = new ArrayList<>();
        for (String playerId : playerIds) {
            players.add(gamePlayerFactory.findPlayerById(playerId));
        }

        // After recreation, the charts are taken back from the child fragment manager under the
        // keys that onSaveInstanceState wrote. Otherwise new charts are built for the resolved
        // players.
        if (savedInstanceState != null) {
            averageChartFragment = (PointsAverageChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "average");
            perDartAverageChartFragment = (PointsPerDartAverageChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "per_dart");
            throwSumPointsHistoryChartFragment = (ThrowSumPointsHistoryChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "throw_sum_points");
            burndownChartFragment = (BurndownChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "burndown");
        } else {
            averageChartFragment = PointsAverageChartFragment.newInstance(players);
            perDartAverageChartFragment = PointsPerDartAverageChartFragment.newInstance(players);
            throwSumPointsHistoryChartFragment = ThrowSumPointsHistoryChartFragment.newInstance(players);
            burndownChartFragment = BurndownChartFragment.newInstance(players);
        }

        // One transaction places burndown in container1, throw-sum history in container2, per-dart
        // in container3 and average in container4. replace swaps out any fragment already in each
        // container.
        if (getApplication() == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container1, burndownChartFragment)
                    .replace(R.id.container2, throwSumPointsHistoryChartFragment)
                    .replace(R.id.container3, perDartAverageChartFragment)
                    .replace(R.id.container4, averageChartFragment)
                    .commit();
        } else {
            // Without a fragment manager the child fragments are driven by hand
            averageChartFragment.setApplication(getApplication());
            // Each chart gets its application and context before onCreate(null), and onCreate runs
            // before onCreateView, the same order a fragment manager uses.
            averageChartFragment.setContext(getContext());
            averageChartFragment.onCreate(null);

            perDartAverageChartFragment.setApplication(getApplication());
            perDartAverageChartFragment.setContext(getContext());
            perDartAverageChartFragment.onCreate(null);

            throwSumPointsHistoryChartFragment.setApplication(getApplication());
            throwSumPointsHistoryChartFragment.setContext(getContext());
            throwSumPointsHistoryChartFragment.onCreate(null);

            burndownChartFragment.setApplication(getApplication());
            burndownChartFragment.setContext(getContext());
            burndownChartFragment.onCreate(null);

            // The containers come from the inflated layout. Each chart's view is built against its
            // container and then added to it explicitly.
            FrameLayout container1 = view.findViewById(R.id.container1);
            FrameLayout container2 = view.findViewById(R.id.container2);
            FrameLayout container3 = view.findViewById(R.id.container3);
            FrameLayout container4 = view.findViewById(R.id.container4);

            View view1 = burndownChartFragment.onCreateView(inflater, container1, null);
            View view2 = throwSumPointsHistoryChartFragment.onCreateView(inflater, container2, null);
            View view3 = perDartAverageChartFragment.onCreateView(inflater, container3, null);
            View view4 = averageChartFragment.onCreateView(inflater, container4, null);

            container1.addView(view1);
            container2.addView(view2);
            container3.addView(view3);
            container4.addView(view4);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreateView, or restored charts come back as
        // null.
        super.onSaveInstanceState(outState);
        getChildFragmentManager().putFragment(outState, "average", averageChartFragment);
        getChildFragmentManager().putFragment(outState, "per_dart", perDartAverageChartFragment);
        getChildFragmentManager().putFragment(outState, "throw_sum_points", throwSumPointsHistoryChartFragment);
        getChildFragmentManager().putFragment(outState, "burndown", burndownChartFragment);
    }

    public void updateAverageChart(GamePlayer player, List<Integer> xValues, List<Integer> yValues, List<Float> averages) {
        // Updates that arrive before onCreateView has assigned the charts are dropped rather than
        // failing.
        if (averageChartFragment != null) {
            averageChartFragment.updateChart(player, xValues, yValues, averages);
        }
    }

    public void updateBurndownChart(GamePlayer player, List<Integer> xValues, List<Integer> yValues, List<Float> maxPoints, int sizeOfPixelBlock) {
        // Same guard as above. sizeOfPixelBlock is passed through unchanged.
        if (burndownChartFragment != null) {
            burndownChartFragment.updateChart(player, xValues, yValues, maxPoints, sizeOfPixelBlock);
        }
    }

    public void updatePerDartAverageChart(GamePlayer player, int[][] pointsPerDart) {
        if (perDartAverageChartFragment != null) {
            perDartAverageChartFragment.updateChart(player, pointsPerDart);
        }
    }

    public void updateThrowSumPointsChart(GamePlayer player, List<Integer> xValues, List<Integer> yValues, List<Float> points, List<Float> averages, float sizeOfPixelBlock) {
        if (throwSumPointsHistoryChartFragment != null) {
            throwSumPointsHistoryChartFragment.updateChart(player, xValues, yValues, points, averages, sizeOfPixelBlock);
        }
    }

}
