/*
 * Sets up the 501 thrown points history chart on LineHistoryChartFragment with four string
 * resources. newInstance passes the players as a list of ids in the fragment arguments, and the
 * base class draws one line per player.
 */
package com.gartelor.android_app.ui.fragments.charts.game_501;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that shows the number of points during a game
 */
public class ThrowSumPointsHistoryChartFragment extends LineHistoryChartFragment {
	/**
	 * Public tag string for this fragment.
	 */
	public static final String TAG = "ThrowSumChartFrag";

	/**
	 * Android needs this no-argument constructor to re-create the fragment, so the chart texts are
	 * fixed here.
	 */
	public ThrowSumPointsHistoryChartFragment(){
		super(R.string.graphs_sumPoints, R.string.charts_average_history, R.string.helptext_sumPoints, R.string.helptext_sumPointsContent);
	}


	/**
	 * Each player's id is stored, in list order, under the "players" key; an empty player list
	 * stores an empty list.
	 */
	public static ThrowSumPointsHistoryChartFragment newInstance(List<GamePlayer> players){
		ThrowSumPointsHistoryChartFragment fragment = new ThrowSumPointsHistoryChartFragment();
		ArrayList<String> idList = new ArrayList<>();
		for(GamePlayer player : players){
			idList.add(player.getId());
		}

		Bundle args = new Bundle();
		args.putStringArrayList("players", idList);
		fragment.setArguments(args);
		return fragment;

	}
}
