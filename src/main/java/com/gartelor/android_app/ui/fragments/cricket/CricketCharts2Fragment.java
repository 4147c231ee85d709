/*
 * Shows three charts as child fragments on one cricket statistics screen: a points histogram, an
 * inner/outer histogram and a dart radar chart. Player ids travel in the arguments from
 * newInstance. onCreateView resolves them with the injected GamePlayerFactory and either builds
 * new charts or, after recreation, fetches the saved ones from the child fragment manager.
 * onSaveInstanceState stores the charts under the same keys that onCreateView reads, and the
 * update methods forward data to a chart once it has been assigned.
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
import com.gartelor.android_app.ui.fragments.charts.DartRadarChartFragment;
import com.gartelor.android_app.ui.fragments.charts.InnerOuterHistogramFragment;
import com.gartelor.android_app.ui.fragments.charts.PointsHistogramFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CricketCharts2Fragment extends Fragment {

    /**
     * Log tag for the error raised when the player list is missing.
     */
    public static final String TAG = "CricketCharts2Frag";

    /**
     * Injected in onCreate and needed by onCreateView to turn ids back into players.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    /**
     * Each chart reference is null until onCreateView runs; the update methods rely on that check.
     */
    public PointsHistogramFragment pointsHistogram;
    public InnerOuterHistogramFragment innerOuterHistogram;
    public DartRadarChartFragment dartRadarChart;

    /**
     * Only the ids are stored, under "players" and in the order given; an empty list still
     * produces an empty, non-null entry.
     */
    public static CricketCharts2Fragment newInstance(List<GamePlayer> players) {
        CricketCharts2Fragment fragment = new CricketCharts2Fragment();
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
        return dartRadarChart;
    }

    public InnerOuterHistogramFragment getInnerOuterHistogramFragment() {
        return innerOuterHistogram;
    }

    public PointsHistogramFragment getPointsHistogramFragment() {
        return pointsHistogram;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the application to be an App; injection must finish before onCreateView uses
        // gamePlayerFactory.
        App app = (App) getActivity().getApplication();
        app.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game501charts2, container, false);
        ButterKnife.bind(this, view);

        // Present only when the fragment was built through newInstance.
        Bundle args = getArguments();
        ArrayList<String> playerIds = args.getStringArrayList("players");
        // A missing key yields null, which is treated as fatal; an empty list continues and gives
        // charts with no players.
        if (playerIds == null) {
            Log.e(TAG, "List of players was not supplied!");
            throw new RuntimeException();
        }

        // The resolved players keep the order of the stored ids.
        List<GamePlayer> players = new ArrayList<>();
        for (String playerId : playerIds) {
            players.add(gamePlayerFactory.findPlayerById(playerId));
        }

        // When restoring, the previous chart instances are reclaimed by key and the players list
        // built above is ignored.
        if (savedInstanceState != null) {
            pointsHistogram = (PointsHistogramFragment) getChildFragmentManager().getFragment(savedInstanceState, "pointshistogram");
            innerOuterHistogram = (InnerOuterHistogramFragment) getChildFragmentManager().getFragment(savedInstanceState, "innerouterhistogram");
            dartRadarChart = (DartRadarChartFragment) getChildFragmentManager().getFragment(savedInstanceState, "dartradarchart");
        } else {
            pointsHistogram = PointsHistogramFragment.newInstance(players);
            innerOuterHistogram = InnerOuterHistogramFragment.newInstance(players);
            dartRadarChart = DartRadarChartFragment.newInstance(players);
        }

        // Add charts
        this.getChildFragmentManager().beginTransaction()
                .replace(R.id.container1, pointsHistogram)
                .replace(R.id.container2, innerOuterHistogram)
                .replace(R.id.container3, dartRadarChart)
                .commit();

        // The committed transaction attaches the charts asynchronously: points histogram in
        // container1, inner/outer histogram in container2 and radar chart in container3.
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
     * The keys written here have to match those read in onCreateView, or restoration returns the
     * wrong or no fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getChildFragmentManager().putFragment(outState, "pointshistogram", pointsHistogram);
        getChildFragmentManager().putFragment(outState, "innerouterhistogram", innerOuterHistogram);
        getChildFragmentManager().putFragment(outState, "dartradarchart", dartRadarChart);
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
     * Forwards the value matrix to the points histogram; a call made before the chart exists is
     * ignored.
     */
    public void updatePointsHistogramChart(GamePlayer player, int[][] values) {
        if (pointsHistogram != null) {
            pointsHistogram.updateChart(player, values);
        }
    }

    /**
     * Same guarded forwarding for the inner/outer histogram.
     */
    public void updateInnerOuterHistogramChart(GamePlayer player, int[][] values) {
        if (innerOuterHistogram != null) {
            innerOuterHistogram.updateChart(player, values);
        }
    }

    /**
     * Same guarded forwarding for the radar chart.
     */
    public void updateDartRadarChart(GamePlayer player, int[][] values) {
        if (dartRadarChart != null) {
            dartRadarChart.updateChart(player, values);
        }
    }
}
