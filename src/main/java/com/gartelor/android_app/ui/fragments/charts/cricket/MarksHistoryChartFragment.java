/*
 * Sets up the cricket marks line history chart on LineHistoryChartFragment with four string
 * resources. newInstance hands over the players as a list of ids in the fragment arguments, and
 * the base class draws the lines.
 */
package com.gartelor.android_app.ui.fragments.charts.cricket;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart that shows the number of hits during a game so far
 */
public class MarksHistoryChartFragment extends LineHistoryChartFragment {
	/**
	 * This tag has the same value as the one in the round-the-clock hits history fragment.
	 */
	public static final String TAG = "NumHitsChartFrag";

	/**
	 * The no-argument form lets Android re-create the fragment; the texts are fixed here.
	 */
	public MarksHistoryChartFragment(){
		super(R.string.graphs_marks, R.string.charts_average_history, R.string.helptext_marks, R.string.helptext_marksContent);
	}

	/**
	 * The ids are copied in list order under the "players" key; an empty list gives an empty id
	 * list.
	 */
	public static MarksHistoryChartFragment newInstance(List<GamePlayer> players){
		MarksHistoryChartFragment fragment = new MarksHistoryChartFragment();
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
