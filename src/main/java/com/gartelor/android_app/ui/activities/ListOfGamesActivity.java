/*
 * Turns the rows of a Couchbase Lite live query into GameStatistics and shows them in a ListView.
 * onCreate injects the dependencies, attaches an empty adapter and starts the query. Each result
 * set clears the adapter and refills it, picking a factory from each row's "type" value.
 * getFactory and openGame must agree on which type maps to which class, and the query runs until
 * onDestroy stops it.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.couchbase.lite.LiveQuery;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.GameStatisticsFactory;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.ui.adapters.GameStatisticsAdapter;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Every game played, newest first. A tap opens the game's statistics, a long press offers to
 * delete the game with all its documents.
 */
public class ListOfGamesActivity extends BaseActivity
{
	public static final String TAG = "ListOfGamesActvty";

	@Inject
	public StatisticsAccessor statisticsAccessor;

	@Inject
	public PointsGameGameStatisticsFactory pointsGameGameStatisticsFactory;

	@Inject
	public CricketGameStatisticsFactory cricketGameStatisticsFactory;

	@Inject
	public RtcGameStatisticsFactory rtcGameStatisticsFactory;

	@Inject
	public AppState appState3;

	public ListView listView;

	public GameStatisticsAdapter gamesAdapter;

	public LiveQuery liveQuery;

	public ListOfGamesActivity()
	{
		super(R.layout.content_list_of_games, ITEM_LISTOFGAMES);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication()).getComponent().inject(this);

		// Injection on the line above must come first, because the live query below reads
		// statisticsAccessor.
		listView = findViewById(R.id.listOfGamesListView);
		gamesAdapter = new GameStatisticsAdapter(this, R.layout.listitem_gamestatistics, R.id.game_type, new ArrayList<GameStatistics>());
		listView.setAdapter(gamesAdapter);

		// Both listeners read the item at the tapped position from the adapter, so they act on
		// whatever the latest query result put there.
		listView.setOnItemClickListener((parent, view, position, id) -> openGame(gamesAdapter.getItem(position)));
		listView.setOnItemLongClickListener((parent, view, position, id) -> {
			confirmDelete(gamesAdapter.getItem(position));
			return true;
		});

		// The games view is keyed by time; every change, a deletion too, rebuilds the whole list.
		liveQuery = statisticsAccessor.getLiveQuery(this, statisticsAccessor.getGamesView(), results -> {
			gamesAdapter.clear();
			while (results.hasNext()) {
				Map<String, Object> data = results.next();
				try {
					// A row that throws NotInDatabaseException is logged and left out, and the
					// remaining rows still load.
					gamesAdapter.add(getFactory(data.get("type")).createGameFromData(data));
				} catch (NotInDatabaseException e) {
					Log.e(TAG, "Could not load game!", e);
				}
			}
			gamesAdapter.notifyDataSetChanged();
		});
		// Descending is set before start so that even the first result comes newest first.
		liveQuery.setDescending(true);
		liveQuery.start();
	}

	@Override
	public void onDestroy()
	{
		// Stopping the query here keeps its callback from refilling the adapter of a destroyed
		// activity.
		liveQuery.stop();
		super.onDestroy();
	}

	/**
	 * The raw "type" value is compared with equals on the string literal, so a null or missing
	 * type falls through to the points-game factory.
	 */
	public GameStatisticsFactory getFactory(Object type)
	{
		if ("cricket_game".equals(type)) {
			return cricketGameStatisticsFactory;
		} else if ("rtc_game".equals(type)) {
			return rtcGameStatisticsFactory;
		}
		return pointsGameGameStatisticsFactory;
	}

	public void openGame(GameStatistics game)
	{
		// The X01 statistics screen is the default; the instanceof checks must mirror the factory
		// choice in getFactory.
		Class activity = ViewGame501GameStatisticsActivity.class;
		if (game instanceof CricketGameStatistics) {
			activity = ViewCricketGameStatisticsActivity.class;
		} else if (game instanceof RtcGameStatistics) {
			activity = ViewRtcGameStatisticsActivity.class;
		}
		Intent intent = new Intent(this, activity);
		intent.putExtra("game_id", game.getId());
		startActivity(intent);
	}

	public void confirmDelete(final GameStatistics game)
	{
		// Cancel only closes the dialog. OK hands the game's id to SetupFragment.deleteGame, with
		// null as the third Args value.
		new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_deleteGame_title)
				.setMessage(R.string.dialog_deleteGame_message)
				.setPositiveButton(R.string.ok, (dialog, which) -> SetupFragment.deleteGame(this,
						new SetupFragment.DeleteGameAsyncTask.Args(statisticsAccessor, game.getId(), null)))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
