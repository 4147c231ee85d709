/*
 * Hosts an RTC game in a two-page ViewPager whose adapter is built from the statistics id of the
 * game that AppState currently holds. Page changes call showScreen, which sets the active fragment
 * class and wakes the statistics fragment when its page is shown. The overridden getters return
 * both fragments from the pager adapter. The statistics fragment is saved to and restored from
 * instance state under "stats", and the options menu is kept so the voice-control callbacks can
 * update its checkbox later.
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
import com.gartelor.android_app.games.rtc.RtcGame;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.HasId;
import com.gartelor.android_app.ui.GameEventListener;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.adapters.RtcPagerAdapter;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcStatisticsFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Game screen for a round-the-clock match, like CricketGameActivity: the board on page 0 and
 * statistics on page 1.
 */
public class RtcGameActivity extends GameModeActivity implements GameEventListener
{
	public static final String TAG = "RtcActivity";

	@Inject
	public AppState appState;

	@BindView(R.id.rtcpager)
	public ViewPager pager;

	@BindView(R.id.rtctabs)
	public TabLayout tabs;

	public RtcPagerAdapter pagerAdapter;

	public Menu optionsMenu;

	public RtcGameActivity()
	{
		super(R.layout.content_rtcgame, -1);
	}

	/**
	 * Static wrapper that the page listener below uses to reach showScreen on the outer activity.
	 */
	public static void selectScreen(RtcGameActivity activity, int position)
	{
		activity.showScreen(position);
	}

	@Override
	public GameModeFragment getGameModeFragment()
	{
		// All fragment getters go through pagerAdapter, which is only set when a game exists. The
		// play fragment also serves as the ThrowEventListener.
		return pagerAdapter.getRtcFragment();
	}

	@Override
	public GameModeStatisticsFragment getGameModeStatisticsFragment()
	{
		return pagerAdapter.getRtcStatisticsFragment();
	}

	@Override
	public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player)
	{
		RtcStatisticsFragment fragment = pagerAdapter.getRtcStatisticsFragment();

		return fragment.getStatsImageConfiguration(player);
	}

	@Override
	public ThrowEventListener getThrowEventListener()
	{
		return pagerAdapter.getRtcFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication())
				.getComponent()
				.inject(this);

		ButterKnife.bind(this);

		// The cast assumes that AppState's current game is an RtcGame.
		RtcGame rtcGame = (RtcGame) appState.getGame();

		if (rtcGame == null) {
			Log.e(TAG, "GameState is null!");

			// Without a game, the task is cleared and MainActivity chooses a start screen again.
			// NEW_TASK together with CLEAR_TASK also removes this activity.
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		} else {
			RtcGameState gameState = (RtcGameState) rtcGame.getState();

			HasId gameStatistics = gameState.getGameStatistics();

			// The adapter is tied to this game's statistics id.
			pagerAdapter =
					new RtcPagerAdapter(
							getSupportFragmentManager(),
							gameStatistics.getId());

			pager.setAdapter(pagerAdapter);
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
					RtcGameActivity.selectScreen(
							RtcGameActivity.this,
							position);
				}
			});

			// onPageSelected does not fire for the first page, so screen 0 is set explicitly here.
			showScreen(0);

			// On recreation, the fragment saved in onSaveInstanceState is handed back to the
			// adapter, so the adapter keeps the restored instance instead of making a new one.
			if (savedInstanceState != null) {
				Fragment statsFragment = getSupportFragmentManager().getFragment(savedInstanceState, "stats");
				pagerAdapter.setRtcStatisticsFragment((RtcStatisticsFragment) statsFragment);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.rtc_menu, menu);

		this.optionsMenu = menu;

		// The checkbox starts from useVoiceControl, and optionsMenu is kept so that
		// onEnableVoiceControl and onDisableVoiceControl can flip it later.
		MenuItem item = optionsMenu.findItem(R.id.check_voice_recognition);

		if (item != null) {
			item.setChecked(useVoiceControl);
		}

		super.onCreateOptionsMenu(menu);

		// Returns true so the menu is shown whatever the base class returns.
		return true;
	}

	@Override
	public void onDisableVoiceControl()
	{
		// The menu may not exist yet when voice control changes, which is why both lookups are
		// null-checked.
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
		int id = item.getItemId();

		switch (id) {
			// Finish and leave are handled by the play fragment, and they are consumed here even
			// when that fragment is absent.
			case R.id.action_finish:
				if (pagerAdapter.getRtcFragment() != null) {
					pagerAdapter
							.getRtcFragment()
							.OnFinish();
				}

				return true;

			case R.id.action_leave:
				if (pagerAdapter.getRtcFragment() != null) {
					pagerAdapter
							.getRtcFragment()
							.OnLeave();
				}

				return true;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPlayerChange()
	{
		pagerAdapter.getRtcStatisticsFragment();
	}

	@Override
	public void onPurchasesUpdated(List<Purchase> purchases)
	{
		// The base class sees the purchases first, then the play fragment.
		super.onPurchasesUpdated(purchases);

		if (pagerAdapter.getRtcFragment() != null) {
			pagerAdapter
					.getRtcFragment()
					.onPurchasesUpdated(purchases);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreate reads back.
		getSupportFragmentManager().putFragment(outState, "stats", pagerAdapter.getRtcStatisticsFragment());
	}

	@Override
	public void stopLiveQueries()
	{
		// Delegates to the statistics fragment when it exists; the play fragment is not involved.
		if (pagerAdapter.getRtcStatisticsFragment() != null) {
			pagerAdapter
					.getRtcStatisticsFragment()
					.stopLiveQueries();
		}
	}

	public final void showScreen(int position)
	{
		// The positions match the pager pages, and any other value is ignored.
		switch (position) {
			case 0:
				setScreen(RtcFragment.class);
				break;

			case 1:
				setScreen(RtcStatisticsFragment.class);
				pagerAdapter
						.getRtcStatisticsFragment()
						.onBecomeActive();
				break;
		}
	}

	/**
	 * These are fixed answers: an RTC match is always a single, in-game screen that uses audio
	 * output.
	 */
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
		return "rtc";
	}
}
