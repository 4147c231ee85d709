/*
 * Shows a burndown chart and a throw-sum points history chart for a list of players in a 501 game,
 * either as an ordinary fragment or inside a presentation context. The players travel as IDs in
 * the arguments and are looked up again through the injected GamePlayerFactory when the view is
 * built. For that reason, onCreate must inject before onCreateView runs. With no application set,
 * the child fragment manager places the two chart fragments. With one set, this class calls the
 * charts' setup methods itself and attaches their views. Callers push new data through the two
 * update methods.
 */
package com.gartelor.android_app.ui.fragments.cast;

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
import com.gartelor.android_app.ui.fragments.charts.game_501.BurndownChartFragment;
import com.gartelor.android_app.ui.fragments.charts.game_501.ThrowSumPointsHistoryChartFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Game501CastChartsFragment extends CastableFragment {

    public static final String TAG = "G501CastChartsFrag";

    public BurndownChartFragment burndownChartFragment;

    public ThrowSumPointsHistoryChartFragment throwSumPointsHistoryChartFragment;

    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Only the player IDs go into the bundle, in list order, so the arguments stay small and can
     * be restored. onCreateView turns them back into players.
     */
    public static Game501CastChartsFragment newInstance(List<GamePlayer> players) {
        Game501CastChartsFragment fragment = new Game501CastChartsFragment();

        ArrayList<String> playersList = new ArrayList<>();
        for (GamePlayer player : players) {
            playersList.add(player.getId());
        }

        Bundle arguments = new Bundle();
        arguments.putStringArrayList("players", playersList);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // CastableFragment skips the DialogFragment setup when an application has been set, so in
        // a presentation this call needs no host.
        super.onCreate(savedInstanceState);

        App baseApp;
        // Without an application, the fragment sits in a normal activity and takes the App from
        // there. In a presentation, getActivity() is not used.
        if (getApplication() == null) {
            baseApp = (App) getActivity().getApplication();
        } else {
            baseApp = (App) getApplication();
        }
        baseApp.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game501castcharts, container, false);
        ButterKnife.bind(this, view);

        ArrayList<String> playersList = getArguments().getStringArrayList("players");
        // newInstance always stores the list, so a missing list means the fragment was created
        // some other way and has nothing to draw.
        if (playersList == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }
        List<GamePlayer> players = new ArrayList<>();
        for (String playerId : playersList) {
            players.add(gamePlayerFactory.findPlayerById(playerId));
        }

        // On recreation, the children are taken back from the saved state under the keys
        // onSaveInstanceState writes, instead of being built afresh from the looked-up players.
        if (savedInstanceState != null) {
            throwSumPointsHistoryChartFragment = (ThrowSumPointsHistoryChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "throw_sum_points");
            burndownChartFragment = (BurndownChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "burndown");
        } else {
            throwSumPointsHistoryChartFragment = ThrowSumPointsHistoryChartFragment.newInstance(players);
            burndownChartFragment = BurndownChartFragment.newInstance(players);
        }

        // In normal mode, the child fragment manager owns both charts: burndown goes into
        // container1 and the throw-sum chart into container2.
        if (getApplication() == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container1, burndownChartFragment)
                    .replace(R.id.container2, throwSumPointsHistoryChartFragment)
                    .commit();
        } else {
            // Nothing drives the children's lifecycle here. Each child gets the application before
            // onCreate, which lets CastableFragment skip its host-dependent setup. It also gets
            // the context, so its getContext() returns the presentation context.
            throwSumPointsHistoryChartFragment.setApplication(getApplication());
            throwSumPointsHistoryChartFragment.setContext(getContext());
            throwSumPointsHistoryChartFragment.onCreate(null);

            burndownChartFragment.setApplication(getApplication());
            burndownChartFragment.setContext(getContext());
            burndownChartFragment.onCreate(null);

            FrameLayout container1 = view.findViewById(R.id.container1);
            FrameLayout container2 = view.findViewById(R.id.container2);

            // No fragment manager attaches the returned views, so they are added to the containers
            // by hand.
            View burndownChartView = burndownChartFragment.onCreateView(inflater, container1, null);
            View throwSumPointsHistoryChartView = throwSumPointsHistoryChartFragment.onCreateView(
                    inflater,
                    container2,
                    null);

            container1.addView(burndownChartView);
            container2.addView(throwSumPointsHistoryChartView);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreateView.
        getChildFragmentManager().putFragment(outState, "throw_sum_points", throwSumPointsHistoryChartFragment);
        getChildFragmentManager().putFragment(outState, "burndown", burndownChartFragment);
    }

    public void updateBurndownChart(GamePlayer player, List<Integer> previousThrows, List<Integer> futureThrows, List<Float> projection, int maxRemainingPoints) {
        // Calls made before onCreateView has created the children are ignored.
        if (burndownChartFragment != null) {
            burndownChartFragment.updateChart(player, previousThrows, futureThrows, projection, maxRemainingPoints);
        }
    }

    public void updateThrowSumPointsChart(GamePlayer player, List<Integer> leftToRightThrowSums, List<Integer> carryOvers, List<Float> averages, List<Float> regression, float maxRegressionValue) {
        if (throwSumPointsHistoryChartFragment != null) {
            throwSumPointsHistoryChartFragment.updateChart(player, leftToRightThrowSums, carryOvers, averages, regression, maxRegressionValue);
        }
    }

    public BurndownChartFragment getBurndownChartFragment() {
        return burndownChartFragment;
    }

    public ThrowSumPointsHistoryChartFragment getThrowSumPointsHistoryChartFragment() {
        return throwSumPointsHistoryChartFragment;
    }

}
