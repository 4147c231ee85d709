/*
 * Sets up the 501 points-per-dart average chart on PerDartAverageChartFragment with three string
 * resources. newInstance puts the players' ids into the fragment arguments, and the base class
 * handles the chart itself.
 */
package com.gartelor.android_app.ui.fragments.charts.game_501;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragments that shows a prediction average line graph for the
 * the number of points each dart.
 */

public class PointsPerDartAverageChartFragment extends PerDartAverageChartFragment{

	/**
	 * The no-argument form lets Android re-create this fragment; the texts are fixed here.
	 */
	public PointsPerDartAverageChartFragment(){
		super(R.string.graphs_averagesDart, R.string.helptext_averageDart, R.string.helptext_averageDartContent);
	}

	/**
	 * Copies each player's id, in order, into the "players" argument list; an empty list stores an
	 * empty one.
	 */
	public static PointsPerDartAverageChartFragment newInstance(List<GamePlayer> players){
		PointsPerDartAverageChartFragment fragment = new PointsPerDartAverageChartFragment();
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
