/*
 * Hosts three chart fragments for a set of players, each as a child fragment in its own container,
 * and forwards chart updates to them. newInstance stores only the player ids in the arguments.
 * onCreate injects the GamePlayerFactory, and onCreateView, which runs after it, turns the ids
 * back into players. On a fresh start the child charts are built from those players; after
 * recreation they are fetched from the saved state under the keys that onSaveInstanceState writes.
 * The update methods do nothing until onCreateView has set the child fields.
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
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsAverageChartFragment;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsHistoryChartFragment;
import com.gartelor.android_app.ui.fragments.charts.rtc.HitsPerDartAverageChartFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RtcCharts1Fragment
  extends Fragment
{
  public static final String TAG = "RtcCharts1Frag";

  @Inject
  public GamePlayerFactory gamePlayerFactory;

  /**
   * These fields are null until onCreateView runs, which is why each update method checks for null
   * first.
   */
  public HitsHistoryChartFragment hitsHistoryChartFragment;
  public HitsAverageChartFragment hitsAverageChartFragment;
  public HitsPerDartAverageChartFragment perDartAverageChartFragment;

  public RtcCharts1Fragment() {
  }

  /**
   * Only the ids go into the arguments, under the "players" key; onCreateView resolves them to
   * players again through the factory. An empty list gives an empty id list.
   */
  public static RtcCharts1Fragment newInstance(List<GamePlayer> players) {
    RtcCharts1Fragment fragment = new RtcCharts1Fragment();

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

  public HitsAverageChartFragment getHitsAverageChartFragment() {
    return hitsAverageChartFragment;
  }

  public HitsHistoryChartFragment getHitsHistoryChartFragment() {
    return hitsHistoryChartFragment;
  }

  public HitsPerDartAverageChartFragment getHitsPerDartAverageChartFragment() {
    return perDartAverageChartFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen here, before onCreateView, because that method needs gamePlayerFactory
    // to resolve the ids.
    App app = (App) getActivity().getApplication();
    app.getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_game501charts1, container, false);
    ButterKnife.bind(this, rootView);

    // Extract all players from the Bundle and immediately create GamePlayer objects from it.
    Bundle args = getArguments();
    // The arguments are expected to come from newInstance. A missing id list is logged and ends in
    // an exception.
    ArrayList<String> playersIdList = args.getStringArrayList("players");

    if (playersIdList==null)
    {
      Log.e(TAG, "List of players was not supplied!");
      throw new RuntimeException();
    }

    List<GamePlayer> players = new ArrayList<>();
    for (String playerId : playersIdList)
    {
      // Ids are resolved in order, so the players come out in the same order as the list passed to
      // newInstance.
      players.add(gamePlayerFactory.findPlayerById(playerId));
    }

    // After recreation, the existing child fragments are looked up by the keys that
    // onSaveInstanceState used, instead of being built again, so their state carries over.
    if (savedInstanceState != null) {
      hitsAverageChartFragment =
        (HitsAverageChartFragment) getChildFragmentManager()
          .getFragment(savedInstanceState, "average");
      perDartAverageChartFragment =
        (HitsPerDartAverageChartFragment) getChildFragmentManager()
          .getFragment(savedInstanceState, "per_dart");
      hitsHistoryChartFragment =
        (HitsHistoryChartFragment) getChildFragmentManager()
          .getFragment(savedInstanceState, "hits_history");
    }
    else {
      hitsAverageChartFragment = HitsAverageChartFragment.newInstance(players);
      perDartAverageChartFragment = HitsPerDartAverageChartFragment.newInstance(players);
      hitsHistoryChartFragment = HitsHistoryChartFragment.newInstance(players);
    }
    // The history chart goes into container1, the per-dart chart into container2 and the average
    // chart into container3. The inflated layout must contain all three ids.
    getChildFragmentManager().beginTransaction().
            replace(R.id.container1, hitsHistoryChartFragment).
            replace(R.id.container2, perDartAverageChartFragment).
            replace(R.id.container3, hitsAverageChartFragment).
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

    // These keys must match the ones read back in onCreateView, or restoring the child fragments
    // will not find them.
    getChildFragmentManager().putFragment(outState, "average", hitsAverageChartFragment);
    getChildFragmentManager().putFragment(outState, "per_dart", perDartAverageChartFragment);
    getChildFragmentManager().putFragment(outState, "hits_history", hitsHistoryChartFragment);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  public void updatePerDartAverageChart(GamePlayer player, int[][] content) {
    // The per-dart chart is updated through its PerDartAverageChartFragment type. If the field is
    // still null, the update is ignored.
    PerDartAverageChartFragment chartFragment = perDartAverageChartFragment;
    if (chartFragment != null) {
      chartFragment.updateChart(player, content);
    }
  }

  public void updateAverageChart(GamePlayer player, List<Integer> points,
                                 List<Integer> setLeg1, List<Float> setleg2)
  {
    AverageChartFragment chartFragment = hitsAverageChartFragment;
    if (chartFragment!=null)
    {
      chartFragment.updateChart(player, points, setLeg1, setleg2);
    }
  }

  public void updateHitsHistoryChart(GamePlayer player, List<Integer> yvals1,
                                     List<Integer> yvals2, List<Float> yvals3,
                                     List<Float> yvals4, float value)
  {
    // The two integer series, the two float series and the extra value are passed to the history
    // chart unchanged.
    LineHistoryChartFragment chartFragment = hitsHistoryChartFragment;
    if (chartFragment!=null)
    {
      chartFragment.updateChart(player, yvals1, yvals2, yvals3, yvals4, value);
    }
  }

}
