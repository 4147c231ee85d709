/*
 * Shows the current player's overall Round the Clock statistics on three pages: text, board charts
 * and graphs. onCreate wires the pager and calls onLocalPlayerChange, which builds a fresh adapter
 * for appState's current player and calls update(). update starts an RtcStatsTask over a database
 * query of that player's rows while a progress bar hides the pager and tabs. The task reports
 * count and progress through mainHandler, and onStatsCalculationFinished then fills each loaded
 * fragment. The player and pagerAdapter fields are shared by all these steps and replaced together
 * on each player change.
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

import com.couchbase.lite.Query;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.calculators.rtc.RtcStatsGatherer;
import com.gartelor.android_app.calculators.rtc.RtcStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.adapters.RtcOverallStatsPagerAdapter;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.rtc.RtcStatsTextFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Overall Round the Clock statistics for the current player over all of his games, computed in the
 * background from a database query.
 */
public class RtcStatsActivity extends ShareStatsActivity
		implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener
{
	public static final String TAG = "RtcStatsActvty";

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
	public RtcStatsGathererFactory statsGathererFactory;

	/**
	 * Set by onLocalPlayerChange and read by update, the task constructor and every fragment
	 * setter, so all of them refer to the same player.
	 */
	public GamePlayer player;

	/**
	 * The one running calculation, kept so update() can cancel it before starting the next.
	 */
	public RtcStatsTask statsTask;

	/**
	 * Created with the activity on the UI thread, so runnables posted here touch the ProgressBar
	 * on that thread even when the task reports from its worker thread.
	 */
	public Handler mainHandler = new Handler();

	public RtcOverallStatsPagerAdapter pagerAdapter;

	public RtcStatsActivity()
	{
		super(R.layout.content_rtc_stats, ITEM_STATS_RTC);
	}

	@Override
	public List<GamePlayer> getPlayers()
	{
		return Collections.singletonList(player);
	}

	@Override
	public Configuration getStatsImageConfiguration(GamePlayer player)
	{
		// Only the text page and the two board charts go into the shared image; the player
		// argument picks which chart views to take.
		return new Configuration(
				pagerAdapter.getRtcStatsTextFragment().getView(),
				Arrays.asList(
						pagerAdapter.getRtcStatsBoardFragment().getDartRadarChartFragment().getViewForPlayer(player),
						pagerAdapter.getRtcStatsBoardFragment().getPointsHistogramFragment().getViewForPlayer(player)
				)
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// pager and tabs are used right below, so they must be bound once super.onCreate returns.
		// Injection has to precede onLocalPlayerChange, which reads appState and, through update,
		// statisticsAccessor.
		super.onCreate(savedInstanceState);

		((App) getApplication()).getComponent().inject(this);

		// Keeps all three pages alive so the result callback can reach every fragment at once.
		pager.setOffscreenPageLimit(2);
		tabs.setupWithViewPager(pager);

		onLocalPlayerChange();

		// On recreation the fragment manager restores the pages itself, so the adapter built just
		// above is pointed at those restored instances, under the keys written in
		// onSaveInstanceState.
		if (savedInstanceState != null) {
			Fragment tf = getSupportFragmentManager().getFragment(savedInstanceState, "text");
			pagerAdapter.setRtcStatsTextFragment((RtcStatsTextFragment) tf);

			Fragment bf = getSupportFragmentManager().getFragment(savedInstanceState, "board");
			pagerAdapter.setRtcStatsBoardFragment((RtcStatsBoardFragment) bf);

			Fragment gf = getSupportFragmentManager().getFragment(savedInstanceState, "graph");
			pagerAdapter.setRtcStatsGraphFragment((RtcStatsGraphFragment) gf);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.view_rtc_stats_menu, menu);

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public void onLocalPlayerChange()
	{
		player = appState.getCurrentPlayer();

		// A new adapter per player change, given the application context rather than the activity.
		pagerAdapter = new RtcOverallStatsPagerAdapter(getSupportFragmentManager(), player, getApplicationContext());

		pager.setAdapter(pagerAdapter);

		this.update();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// These three keys must match the ones read back in onCreate.
		getSupportFragmentManager().putFragment(outState, "text", pagerAdapter.getRtcStatsTextFragment());
		getSupportFragmentManager().putFragment(outState, "board", pagerAdapter.getRtcStatsBoardFragment());
		getSupportFragmentManager().putFragment(outState, "graph", pagerAdapter.getRtcStatsGraphFragment());
	}

	@Override
	public void onStatsCalculationFinished(
			StatsGatherer statsGatherer,
			List<String> gameIds,
			Map<String, List<String>> gameScores,
			Map<String, List<String>> setLegs)
	{
		// The cast holds because RtcStatsTask always builds its gatherer from the RTC
		// statsGathererFactory.
		RtcStatsGatherer statistics = (RtcStatsGatherer) statsGatherer;

		progressBar.setVisibility(View.INVISIBLE);
		pager.setVisibility(View.VISIBLE);
		tabs.setVisibility(View.VISIBLE);

		// The gatherer was built for a one-player list, so that player is index 0. Example: 60
		// hits in 180 darts give 3.0 * 60 / 180 = 1.0 hits per visit; with zero darts the double
		// division yields NaN instead of throwing.
		int index = 0;

		// Hits per three darts.
		double averageHits = 3.0 * statistics.getNumHits(index) / (double) statistics.getThrownDarts(index);

		RtcStatsBoardFragment boardFragment = pagerAdapter.getRtcStatsBoardFragment();
		// Each page is null-checked separately and only logged when missing, so one absent
		// fragment does not stop the others from being filled.
		if (boardFragment != null) {
			boardFragment.updateHistograms(statistics.getPointsHistogramData(index));
		} else {
			Log.e(TAG, "RtcStatsBoardFragment not loaded!");
		}

		RtcStatsGraphFragment graphFragment = pagerAdapter.getRtcStatsGraphFragment();
		if (graphFragment != null) {
			// getLegMaxThrows takes no player index and is passed to both leg charts beside the
			// player's own leg throws.
			graphFragment.updateAverageChart(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowAverageHistoryData(index)
			);
			graphFragment.updatePerDartAverageChart(statistics.getPerDartHitsData(index));
			graphFragment.updateHitsHistoryChart(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowNumHitsHistoryData(index),
					statistics.getThrowAverageHistoryData(index),
					(float) averageHits
			);
		} else {
			Log.e(TAG, "RtcStatsGraphFragment not loaded!");
		}

		RtcStatsTextFragment textFragment = pagerAdapter.getRtcStatsTextFragment();
		if (textFragment != null) {
			textFragment.setWonLegs(player, statistics.getWonLegs(index));
			textFragment.setTotalHits(player, statistics.getNumHits(index));
			textFragment.setTotalDarts(player, statistics.getThrownDarts(index));
			textFragment.setAverageHits(player, averageHits);
			textFragment.setDartTriples(player, statistics.getDartTriples(index));
			textFragment.setDartDoubles(player, statistics.getDartDoubles(index));
			textFragment.setDartMisses(player, statistics.getDartMisses(index));
			textFragment.setDartBouncers(player, statistics.getDartBouncers(index));
			textFragment.setFinishBreak(player, statistics.getFinishBreak(index));
			textFragment.setSectionFinish(player);
			textFragment.setSectionThrows(player);
			textFragment.setSectionDarts(player);
			textFragment.setThrowMaxHits(player, statistics.getMaxHits(index));

			// Bull is stored under field 25, then fields 1 to 20.
			textFragment.setHit(player, 25, statistics.getFieldHits(index, 25), statistics.getFieldAttempts(index, 25));
			for (int fieldNumber = 1; fieldNumber <= 20; fieldNumber++) {
				textFragment.setHit(player, fieldNumber, statistics.getFieldHits(index, fieldNumber), statistics.getFieldAttempts(index, fieldNumber));
			}
		} else {
			Log.e(TAG, "RtcStatsTextFragment not loaded!");
		}
	}

	/**
	 * Cancels any running calculation before starting a new one, so only the latest player's
	 * results arrive.
	 */
	public void update()
	{
		// cancel(true) may interrupt a task that is still running; the reference is dropped so the
		// old task is not touched again.
		if (statsTask != null) {
			statsTask.cancel(true);
			statsTask = null;
		}

		statsTask = new RtcStatsTask(this, player);

		// Stays visible until onStatsCalculationFinished swaps it back for the pager and tabs.
		progressBar.setVisibility(View.VISIBLE);
		pager.setVisibility(View.INVISIBLE);
		tabs.setVisibility(View.INVISIBLE);

		// Keys are [playerId, time]; this selects all rows of this player.
		Query scoresQuery = statisticsAccessor.getRtcPlayerGameDataView().createQuery();
		// null sorts before every other value, so the start key precedes all of this player's
		// keys. With prefix match level 1, the one-element end key compares only the first
		// element, so every [playerId, x] key is included.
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
		return "rtc";
	}

	/**
	 * Inner class, so it reads the outer activity's statisticsAccessor, statsGathererFactory,
	 * mainHandler and progressBar.
	 */
	public class RtcStatsTask extends QueryStatsCalculationAsyncTask
	{
		public RtcStatsTask(
				StatsCalculationAsyncTask.OnStatsCalculationFinishedListener called,
				GamePlayer player)
		{
			super(
					RtcStatsActivity.this.statisticsAccessor,
					called,
					statsGathererFactory.create(
							Collections.singletonList(player),
							EnumSet.of(
									StatType.POINTS_HISTOGRAM,
									StatType.THROWN_DARTS,
									StatType.WON_LEGS,
									StatType.WON_SETS,
									StatType.RTC_PER_DART_HITS,
									StatType.RTC_THROW_AVERAGE_HISTORY,
									StatType.RTC_THROW_NUM_HITS_HISTORY
							)
					)
			);
		}

		@Override
		public void onCountReceived(final int count)
		{
			// Sets the bar's maximum to the reported count, so later progress values fill it in
			// proportion.
			mainHandler.post(() -> progressBar.setMax(count));
		}

		@Override
		public boolean useData(Map<String, Object> data)
		{
			// Accepts every row; the query's key range already limits rows to this player.
			return true;
		}

		@Override
		public StatsGatherer run(Iterator<Map<String, Object>> iterator)
		{
			// The start time is taken before the base run and handed to
			// Game501StatsActivity.padRun after it returns; the base results pass through
			// unchanged.
			long startTime = System.currentTimeMillis();
			StatsGatherer results = super.run(iterator);
			Game501StatsActivity.padRun(startTime);
			return results;
		}

		@Override
		public void updateProgress(final int progress)
		{
			mainHandler.post(() -> progressBar.setProgress(progress));
		}
	}
}
