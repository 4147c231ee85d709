/*
 * Shows one player's overall cricket statistics across three pages (text, board charts and
 * graphs), held by a CricketOverallStatsPagerAdapter. onCreate, and any later onLocalPlayerChange,
 * takes the current player from appState, rebuilds the adapter and calls update. update hides the
 * pages behind a progress bar and runs a CricketStatsTask over a Couchbase Lite query of that
 * player's game rows. The task gathers a fixed set of StatTypes and posts progress through
 * mainHandler. onStatsCalculationFinished then shows the pages again and pushes the gathered
 * numbers into whichever fragments are loaded. Fragment references are saved and restored under
 * the keys "text", "board" and "graph".
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.couchbase.lite.Query;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.calculators.cricket.CricketStatsGatherer;
import com.gartelor.android_app.calculators.cricket.CricketStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.adapters.CricketOverallStatsPagerAdapter;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.cricket.CricketStatsTextFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CricketStatsActivity extends ShareStatsActivity
		implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener
{
	public static final String TAG = "CrtStatsActvty";

	@BindView(R.id.pager)
	public ViewPager pager;

	@BindView(R.id.tabs)
	public TabLayout tabs;

	@BindView(R.id.progressBar)
	public ProgressBar progressBar;

	@Inject
	public StatisticsAccessor statisticsAccessor;

	@Inject
	public GamePlayerFactory gamePlayerFactory3;

	@Inject
	public CricketStatsGathererFactory statsGathererFactory;

	/**
	 * Player whose stats are shown; it is replaced on each onLocalPlayerChange and is used as the
	 * query key in update.
	 */
	public GamePlayer player;

	/**
	 * Task started by the last update call; the next update cancels it before it starts another.
	 */
	public CricketStatsTask statsTask;

	/**
	 * Created with the activity on the main thread, so anything posted to it runs on the main
	 * thread and may touch views.
	 */
	public Handler mainHandler = new Handler();

	public CricketOverallStatsPagerAdapter pagerAdapter;

	public CricketStatsActivity()
	{
		super(R.layout.content_cricket_stats, 12);
	}

	/**
	 * Single-element list holding the current player.
	 */
	@Override
	public List<GamePlayer> getPlayers()
	{
		return Collections.singletonList(player);
	}

	/**
	 * Builds the share image from the text page's view plus the radar chart and points histogram
	 * views for the player from the board page, so both fragments must already have views.
	 */
	@Override
	public Configuration getStatsImageConfiguration(GamePlayer player)
	{
		return new Configuration(
				pagerAdapter.getCricketStatsTextFragment().getView(),
				Arrays.asList(
						pagerAdapter
								.getCricketStatsBoardFragment()
								.getDartRadarChartFragment()
								.getViewForPlayer(player),
						pagerAdapter
								.getCricketStatsBoardFragment()
								.getPointsHistogramFragment()
								.getViewForPlayer(player)
				)
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication())
				.getComponent()
				.inject(this);

		ButterKnife.bind(this);

		// Keeps up to two pages on each side alive; with three pages, all of them stay created and
		// the adapter's fragment references stay usable.
		pager.setOffscreenPageLimit(2);
		tabs.setupWithViewPager(pager);

		// Creates the adapter and starts the first calculation.
		onLocalPlayerChange();

		// Points the adapter at the fragments the fragment manager restored, using the same keys
		// that onSaveInstanceState writes.
		if (savedInstanceState != null) {
			Fragment tf = getSupportFragmentManager().getFragment(savedInstanceState, "text");
			pagerAdapter.setCricketStatsTextFragment((CricketStatsTextFragment) tf);

			Fragment bf = getSupportFragmentManager().getFragment(savedInstanceState, "board");
			pagerAdapter.setCricketStatsBoardFragment((CricketStatsBoardFragment) bf);

			Fragment gf = getSupportFragmentManager().getFragment(savedInstanceState, "graph");
			pagerAdapter.setCricketStatsGraphFragment((CricketStatsGraphFragment) gf);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.view_cricket_stats_menu, menu);

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public void onLocalPlayerChange()
	{
		// appState is inherited; the player read here is both the adapter's subject and the query
		// key in update.
		player = appState.getCurrentPlayer();

		pagerAdapter =
				new CricketOverallStatsPagerAdapter(
						getSupportFragmentManager(),
						player,
						getApplicationContext()
				);

		pager.setAdapter(pagerAdapter);

		// Starts a fresh calculation for the new player.
		this.update();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(
				outState,
				"text",
				pagerAdapter.getCricketStatsTextFragment()
		);
		getSupportFragmentManager().putFragment(
				outState,
				"board",
				pagerAdapter.getCricketStatsBoardFragment()
		);
		getSupportFragmentManager().putFragment(
				outState,
				"graph",
				pagerAdapter.getCricketStatsGraphFragment()
		);
	}

	@Override
	public void onStatsCalculationFinished(
			StatsGatherer statsGatherer,
			List<String> playerIds,
			Map<String, List<String>> auxJoinData,
			Map<String, List<String>> auxJoinData2)
	{
		// The task builds its gatherer with statsGathererFactory, so the cast holds.
		CricketStatsGatherer statistics = (CricketStatsGatherer) statsGatherer;

		// Reverses the hiding done in update.
		progressBar.setVisibility(View.INVISIBLE);
		pager.setVisibility(View.VISIBLE);
		tabs.setVisibility(View.VISIBLE);

		// The gatherer was created for a one-player list, so index 0 is that player.
		int index = 0;

		// Averages are per three-dart throw. For example, 120 points over 60 darts gives 3*120/60
		// = 6.0. With zero darts, the double division yields NaN or infinity instead of throwing.
		double cricketPointAverage =
				(3.0 * (double) statistics.getScoredPoints(index)) /
						(double) (statistics.getThrownDarts(index));

		double cricketMarksAverage =
				(3.0 * (double) statistics.getNumMarks(index)) /
						(double) (statistics.getThrownDarts(index));

		double cricketHitsAverage =
				(3.0 * (double) statistics.getNumHits(index)) /
						(double) (statistics.getThrownDarts(index));

		CricketStatsBoardFragment boardFragment = pagerAdapter.getCricketStatsBoardFragment();

		// A fragment may not exist yet; a missing one is logged and skipped, and the others are
		// still updated.
		if (boardFragment != null) {
			boardFragment.updateHistograms(statistics.getPointsHistogramData(index));
		} else {
			Log.e(TAG, "CricketStatsBoardFragment not loaded!");
		}

		CricketStatsGraphFragment graphFragment = pagerAdapter.getCricketStatsGraphFragment();

		if (graphFragment != null) {
			graphFragment.updateAverageChart(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowAverageHistoryData(index)
			);

			graphFragment.updatePerDartAverageChart(
					statistics.getPerDartHitsData(index)
			);

			graphFragment.updateMarksHistoryChart(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowNumHitsHistoryData(index),
					statistics.getThrowAverageHistoryData(index),
					(float) cricketPointAverage
			);
		} else {
			Log.e(TAG, "CricketStatsGraphFragment not loaded!");
		}

		CricketStatsTextFragment textFragment = pagerAdapter.getCricketStatsTextFragment();

		if (textFragment != null) {
			textFragment.setWonLegs(player, statistics.getWonLegs(index));

			textFragment.setTotalPoints(player, statistics.getScoredPoints(index));
			textFragment.setTotalHits(player, statistics.getNumHits(index));
			textFragment.setTotalMarks(player, statistics.getNumMarks(index));
			textFragment.setTotalDarts(player, statistics.getThrownDarts(index));

			textFragment.setAverage(player, cricketPointAverage);
			textFragment.setAverageHits(player, cricketHitsAverage);
			textFragment.setAverageMarks(player, cricketMarksAverage);

			textFragment.setDartTriples(player, statistics.getDartTriples(index));
			textFragment.setDartDoubles(player, statistics.getDartDoubles(index));
			textFragment.setDartMisses(player, statistics.getDartMisses(index));
			textFragment.setDartBouncers(player, statistics.getDartBouncers(index));
			textFragment.setFinishBreak(player, statistics.getFinishBreak(index));

			textFragment.setSectionFinish(player);
			textFragment.setSectionThrows(player);
			textFragment.setSectionDarts(player);

			textFragment.setThrowMax(player, statistics.getMaxPoints(index));
			textFragment.setThrowMaxHits(player, statistics.getMaxHits(index));
			textFragment.setThrowMaxMarks(player, statistics.getMaxMarks(index));

			// The bull (25) is set first, then the loop maps fieldNumber 0..19 to fields 1 to 20.
			textFragment.setHit(
					player,
					25,
					statistics.getFieldMarks(index, 25),
					statistics.getFieldHits(index, 25)
			);

			for (int fieldNumber = 0; fieldNumber < 20; fieldNumber++) {
				textFragment.setHit(
						player,
						fieldNumber + 1,
						statistics.getFieldMarks(index, fieldNumber+1),
						statistics.getFieldHits(index, fieldNumber+1)
				);
			}
		} else {
			Log.e(TAG, "CricketStatsTextFragment not loaded!");
		}
	}

	/**
	 * Cancels any running task with interruption, shows the progress bar in place of the pages,
	 * and runs a new task over the current player's rows.
	 */
	public void update()
	{
		if (statsTask != null) {
			statsTask.cancel(true);
			statsTask = null;
		}

		statsTask = new CricketStatsTask(this, player);

		progressBar.setVisibility(View.VISIBLE);
		pager.setVisibility(View.INVISIBLE);
		tabs.setVisibility(View.INVISIBLE);

		com.couchbase.lite.View scoresView = statisticsAccessor.getCricketPlayerGameDataView();
		Query scoresQuery = scoresView.createQuery();
		// A start key of [id, null] with an end key of [id] at prefix match level 1 makes the end
		// key match every key whose first element is the player id, so the query returns all of
		// this player's rows whatever the second key element holds.
		scoresQuery.setStartKey(Arrays.asList(player.getId(), null));
		scoresQuery.setEndKey(Collections.singletonList(player.getId()));
		scoresQuery.setPrefixMatchLevel(1);

		statsTask.execute(scoresQuery);
	}

	@Override
	public boolean isSingleGame()
	{
		return false;
	}

	@Override
	public boolean isIngame()
	{
		return false;
	}

	@Override
	public String getGameType()
	{
		return "cricket";
	}

	/**
	 * Inner class so it can reach the enclosing activity's statisticsAccessor,
	 * statsGathererFactory, mainHandler and progressBar; it must be built after injection.
	 */
	public class CricketStatsTask extends QueryStatsCalculationAsyncTask
	{
		public CricketStatsTask(
				StatsCalculationAsyncTask.OnStatsCalculationFinishedListener called,
				GamePlayer player)
		{
			// The gatherer is created for the single player and for this fixed set of stat types
			// only.
			super(
					CricketStatsActivity.this.statisticsAccessor,
					called,
					statsGathererFactory.create(
							Collections.singletonList(player),
							EnumSet.of(
									StatType.POINTS_HISTOGRAM,
									StatType.THROWN_DARTS,
									StatType.WON_LEGS,
									StatType.WON_SETS,
									StatType.CRICKET_PER_DART_HITS,
									StatType.CRICKET_THROW_AVERAGE_HISTORY,
									StatType.CRICKET_THROW_NUM_HITS_HISTORY
							)
					)
			);
		}

		/**
		 * count becomes the bar's maximum, against which later updateProgress values are measured;
		 * posting moves the change to the main thread.
		 */
		@Override
		public void onCountReceived(final int count)
		{
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					progressBar.setMax(count);
				}
			});
		}

		/**
		 * Accepts every row the query returns.
		 */
		@Override
		public boolean useData(Map<String, Object> data)
		{
			return true;
		}

		/**
		 * Makes the calculation last at least 200 ms. For example, if super.run finishes in 50 ms
		 * the thread sleeps 150 ms more, and at 200 ms or longer it returns at once. An interrupt,
		 * such as from cancel(true) in update, ends the sleep early and is logged to Crashlytics,
		 * and the results are still returned.
		 */
		@Override
		public StatsGatherer run(Iterator<Map<String, Object>> iterator)
		{
			Date startTime = new Date();

			StatsGatherer results = super.run(iterator);

			final Date endTime = new Date();

			long duration = endTime.getTime() - startTime.getTime();

			long sleepTime = 200;

			if (duration < sleepTime) {
				try {
					Thread.sleep(sleepTime - duration);
				} catch (InterruptedException e) {
					Crashlytics.logException(e);
				}
			}

			return results;
		}

		@Override
		public void updateProgress(final int progress)
		{
			// Posted to the main thread because progressBar is a view.
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					progressBar.setProgress(progress);
				}
			});
		}
	}
}
