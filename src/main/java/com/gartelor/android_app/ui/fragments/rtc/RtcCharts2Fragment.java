/*
 * Hosts a points histogram, an inner/outer histogram and a dart radar chart for a set of players,
 * each as a child fragment in its own container, and forwards region statistics to them.
 * newInstance keeps only the player ids in the arguments. onCreate injects the GamePlayerFactory,
 * which onCreateView then uses to resolve those ids into players. A fresh start builds new chart
 * fragments; recreation fetches the saved ones under the keys that onSaveInstanceState writes.
 * Updates that arrive before onCreateView has set the fields are dropped.
 */
package com.gartelor.android_app.ui.fragments.rtc;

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

public class RtcCharts2Fragment extends Fragment {

  public static final String TAG = "RtcCharts2Frag";

  @Inject
  public GamePlayerFactory gamePlayerFactory;


  /**
   * These fields are null until onCreateView assigns them, so every update method checks for null
   * first.
   */
  public PointsHistogramFragment pointsHistogramFragment;
  public InnerOuterHistogramFragment innerOuterHistogramFragment;
  public DartRadarChartFragment dartRadarChartFragment;

  /**
   * Player objects are reduced to their ids under the "players" key; onCreateView looks them up
   * again through the factory.
   */
  public static RtcCharts2Fragment newInstance(List<GamePlayer> players) {
    RtcCharts2Fragment fragment = new RtcCharts2Fragment();

    ArrayList<String> playersIdList = new ArrayList<>();
    for (GamePlayer player : players)
    {
      playersIdList.add(player.getId());
    }

    Bundle bundle = new Bundle();
    bundle.putStringArrayList("players", playersIdList);

    fragment.setArguments(bundle);
    return fragment;
  }

  public RtcCharts2Fragment() {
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

    // This must run before onCreateView, which depends on gamePlayerFactory being set.
    App app = (App) getActivity().getApplication();
    app.getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_game501charts2, container, false);
    ButterKnife.bind(this, rootView);

    // Extract all players from the Bundle and immediately create GamePlayer objects from it.
    Bundle args = getArguments();
    // A missing id list means the fragment was not created through newInstance. It is logged and
    // ends in an exception.
    ArrayList<String> playersIdList = args.getStringArrayList("players");

    if (playersIdList==null)
    {
      Log.e(TAG, "List of players was not supplied!");
      throw new RuntimeException();
    }

    List<GamePlayer> players = new ArrayList<>();
    for (String playerId : playersIdList)
    {
      // Ids are resolved in list order, so players keep the order they were given in.
      players.add(gamePlayerFactory.findPlayerById(playerId));
    }

    // When restoring, the child fragments come back from the saved state by the same keys
    // onSaveInstanceState used, so their state is kept instead of rebuilt.
    if (savedInstanceState != null) {
      pointsHistogramFragment =
              (PointsHistogramFragment) getChildFragmentManager()
                      .getFragment(savedInstanceState, "pointshistogram");
      innerOuterHistogramFragment =
              (InnerOuterHistogramFragment) getChildFragmentManager()
                      .getFragment(savedInstanceState, "innerouterhistogram");
      dartRadarChartFragment =
              (DartRadarChartFragment) getChildFragmentManager()
                      .getFragment(savedInstanceState, "dartradarchart");
    }
    else {
      pointsHistogramFragment = PointsHistogramFragment.newInstance(players);
      innerOuterHistogramFragment = InnerOuterHistogramFragment.newInstance(players);
      dartRadarChartFragment = DartRadarChartFragment.newInstance(players);
    }
    // The points histogram goes into container1, the inner/outer histogram into container2 and the
    // radar chart into container3. The layout must define all three ids.
    getChildFragmentManager().beginTransaction().
                              replace(R.id.container1, pointsHistogramFragment).
                              replace(R.id.container2, innerOuterHistogramFragment).
                              replace(R.id.container3, dartRadarChartFragment).
                              commit();

    return rootView;
  }

  @Override
  public void onDestroy() {
    // This and the following lifecycle overrides only call the base class.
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

    // These keys must stay in step with the ones read in onCreateView.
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

  /**
   * All three update methods take the same kind of region statistics array and forward it
   * unchanged to one chart; a null field makes the call do nothing.
   */
  public void updateDartRadarChart(GamePlayer player, int[][] regionStats) {
    if (dartRadarChartFragment != null) {
      dartRadarChartFragment.updateChart(player, regionStats);
    }
  }

  public void updateInnerOuterHistogramChart(GamePlayer player, int[][] regionStats) {
    if (innerOuterHistogramFragment != null) {
      innerOuterHistogramFragment.updateChart(player, regionStats);
    }
  }

  public void updatePointsHistogramChart(GamePlayer player, int[][] regionStats) {
    if (pointsHistogramFragment != null) {
      pointsHistogramFragment.updateChart(player, regionStats);
    }
  }

}
