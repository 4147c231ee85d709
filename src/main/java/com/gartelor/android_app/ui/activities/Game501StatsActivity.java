/*
 * Shows lifetime X01 statistics for the current player on three pager pages (text, board and
 * graph), all filled by one background calculation. onCreate injects dependencies and calls
 * onLocalPlayerChange, which makes a new pager adapter for the player and calls update. update
 * starts a Game501StatsTask over a query of that player's rows and hides the pager behind the
 * progress bar. When the task reports back, onStatsCalculationFinished shows the pager again and
 * pushes the numbers into whichever fragments the adapter holds. player, pagerAdapter and
 * statsTask are shared by these steps and replaced together on each player change.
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
import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGatherer;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.adapters.Game501OverallStatsPagerAdapter;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsBoardFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsGraphFragment;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsTextFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Overall X01 statistics for the current player over all of his games, computed in the background
 * from a database query.
 */
public class Game501StatsActivity extends ShareStatsActivity
		implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener
{
	public static final String TAG = "G501StatsActvty";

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
	public PointsGameStatsGathererFactory statsGathererFactory;

	/**
	 * The player whose statistics are shown; it is set from the app state on every player change
	 * and read by the task constructor and the text page.
	 */
	public GamePlayer player;

	/**
	 * The running calculation, if any; update cancels it before replacing it.
	 */
	public Game501StatsTask statsTask;

	/**
	 * Built during construction, so it posts to the looper of the thread that created the
	 * activity.
	 */
	public Handler mainHandler = new Handler();

	/**
	 * Holds the three page fragments. It is replaced on each player change, and after a restore
	 * its fragments are swapped for the saved ones.
	 */
	public Game501OverallStatsPagerAdapter pagerAdapter;

	public Game501StatsActivity()
	{
		// Passes the layout to inflate and ITEM_STATS_GAME501 as this screen's navigation item.
		super(R.layout.content_game501_stats, ITEM_STATS_GAME501);
	}

	@Override
	public List<GamePlayer> getPlayers()
	{
		// Always a one-element list, so this player is at index 0 in the gatherer.
		return Collections.singletonList(player);
	}

	@Override
	public Configuration getStatsImageConfiguration(GamePlayer player)
	{
		// Combines the text page's view with the board page's radar chart and points histogram for
		// the given player into one shareable image configuration.
		return new Configuration(
				pagerAdapter.getGame501StatsTextFragment().getView(),
				Arrays.asList(
						pagerAdapter.getGame501StatsBoardFragment().getDartRadarChartFragment().getViewForPlayer(player),
						pagerAdapter.getGame501StatsBoardFragment().getPointsHistogramFragment().getViewForPlayer(player)
				)
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication()).getComponent().inject(this);

		// Keeps all three pages alive so the result callback can reach every fragment at once.
		pager.setOffscreenPageLimit(2);
		tabs.setupWithViewPager(pager);

		// Injection happens after super.onCreate and must come before this call, because it reads
		// appState and update reads statisticsAccessor and statsGathererFactory.
		onLocalPlayerChange();

		// The fragments saved under text, board and graph replace those in the adapter just
		// created, so later results go to the restored fragment instances rather than new ones.
		if (savedInstanceState != null) {
			Fragment tf = getSupportFragmentManager().getFragment(savedInstanceState, "text");
			pagerAdapter.setGame501StatsTextFragment((Game501StatsTextFragment) tf);

			Fragment bf = getSupportFragmentManager().getFragment(savedInstanceState, "board");
			pagerAdapter.setGame501StatsBoardFragment((Game501StatsBoardFragment) bf);

			Fragment gf = getSupportFragmentManager().getFragment(savedInstanceState, "graph");
			pagerAdapter.setGame501StatsGraphFragment((Game501StatsGraphFragment) gf);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates this screen's menu before calling super with the same menu; returning true has
		// the menu displayed.
		getMenuInflater().inflate(R.menu.view_game501_stats_menu, menu);

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public void onLocalPlayerChange()
	{
		// Everything below depends on the player, so a change rebuilds the adapter and restarts
		// the calculation.
		player = appState.getCurrentPlayer();

		pagerAdapter = new Game501OverallStatsPagerAdapter(getSupportFragmentManager(), player, getApplicationContext());

		pager.setAdapter(pagerAdapter);

		this.update();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// These keys match the ones onCreate reads back.
		getSupportFragmentManager().putFragment(outState, "text", pagerAdapter.getGame501StatsTextFragment());
		getSupportFragmentManager().putFragment(outState, "board", pagerAdapter.getGame501StatsBoardFragment());
		getSupportFragmentManager().putFragment(outState, "graph", pagerAdapter.getGame501StatsGraphFragment());
	}

	@Override
	public void onStatsCalculationFinished(
			StatsGatherer statsGatherer,
			List<String> gameIds,
			Map<String, List<String>> gameScores,
			Map<String, List<String>> setLegs)
	{
		// The gatherer was made by statsGathererFactory in Game501StatsTask, so the cast holds for
		// results from this activity's own task.
		PointsGameStatsGatherer statistics = (PointsGameStatsGatherer) statsGatherer;

		progressBar.setVisibility(View.INVISIBLE);
		pager.setVisibility(View.VISIBLE);
		tabs.setVisibility(View.VISIBLE);

		// The gatherer was built for a one-player list, so that player is at index 0. Example for
		// the average below: 600 points over 28 valid and 2 invalid darts gives 600 * 3 / 30 = 60.
		// With no darts at all, the double division yields NaN rather than throwing.
		int index = 0;

		// Three-dart average; invalid darts count in the divisor.
		double average = statistics.getScoredPoints(index) * 3.0 /
				(double) (statistics.getThrownDarts(index) + statistics.getInvalidDarts(index));

		// Each page is updated only if the adapter holds it. A missing page is logged and skipped,
		// and the other pages still get their data.
		Game501StatsBoardFragment boardFragment = pagerAdapter.getGame501StatsBoardFragment();
		if (boardFragment != null) {
			boardFragment.updateHistograms(statistics.getPointsHistogramData(index));
		} else {
			Log.e(TAG, "Game501StatsBoardFragment not loaded!");
		}

		Game501StatsGraphFragment graphFragment = pagerAdapter.getGame501StatsGraphFragment();
		if (graphFragment != null) {
			graphFragment.updateAverageHistoryGraph(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowAverageHistoryData(index)
			);
			graphFragment.updatePerDartGraph(statistics.getPerDartAverageData(index));
			// Takes the same leg throw counts and average history as the average graph, plus the
			// overall average as a float.
			graphFragment.updateThrowSumPointsGraph(
					statistics.getLegThrows(index),
					statistics.getLegMaxThrows(),
					statistics.getThrowSumPointsHistoryData(index),
					statistics.getThrowAverageHistoryData(index),
					(float) average
			);
		} else {
			Log.e(TAG, "Game501StatsGraphFragment not loaded!");
		}

		Game501StatsTextFragment textFragment = pagerAdapter.getGame501StatsTextFragment();
		if (textFragment != null) {
			setTextStatistics(textFragment, player, statistics, index);
		} else {
			Log.e(TAG, "Game501StatsTextFragment not loaded!");
		}
	}

	/**
	 * Fills the text column of one player; also used by CompareX01StatsActivity.
	 */
	public static void setTextStatistics(Game501StatsTextFragment textFragment, GamePlayer player,
			PointsGameStatsGatherer statistics, int index)
	{
		// Three-dart averages; invalid darts count in the divisor.
		double average = statistics.getScoredPoints(index) * 3.0 /
				(double) (statistics.getThrownDarts(index) + statistics.getInvalidDarts(index));
		// Uses the same formula as average, restricted to the scorer points and darts that the
		// gatherer tracks separately; for example, 300 points over 18 + 2 darts gives 900 / 20 =
		// 45.
		double scorerAverage = statistics.getPlayerScorerPoints(index) * 3.0 /
				(double) (statistics.getPlayerScorerDarts(index) + statistics.getPlayerScorerInvalidDarts(index));

		// Each pair is won out of played, for example 3 of 5 legs.
		textFragment.setWonLegs(player, statistics.getWonLegs(index), statistics.getPlayedLegs(index));
		textFragment.setWonSets(player, statistics.getWonSets(index), statistics.getPlayedSets(index));
		textFragment.setWonGames(player, statistics.getWonGames(index), statistics.getPlayedGames(index));
		textFragment.setTotalPoints(player, statistics.getScoredPoints(index));
		textFragment.setTotalDarts(player, statistics.getThrownDarts(index));
		textFragment.setScorerAverage(player, scorerAverage);
		textFragment.setAverage(player, average);

		// Each setSection call comes before the values of its section, in the order finish,
		// throws, darts.
		textFragment.setSectionFinish(player);
		// Attempt and success counts are passed raw; any rate is computed by the fragment.
		textFragment.setFinishRateFinish(player, statistics.getFinishAttempt(index), statistics.getFinishSuccess(index));
		textFragment.setFinishRateCheckout(player, statistics.getCheckoutAttempt(index), statistics.getCheckoutSuccess(index));
		textFragment.setFinishAbove100(player, statistics.getFinishAbove100(index));
		textFragment.setFinishMax(player, statistics.getFinishMax(index));
		textFragment.setFinishBreak(player, statistics.getFinishBreak(index));

		textFragment.setSectionThrows(player);
		textFragment.setThrowMax(player, statistics.getThrowMax(index));
		textFragment.setThrow180(player, statistics.getThrow180(index));
		textFragment.setThrowAbove162(player, statistics.getThrowAbove162(index));
		textFragment.setThrowAbove140(player, statistics.getThrowAbove140(index));
		textFragment.setThrowAbove100(player, statistics.getThrowAbove100(index));
		textFragment.setThrowAbove80(player, statistics.getThrowAbove80(index));
		textFragment.setThrowAbove60(player, statistics.getThrowAbove60(index));
		textFragment.setThrowAbove40(player, statistics.getThrowAbove40(index));
		textFragment.setThrowAbove20(player, statistics.getThrowAbove20(index));
		textFragment.setThrowAbove0(player, statistics.getThrowAbove0(index));
		textFragment.setThrow26(player, statistics.getThrow26(index));

		textFragment.setSectionDarts(player);
		textFragment.setDartTriples(player, statistics.getDartTriples(index));
		textFragment.setDartDoubles(player, statistics.getDartDoubles(index));
		textFragment.setDartMisses(player, statistics.getDartMisses(index));
		textFragment.setDartBouncers(player, statistics.getDartBouncers(index));
	}

	/**
	 * Cancels any running calculation before starting a new one, so only the latest player's
	 * results arrive.
	 */
	public void update()
	{
		// cancel(true) may interrupt the worker thread; the catch in padRun absorbs an interrupt
		// that arrives during its sleep.
		if (statsTask != null) {
			statsTask.cancel(true);
			statsTask = null;
		}

		// The task captures the current player, so a later player change needs a new task.
		statsTask = new Game501StatsTask(this, player);

		// The pager stays hidden until onStatsCalculationFinished makes it visible again.
		progressBar.setVisibility(View.VISIBLE);
		pager.setVisibility(View.INVISIBLE);
		tabs.setVisibility(View.INVISIBLE);

		// Keys are [playerId, time]; this selects all rows of this player.
		Query scoresQuery = statisticsAccessor.get501PlayerGameDataView().createQuery();
		scoresQuery.setStartKey(Arrays.asList(player.getId(), null));
		scoresQuery.setEndKey(Collections.singletonList(player.getId()));
		scoresQuery.setPrefixMatchLevel(1);

		// The activity was passed as the listener, so the results arrive in
		// onStatsCalculationFinished.
		statsTask.execute(scoresQuery);
	}

	@Override
	public boolean isSingleGame()
	{
		// Covers all of the player's games, not a single game.
		return false;
	}

	@Override
	public boolean isIngame()
	{
		// This screen is not part of a running game.
		return false;
	}

	@Override
	public String getGameType()
	{
		// The game type string this screen reports.
		return "game501";
	}

	/**
	 * Pads a calculation to at least 200 ms, so the pager has made its pages when the results come.
	 */
	public static void padRun(long startTime)
	{
		// Example: a run that took 50 ms sleeps another 150 ms, while a run of 200 ms or longer
		// returns at once.
		long duration = System.currentTimeMillis() - startTime;
		if (duration < 200) {
			try {
				Thread.sleep(200 - duration);
			} catch (InterruptedException e) {
				// An interrupt, for example from cancel(true), only cuts the pause short.
				Crashlytics.logException(e);
			}
		}
	}

	/**
	 * Being an inner class, it reads the outer activity's injected fields, so it must be created
	 * after injection.
	 */
	public class Game501StatsTask extends QueryStatsCalculationAsyncTask
	{
		public Game501StatsTask(
				StatsCalculationAsyncTask.OnStatsCalculationFinishedListener called,
				GamePlayer player)
		{
			// Asks the factory for a gatherer for this one player, limited to the listed stat
			// types.
			super(
					Game501StatsActivity.this.statisticsAccessor,
					called,
					statsGathererFactory.create(
							Collections.singletonList(player),
							EnumSet.of(
									StatType.POINTS_HISTOGRAM,
									StatType.THROWN_DARTS,
									StatType.WON_LEGS,
									StatType.WON_SETS,
									StatType.WON_GAMES,
									StatType.POINTS_GAME_THROW_AVERAGE_HISTORY,
									StatType.POINTS_GAME_PER_DART_AVERAGE,
									StatType.POINTS_GAME_SCORED_POINTS,
									StatType.POINTS_GAME_INVALID_DARTS,
									StatType.POINTS_GAME_THROW_SUM_POINTS_HISTORY
							)
					)
			);
		}

		@Override
		public void onCountReceived(final int count)
		{
			// Posting through mainHandler keeps the progress bar on the activity's thread,
			// whichever thread reports the count. The count becomes the bar's maximum for
			// updateProgress.
			mainHandler.post(() -> progressBar.setMax(count));
		}

		@Override
		public boolean useData(Map<String, Object> data)
		{
			// Accepts every row the query returns; the query's key range already limits the rows
			// to this player.
			return true;
		}

		@Override
		public StatsGatherer run(Iterator<Map<String, Object>> iterator)
		{
			// Timing starts before the calculation, so padRun pads the whole run to 200 ms.
			long startTime = System.currentTimeMillis();
			StatsGatherer results = super.run(iterator);
			padRun(startTime);
			return results;
		}

		@Override
		public void updateProgress(final int progress)
		{
			// Posted to the same handler as the count, so the updates keep the order in which they
			// were reported.
			mainHandler.post(() -> progressBar.setProgress(progress));
		}
	}
}
