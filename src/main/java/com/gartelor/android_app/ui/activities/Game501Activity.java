/*
 * Runs an X01 match screen: a two-page pager holds the live game fragment and its statistics
 * fragment, and most base-class hooks are passed on to whichever of them exists. onCreate sends
 * the user to MainActivity unless the current game is a PointsGame, then builds the adapter from
 * the game statistics id and restores a saved statistics fragment. The cast menu item starts a
 * presentation service after charging a token. Purchase callbacks turn bought token products into
 * tokens once their consumption succeeds, and ending the screen for good stops the cast service.
 */
package com.gartelor.android_app.ui.activities;

import android.app.Presentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.Constants;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.points_game.PointsGame;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.HasId;
import com.gartelor.android_app.ui.Game501PresentationService;
import com.gartelor.android_app.ui.GameEventListener;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.adapters.Game501PagerAdapter;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Game screen for an X01 match: the live board on page 0 and statistics on page 1. The game can
 * be shown on a cast display; each game shown there costs a cast token unless the player owns
 * unlimited casting.
 */
public class Game501Activity extends GameModeActivity implements GameEventListener
{
	public static final String TAG = "Game501Activity";

	/**
	 * Tokens that each consumable cast purchase adds. Neither the code nor the product id states
	 * the size of a pack; 10 is assumed.
	 */
	public static final int TOKENS_SINGLE_UNIT = 1;
	public static final int TOKENS_PACK_1 = 10;

	@Inject
	public AppState appState;

	@BindView(R.id.game501pager)
	public ViewPager pager;

	@BindView(R.id.game501tabs)
	public TabLayout tabs;

	public Game501PagerAdapter pagerAdapter;

	/**
	 * Null until onCreateOptionsMenu runs; before then the voice-control callbacks change nothing.
	 */
	public Menu optionsMenu;

	/**
	 * Tokens of cast purchases that are being consumed, by purchase token.
	 */
	public Map<String, Integer> pendingTokens = new HashMap<>();

	public Game501Activity()
	{
		super(R.layout.content_game501, -1);
	}

	@Override
	public GameModeFragment getGameModeFragment()
	{
		// pagerAdapter stays null when onCreate redirected away, which is why these getters check
		// it.
		return pagerAdapter == null ? null : pagerAdapter.getGame501Fragment();
	}

	@Override
	public GameModeStatisticsFragment getGameModeStatisticsFragment()
	{
		return pagerAdapter == null ? null : pagerAdapter.getGame501StatisticsFragment();
	}

	@Override
	public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player)
	{
		return pagerAdapter.getGame501StatisticsFragment().getStatsImageConfiguration(player);
	}

	@Override
	public ThrowEventListener getThrowEventListener()
	{
		return pagerAdapter == null ? null : pagerAdapter.getGame501Fragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		((App) getApplication()).getComponent().inject(this);

		ButterKnife.bind(this);

		// Also true when no game is set, since instanceof is false for null. The cleared task
		// keeps back from returning here, and the return skips building the pager.
		if (!(appState.getGame() instanceof PointsGame)) {
			Log.e(TAG, "GameState is null!");

			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			return;
		}

		HasId gameStatistics = appState.getGame().getState().getGameStatistics();
		pagerAdapter = new Game501PagerAdapter(getSupportFragmentManager(), gameStatistics.getId());

		pager.setAdapter(pagerAdapter);
		// Tabs follow the pager's pages, so tapping a tab and swiping select the same page.
		tabs.setupWithViewPager(pager);

		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				showScreen(position);
			}
		});

		// A page-change listener does not fire for the page already showing, so the first screen
		// is set here explicitly.
		showScreen(0);

		// A statistics fragment that the fragment manager restored under "stats" replaces the
		// adapter's own, so the pager reuses that instance instead of creating a second one.
		if (savedInstanceState != null) {
			Fragment statsFragment = getSupportFragmentManager().getFragment(savedInstanceState, "stats");
			if (statsFragment != null) {
				pagerAdapter.setGame501StatisticsFragment((Game501StatisticsFragment) statsFragment);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		// The presentation shows this screen's game, so it ends with it.
		if (isFinishing() && getPresentation() != null) {
			CastRemoteDisplayLocalService.stopService();
		}
		super.onDestroy();
	}

	@Override
	public void onTTSInitialized()
	{
		// isAdded leaves out a fragment the adapter knows but that is not attached to the
		// activity.
		Game501Fragment fragment = pagerAdapter == null ? null : pagerAdapter.getGame501Fragment();
		if (fragment != null && fragment.isAdded()) {
			fragment.onTTSInitialized();
		}
	}

	/**
	 * The presentation on the cast display, or null when nothing is cast.
	 */
	public Presentation getPresentation()
	{
		// getInstance gives null when no cast service runs; instanceof then fails and null is
		// returned, just as for a service of another class.
		CastRemoteDisplayLocalService service = CastRemoteDisplayLocalService.getInstance();
		if (service instanceof Game501PresentationService) {
			return ((Game501PresentationService) service).getPresentation();
		}
		return null;
	}

	/**
	 * Casts the game if it is paid for: by unlimited casting, by a token spent on it before, or
	 * by spending one now. Without tokens the player is told why and may buy one.
	 */
	public void startCasting()
	{
		// Example: no unlimited casting, game not yet paid, 3 tokens: the count drops to 2, the
		// game is marked paid and saved, and a later cast of the same game skips this block at no
		// cost.
		if (!hasUnlimitedTokens && !appState.isCurrentGamePaid()) {
			// With no tokens left nothing is charged and no service starts; the dialog's buy
			// button starts the purchase of a single token.
			if (appState.getNumTokens() <= 0) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.dialog_cast_no_tokens_title)
						.setMessage(R.string.dialog_cast_no_tokens_message)
						.setPositiveButton(R.string.dialog_cast_buy_token, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								purchaseItem(Constants.SKU_CAST_TOKENS_SINGLE_UNIT);
							}
						})
						.setNegativeButton(android.R.string.cancel, null)
						.show();
				return;
			}
			appState.setNumTokens(appState.getNumTokens() - 1);
			appState.setCurrentGamePaid(true);
			// Saved before the service starts, so the charge and the paid mark stand whether or
			// not casting then works.
			appState.save();
		}

		// The player list is read now and handed to the service once it has been created, together
		// with this activity.
		final List<GamePlayer> players = getPlayers();
		CastRemoteDisplayLocalService.startService(this, Game501PresentationService.class,
				new CastRemoteDisplayLocalService.Callbacks()
				{
					@Override
					public void onServiceCreated(CastRemoteDisplayLocalService service)
					{
						((Game501PresentationService) service).setPlayers(players);
						((Game501PresentationService) service).setGameModeActivity(Game501Activity.this);
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.game501_menu, menu);

		this.optionsMenu = menu;

		MenuItem item = optionsMenu.findItem(R.id.check_voice_recognition);

		if (item != null) {
			// useVoiceControl comes from the base class; the check mark shows its current value
			// when the menu is built.
			item.setChecked(useVoiceControl);
		}

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public void onDisableVoiceControl()
	{
		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.check_voice_recognition).setChecked(false);
		}
	}

	@Override
	public void onEnableVoiceControl()
	{
		if (optionsMenu != null) {
			optionsMenu.findItem(R.id.check_voice_recognition).setChecked(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Game501Fragment fragment = pagerAdapter == null ? null : pagerAdapter.getGame501Fragment();

		// Finish and leave go to the game fragment and count as handled even when it is absent;
		// every other item goes to the base class.
		switch (item.getItemId()) {
			case R.id.action_finish:
				if (fragment != null) {
					fragment.OnFinish();
				}
				return true;

			case R.id.action_leave:
				if (fragment != null) {
					fragment.OnLeave();
				}
				return true;

			case R.id.action_cast:
				startCasting();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPlayerChange()
	{
		pagerAdapter.getGame501StatisticsFragment();
	}

	/**
	 * Cast tokens bought are consumed; they count once the consumption went through.
	 */
	@Override
	public void onPurchasesUpdated(List<Purchase> purchases)
	{
		super.onPurchasesUpdated(purchases);

		for (Purchase purchase : purchases) {
			// Example: the single-unit SKU gives 1, the pack SKU gives 10, and any other product
			// gives 0, which this loop ignores.
			int tokens = Constants.SKU_CAST_TOKENS_SINGLE_UNIT.equals(purchase.getSku()) ? TOKENS_SINGLE_UNIT
					: Constants.SKU_CAST_TOKENS_PACK_1.equals(purchase.getSku()) ? TOKENS_PACK_1 : 0;
			// A purchase can be reported again while its consumption is still under way; keying by
			// purchase token consumes and credits it only once.
			if (tokens > 0 && !pendingTokens.containsKey(purchase.getPurchaseToken())) {
				pendingTokens.put(purchase.getPurchaseToken(), tokens);
				consumeItemAsync(purchase);
			}
		}

		// The game fragment sees every purchase, the token products handled above included.
		if (pagerAdapter != null && pagerAdapter.getGame501Fragment() != null) {
			pagerAdapter.getGame501Fragment().onPurchasesUpdated(purchases);
		}
	}

	@Override
	public void onConsumeFinished(String purchaseToken, int result)
	{
		super.onConsumeFinished(purchaseToken, result);

		// remove clears the entry whatever the result, so a failed consumption credits nothing and
		// a repeated callback cannot credit twice. Only a result of 0 adds tokens: 2 left plus a
		// pack gives 12.
		Integer tokens = pendingTokens.remove(purchaseToken);
		if (tokens != null && result == 0) {
			appState.setNumTokens(appState.getNumTokens() + tokens);
			appState.save();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Stored under the same "stats" key that onCreate reads back when restoring.
		if (pagerAdapter != null && pagerAdapter.getGame501StatisticsFragment() != null) {
			getSupportFragmentManager().putFragment(outState, "stats", pagerAdapter.getGame501StatisticsFragment());
		}
	}

	@Override
	public void stopLiveQueries()
	{
		if (pagerAdapter != null && pagerAdapter.getGame501StatisticsFragment() != null) {
			pagerAdapter.getGame501StatisticsFragment().stopLiveQueries();
		}
	}

	public final void showScreen(int position)
	{
		// Page 0 is the game and page 1 the statistics; any other position changes nothing.
		switch (position) {
			case 0:
				setScreen(Game501Fragment.class);
				break;

			case 1:
				setScreen(Game501StatisticsFragment.class);
				// The statistics fragment may not exist yet the first time page 1 is selected.
				if (pagerAdapter.getGame501StatisticsFragment() != null) {
					pagerAdapter.getGame501StatisticsFragment().onBecomeActive();
				}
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
		return "game501";
	}
}
