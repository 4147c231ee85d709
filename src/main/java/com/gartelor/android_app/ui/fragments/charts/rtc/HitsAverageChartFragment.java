/*
 * Sets up the round-the-clock hits average chart by passing three string resources to
 * AverageChartFragment. newInstance packs the chosen players' ids into the fragment arguments for
 * the base class.
 */
package com.gartelor.android_app.ui.fragments.charts.rtc;

import android.os.Bundle;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;

import java.util.ArrayList;
import java.util.List;

public class HitsAverageChartFragment extends AverageChartFragment {
	/**
	 * Android re-creates fragments through a public no-argument constructor, so the texts are set
	 * here.
	 */
	public HitsAverageChartFragment(){
		super(R.string.graphs_hitsAverage, R.string.helptext_hitsAverage, R.string.helptext_hitsAverageContent );
	}

	/**
	 * Ids are stored in list order under the "players" key; an empty list gives an empty id list.
	 */
	public static HitsAverageChartFragment newInstance(List<GamePlayer> players){

		HitsAverageChartFragment fragment = new HitsAverageChartFragment();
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
