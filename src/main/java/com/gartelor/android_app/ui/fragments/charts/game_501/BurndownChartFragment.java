/*
 * Draws a 501 burndown chart on AverageChartFragment, showing each player's remaining points per
 * stride. updateChart rebuilds the player's line from scratch on every call: each stride starts at
 * the starting points, and every later point subtracts a running sum from that start. It then
 * calls redrawChart.
 */
package com.gartelor.android_app.ui.fragments.charts.game_501;

import android.os.Bundle;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.fragments.charts.AverageChartFragment;

import java.util.ArrayList;
import java.util.List;

public class BurndownChartFragment extends AverageChartFragment {

	public BurndownChartFragment(){
		super(R.string.graphs_burndown, R.string.helptext_burndown, R.string.helptext_burndownContent);
	}

	/**
	 * Player ids are stored in list order under the "players" key.
	 */
	public static BurndownChartFragment newInstance(List<GamePlayer> players){
		BurndownChartFragment fragment = new BurndownChartFragment();
		ArrayList<String> idList = new ArrayList<>();
		for(GamePlayer player : players){
			idList.add(player.getId());
		}

		Bundle args = new Bundle();
		args.putStringArrayList("players", idList);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Draws the remaining points of a player, starting each stride at the starting game points.
	 */
	public void updateChart(GamePlayer player, List<Integer> numItemsPerStride, List<Integer> strideTrunkIds, List<Float> trunkSumPoints, int startingGamePoints){
		// The player's line is cleared and rebuilt in full, so this method can be called again
		// with updated lists.
		LineDataSet dataSet = playerDataSets.get(player);
		dataSet.clear();

		// With no points there is nothing to plot, so the line is hidden but the chart is still
		// redrawn.
		if(trunkSumPoints.size()==0){
			dataSet.setVisible(false);
		}else{
			// With no stride layout given, a single stride covering all points is assumed; this
			// adds to the caller's lists.
			if(numItemsPerStride.size()==0){
				numItemsPerStride.add(trunkSumPoints.size());
				strideTrunkIds.add(trunkSumPoints.size());
			}

			int tmpTrunkIdx = 0, tmpThrowIdx = 0;

			dataSet.setVisible(true);
			for(int strideIdx=0; strideIdx<numItemsPerStride.size(); strideIdx++){
				// Every stride opens with a point at the starting score, and x then moves one step
				// on.
				dataSet.addEntry(new Entry(tmpTrunkIdx++, startingGamePoints));
				int strideStart = tmpTrunkIdx;
				float previousPoints = startingGamePoints;
				// Each y is taken from the stride's starting points, not from the previous entry;
				// e.g. start 501 and sums 60, 140, 200 give (0,501), (1,441), (2,361), (3,301).
				for( ; tmpTrunkIdx<numItemsPerStride.get(strideIdx)+strideStart && tmpThrowIdx<trunkSumPoints.size(); tmpThrowIdx++,  tmpTrunkIdx++){
					dataSet.addEntry(new Entry(tmpTrunkIdx, previousPoints-trunkSumPoints.get(tmpThrowIdx)));
				}
				// The next stride's x is set from strideTrunkIds rather than the count drawn. In
				// the example above that is 3+1=4, and a larger id leaves a gap on the x axis.
				tmpTrunkIdx = strideTrunkIds.get(strideIdx) + strideStart;
			}
		}

		redrawChart();
	}
}
