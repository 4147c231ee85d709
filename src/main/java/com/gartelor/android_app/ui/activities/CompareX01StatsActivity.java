/*
 * Lets the user pick players, then computes X01 statistics for all of them in one background pass
 * and fills one text column per player. onCreate injects the fields, finds the pager and progress
 * bar and opens the player dialog, whose OK calls showPlayers. showPlayers installs a fresh pager
 * adapter and runs a CompareStatsTask over every row of the 501 player game data view. The task
 * skips rows whose _id it has already seen and reports to onStatsCalculationFinished. That
 * callback writes each player's figures into the text fragment at the player's index.
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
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
import com.gartelor.android_app.ui.adapters.CompareX01StatsPagerAdapter;
import com.gartelor.android_app.ui.fragments.stats.game_501.Game501StatsTextFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The X01 figures of the chosen players side by side, one text column per player.
 */
public class CompareX01StatsActivity extends BaseActivity
		implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener
{
	public static final String TAG = "CmpX01StatsActvty";

	@Inject
	public PointsGameStatsGathererFactory statsGathererFactory;

	@Inject
	public StatisticsAccessor statisticsAccessor;

	@Inject
	public GamePlayerFactory gamePlayerFactory3;

	@Inject
	public AppState appState3;

	public ViewPager pager;

	public ProgressBar progressBar;

	/**
	 * Set by showPlayers; its order decides which text column each player gets, and
	 * onStatsCalculationFinished reads it back.
	 */
	public List<GamePlayer> players;

	public CompareX01StatsPagerAdapter pagerAdapter;

	/**
	 * Null until the first showPlayers; it is kept so that a later selection can cancel a
	 * calculation still running.
	 */
	public CompareStatsTask statsTask;

	public CompareX01StatsActivity()
	{
		super(R.layout.content_compare_x01_stats, ITEM_COMPARE_STATS);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication()).getComponent().inject(this);

		// Looked up before the dialog opens so that showPlayers can switch them when OK is
		// pressed.
		pager = findViewById(R.id.pager);
		progressBar = findViewById(R.id.progressBar);

		selectPlayers();
	}

	/**
	 * Asks which players to compare, all of them checked at first; cancelling leaves the screen.
	 */
	public void selectPlayers()
	{
		// names and checked are parallel to allPlayers by index; the dialog's item listener writes
		// into checked and the OK handler reads it back.
		final List<GamePlayer> allPlayers = appState3.getPlayers();
		String[] names = new String[allPlayers.size()];
		final boolean[] checked = new boolean[allPlayers.size()];
		for (int i = 0; i < allPlayers.size(); i++) {
			names[i] = allPlayers.get(i).getName();
			checked[i] = true;
		}

		// Not cancellable, so back or an outside tap cannot close it; the user must press OK, or
		// Cancel, which finishes the activity.
		new AlertDialog.Builder(this)
				.setTitle(R.string.popup_compareStatsSelectPlayers)
				.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					List<GamePlayer> chosen = new ArrayList<>();
					// Example: players A, B, C with B unchecked give chosen = [A, C], so A fills
					// column 0 and C column 1. With everyone unchecked the list is empty: the
					// calculation still runs, but no column is filled.
					for (int i = 0; i < allPlayers.size(); i++) {
						if (checked[i]) {
							chosen.add(allPlayers.get(i));
						}
					}
					showPlayers(chosen);
				})
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
				.setCancelable(false)
				.show();
	}

	public void showPlayers(List<GamePlayer> chosen)
	{
		players = chosen;

		// A new adapter for each selection, so the text fragment fetched later belongs to this set
		// of players.
		pagerAdapter = new CompareX01StatsPagerAdapter(getSupportFragmentManager(), players, getApplicationContext());
		pager.setAdapter(pagerAdapter);

		// cancel(true) asks the previous task to stop, with interruption, before the new task
		// replaces it.
		if (statsTask != null) {
			statsTask.cancel(true);
		}
		statsTask = new CompareStatsTask(this, players);

		// The pager stays hidden until the results arrive, so columns without figures are never
		// shown.
		progressBar.setVisibility(View.VISIBLE);
		pager.setVisibility(View.INVISIBLE);

		// All rows of the view; a document of a game shared by two chosen players is used once.
		statsTask.execute(statisticsAccessor.get501PlayerGameDataView().createQuery());
	}

	@Override
	public void onStatsCalculationFinished(
			StatsGatherer statsGatherer,
			List<String> gameIds,
			Map<String, List<String>> gameScores,
			Map<String, List<String>> setLegs)
	{
		// The views are switched back first, so the pager is visible even when the text fragment
		// below turns out to be missing.
		progressBar.setVisibility(View.INVISIBLE);
		pager.setVisibility(View.VISIBLE);

		Game501StatsTextFragment textFragment = pagerAdapter.getGame501StatsTextFragment();
		// The adapter may not have created the fragment yet; in that case the figures are dropped
		// and only a log entry is left.
		if (textFragment == null) {
			Log.e(TAG, "Game501StatsTextFragment not loaded!");
			return;
		}
		// Index i is the player's column and follows the order of players.
		for (int i = 0; i < players.size(); i++) {
			Game501StatsActivity.setTextStatistics(textFragment, players.get(i), (PointsGameStatsGatherer) statsGatherer, i);
		}
	}

	public class CompareStatsTask extends QueryStatsCalculationAsyncTask
	{
		/**
		 * Ids of the documents already counted; HashSet.add returns false for a repeat.
		 */
		public Set<Object> usedIds = new HashSet<>();

		public CompareStatsTask(
				StatsCalculationAsyncTask.OnStatsCalculationFinishedListener called,
				List<GamePlayer> players)
		{
			// The gatherer is built for exactly the chosen players and only the six stat types
			// that the text columns show.
			super(
					CompareX01StatsActivity.this.statisticsAccessor,
					called,
					statsGathererFactory.create(
							players,
							EnumSet.of(
									StatType.THROWN_DARTS,
									StatType.WON_LEGS,
									StatType.WON_SETS,
									StatType.WON_GAMES,
									StatType.POINTS_GAME_SCORED_POINTS,
									StatType.POINTS_GAME_INVALID_DARTS
							)
					)
			);
		}

		@Override
		public boolean useData(Map<String, Object> data)
		{
			// Example: rows with _id x, y, x give true, true, false, so the third row is skipped.
			// A row without _id adds null, which is likewise counted only once.
			return usedIds.add(data.get("_id"));
		}

		@Override
		public StatsGatherer run(Iterator<Map<String, Object>> iterator)
		{
			// Taken before super.run so that padRun receives the moment the calculation began.
			long startTime = System.currentTimeMillis();
			StatsGatherer results = super.run(iterator);
			Game501StatsActivity.padRun(startTime);
			return results;
		}
	}
}
