/*
 * Sets up the cricket marks average chart by passing three string resources to
 * AverageChartFragment, which does the charting. newInstance puts the chosen players' ids into the
 * fragment arguments.
 */
package com.gartelor.android_app.ui.fragments.charts.cricket;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows a prediction graph for hits and marks
 */
public class MarksAverageChartFragment extends AverageChartFragment{

	/**
	 * Android re-creates fragments through a public no-argument constructor, so the chart texts
	 * are fixed here rather than passed in.
	 */
	public MarksAverageChartFragment(){
		super(R.string.graphs_marksAverage, R.string.helptext_marksAverage, R.string.helptext_marksAverageContent);
	}


	/**
	 * Only each player's id is stored, in list order, under the "players" key, so the arguments
	 * survive fragment re-creation; an empty list stores an empty id list.
	 */
	public static MarksAverageChartFragment newInstance(List<GamePlayer> players){
		MarksAverageChartFragment fragment = new MarksAverageChartFragment();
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
