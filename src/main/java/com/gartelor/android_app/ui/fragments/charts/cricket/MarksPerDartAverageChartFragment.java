/*
 * Sets up the cricket marks-per-dart average chart by passing three string resources to
 * PerDartAverageChartFragment. newInstance records the players as ids in the fragment arguments,
 * and the base class does the drawing.
 */
package com.gartelor.android_app.ui.fragments.charts.cricket;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragments that shows a prediction average line graph for the
 * the number of hits each dart.
 */

public class MarksPerDartAverageChartFragment extends PerDartAverageChartFragment {

	/**
	 * Android re-creates fragments through this no-argument constructor, so the texts are fixed
	 * here.
	 */
	public MarksPerDartAverageChartFragment(){
		super(R.string.graphs_marksperdart, R.string.helptext_marksperdart, R.string.helptext_marksperdartContent);
	}

	/**
	 * Each player's id goes, in list order, into the "players" argument list; an empty list stores
	 * an empty one.
	 */
	public static MarksPerDartAverageChartFragment newInstance(List<GamePlayer> players){
		MarksPerDartAverageChartFragment fragment = new MarksPerDartAverageChartFragment();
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
