/*
 * Runs a live cricket game as two swipeable pages, a game page and a statistics page, both
 * supplied by a CricketPagerAdapter. onCreate injects dependencies, binds views, reads the current
 * game from appState and builds the adapter from the id of the game's statistics record. Menu
 * actions, purchase updates, live-query shutdown and stats-image export are then all forwarded to
 * one of those two fragments through the adapter. Page swipes go through showScreen, which passes
 * the visible fragment class to setScreen and wakes the statistics page when it is shown. The
 * inflated options menu is kept so that voice-control callbacks can later tick or untick its
 * checkbox.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.cricket.CricketGame;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.HasId;
import com.gartelor.android_app.ui.GameEventListener;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.adapters.CricketPagerAdapter;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment;

import java.util.List;

import javax.inject.Inject;

public class CricketGameActivity extends GameModeActivity implements GameEventListener
{
	public static final String TAG = "CricketActivity";

	@Inject
	public AppState appState;

	@BindView(R.id.cricketpager)
	public ViewPager pager;

	@BindView(R.id.crickettabs)
	public TabLayout tabs;

	/**
	 * Created in onCreate only when a game exists; it owns both page fragments and is the only
	 * route by which this activity reaches them.
	 */
	public CricketPagerAdapter pagerAdapter;

	/**
	 * Menu from the last onCreateOptionsMenu call; it is null until then, which the voice-control
	 * callbacks check for.
	 */
	public Menu optionsMenu;

	public CricketGameActivity()
	{
		super(R.layout.content_cricketgame, -1);
	}

	/**
	 * Static bridge used by the anonymous page listener; it does the same as calling showScreen on
	 * the given activity.
	 */
	public static void selectScreen(CricketGameActivity activity, int position)
	{
		activity.showScreen(position);
	}

	@Override
	public GameModeFragment getGameModeFragment()
	{
		return pagerAdapter.getCricketFragment();
	}

	@Override
	public GameModeStatisticsFragment getGameModeStatisticsFragment()
	{
		return pagerAdapter.getCricketStatisticsFragment();
	}

	@Override
	public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player)
	{
		CricketStatisticsFragment fragment = pagerAdapter.getCricketStatisticsFragment();

		return fragment.getStatsImageConfiguration(player);
	}

	/**
	 * Throw input goes to the game page fragment, which serves here as both the GameModeFragment
	 * and the ThrowEventListener.
	 */
	@Override
	public ThrowEventListener getThrowEventListener()
	{
		return pagerAdapter.getCricketFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication())
				.getComponent()
				.inject(this);

		// Fills pager and tabs, which the adapter setup below uses, so this must come before it.
		ButterKnife.bind(this);

		CricketGame cricketGame = (CricketGame) appState.getGame();

		// Without a game in appState there is nothing to show, so MainActivity is started in a new
		// task that clears this one, and no adapter is created.
		if (cricketGame == null) {
			Log.e(TAG, "GameState is null!");

			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} else {
			CricketGameState gameState = (CricketGameState) cricketGame.getState();

			HasId gameStatistics = gameState.getGameStatistics();

			pagerAdapter =
					new CricketPagerAdapter(
							getSupportFragmentManager(),
							gameStatistics.getId());

			pager.setAdapter(pagerAdapter);
			// The tabs take their count and titles from the pager's adapter, so the adapter is
			// attached first.
			tabs.setupWithViewPager(pager);

			pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				public void onPageScrollStateChanged(int state)
				{

				}

				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
				{
				}

				@Override
				public void onPageSelected(int position)
				{
					CricketGameActivity.selectScreen(
							CricketGameActivity.this,
							position);
				}
			});

			// ViewPager does not call onPageSelected for the page it starts on, so page 0 is
			// reported explicitly.
			showScreen(0);

			// On re-creation, the adapter is given the statistics fragment that the fragment
			// manager restored under the "stats" key written in onSaveInstanceState.
			if (savedInstanceState != null) {
				Fragment statsFragment = getSupportFragmentManager().getFragment(savedInstanceState, "stats");
				pagerAdapter.setCricketStatisticsFragment((CricketStatisticsFragment) statsFragment);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cricket_menu, menu);

		this.optionsMenu = menu;

		// Shows the inherited useVoiceControl flag in the checkbox; findItem returns null if the
		// inflated menu has no such item.
		MenuItem item = optionsMenu.findItem(R.id.check_voice_recognition);

		if (item != null) {
			item.setChecked(useVoiceControl);
		}

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public void onDisableVoiceControl()
	{
		// Voice control can change before the menu exists, hence the null check;
		// onCreateOptionsMenu syncs the checkbox again once the menu is built.
		if (optionsMenu != null) {
			MenuItem item = optionsMenu.findItem(R.id.check_voice_recognition);

			if (item != null) {
				item.setChecked(false);
			}
		}
	}

	@Override
	public void onEnableVoiceControl()
	{
		if (optionsMenu != null) {
			MenuItem item = optionsMenu.findItem(R.id.check_voice_recognition);

			if (item != null) {
				item.setChecked(true);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		int id = item.getItemId();

		switch (id) {
			// Finish and leave are handled by the game fragment; returning true marks the item as
			// consumed even when that fragment is absent.
			case R.id.action_finish:
				if (pagerAdapter.getCricketFragment() != null) {
					pagerAdapter
							.getCricketFragment()
							.OnFinish();
				}

				return true;

			case R.id.action_leave:
				if (pagerAdapter.getCricketFragment() != null) {
					pagerAdapter
							.getCricketFragment()
							.OnLeave();
				}

				return true;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPlayerChange()
	{
		pagerAdapter.getCricketStatisticsFragment();
	}

	@Override
	public void onPurchasesUpdated(List<Purchase> purchases)
	{
		super.onPurchasesUpdated(purchases);

		if (pagerAdapter.getCricketFragment() != null) {
			pagerAdapter
					.getCricketFragment()
					.onPurchasesUpdated(purchases);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stores the statistics fragment under "stats", the key onCreate reads back when the
		// activity is re-created.
		getSupportFragmentManager().putFragment(outState, "stats", pagerAdapter.getCricketStatisticsFragment());
	}

	@Override
	public void stopLiveQueries()
	{
		if (pagerAdapter.getCricketStatisticsFragment() != null) {
			pagerAdapter
					.getCricketStatisticsFragment()
					.stopLiveQueries();
		}
	}

	/**
	 * Position 0 is the game page and 1 is the statistics page; any other position does nothing.
	 * Only the statistics page gets onBecomeActive, and it gets it each time it is selected.
	 */
	public final void showScreen(int position)
	{
		switch (position) {
			case 0:
				setScreen(CricketFragment.class);
				break;

			case 1:
				setScreen(CricketStatisticsFragment.class);
				pagerAdapter
						.getCricketStatisticsFragment()
						.onBecomeActive();
				break;
		}
	}

	@Override
	public boolean isSingleGame()
	{
		return true;
	}

	@Override
	public boolean isIngame()
	{
		return true;
	}

	@Override
	public boolean usesAudioOutput()
	{
		return true;
	}

	@Override
	public String getGameType()
	{
		return "cricket";
	}
}
