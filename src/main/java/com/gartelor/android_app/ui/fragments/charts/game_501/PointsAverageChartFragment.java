/*
 * Sets up the 501 points average trend chart by passing three string resources to
 * AverageChartFragment. newInstance records the chosen players as ids in the fragment arguments,
 * which the base class reads.
 */
package com.gartelor.android_app.ui.fragments.charts.game_501;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows a prediction graph for points, hits and marks
 */
public class PointsAverageChartFragment extends AverageChartFragment {

	/**
	 * Android uses this public no-argument constructor when it re-creates the fragment, so the
	 * texts are set here.
	 */
	public PointsAverageChartFragment(){
		super(R.string.graphs_averageTrends, R.string.helptext_averageChart, R.string.helptext_averageChartContent);
	}

	/**
	 * Ids are stored in list order under the "players" key; an empty player list gives an empty
	 * list.
	 */
	public static PointsAverageChartFragment newInstance(List<GamePlayer> players){
		PointsAverageChartFragment fragment = new PointsAverageChartFragment();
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
