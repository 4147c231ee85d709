/*
 * Sets up the round-the-clock hits history line chart on LineHistoryChartFragment with four string
 * resources. newInstance records the players as ids in the fragment arguments, and the base class
 * draws the lines.
 */
package com.gartelor.android_app.ui.fragments.charts.rtc;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.LineHistoryChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HitsHistoryChartFragment extends LineHistoryChartFragment {
	/**
	 * This tag has the same value as the one in the cricket marks history fragment.
	 */
	public static final String TAG = "NumHitsChartFrag";

	/**
	 * The no-argument form lets Android re-create the fragment; the chart texts are fixed here.
	 */
	public HitsHistoryChartFragment(){
		super(R.string.graphs_hits, R.string.charts_average_history, R.string.helptext_hits, R.string.helptext_hitsContent);
	}

	/**
	 * Each player's id goes, in list order, into the "players" argument list; an empty list stores
	 * an empty one.
	 */
	public static HitsHistoryChartFragment newInstance(List<GamePlayer> players){
		HitsHistoryChartFragment fragment = new HitsHistoryChartFragment();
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
