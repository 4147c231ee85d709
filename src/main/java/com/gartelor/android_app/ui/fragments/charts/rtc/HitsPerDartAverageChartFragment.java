/*
 * Sets up the round-the-clock hits-per-dart average chart by passing three string resources to
 * PerDartAverageChartFragment. newInstance records the players as ids in the fragment arguments,
 * which the base class reads.
 */
package com.gartelor.android_app.ui.fragments.charts.rtc;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.PerDartAverageChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HitsPerDartAverageChartFragment extends PerDartAverageChartFragment {
	/**
	 * Android re-creates the fragment through this no-argument constructor, so the texts are fixed
	 * here.
	 */
	public HitsPerDartAverageChartFragment(){
		super(R.string.graphs_hitsperdart, R.string.helptext_hitsperdart, R.string.helptext_hitsperdartContent);
	}

	/**
	 * Player ids are copied in list order under the "players" key; an empty player list stores an
	 * empty list.
	 */
	public static HitsPerDartAverageChartFragment newInstance(List<GamePlayer> players){
		HitsPerDartAverageChartFragment fragment = new HitsPerDartAverageChartFragment();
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
