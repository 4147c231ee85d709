/*
 * Runs the screen of a cricket game on top of GameModeFragment, using the game, inputView and
 * aiInputView that the base class holds. onCreate injects dependencies and builds two child
 * fragments from the game's player list. onCreateView puts the manual input view and both children
 * into the layout. Each update() pushes the current CricketGameState into both children, then
 * fills the single input container with the manual view or the AI view, depending on whose turn it
 * is. AI opponents are built lazily, one per player, and kept in a map that is never cleared, and
 * a rematch rebuilds a setup configuration from the finished game's statistics.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.cricket.CricketGameAI;
import com.gartelor.android_app.games.cricket.CricketGameAIFactory;
import com.gartelor.android_app.games.cricket.CricketGameFactory;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.activities.ViewCricketGameStatisticsActivity;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Drives a cricket game screen: routes throws into the game, refreshes the marks table and ego
 * stats, and swaps between manual and AI input views.
 */
public class CricketFragment extends GameModeFragment {
	public static final String TAG = "CricketFragment";

	/**
	 * Filled by CricketFragment_MembersInjector when onCreate asks the application component to
	 * inject this fragment; these stay null before that call.
	 */
	@Inject public AppState appState;
	@Inject public CricketGameAIFactory cricketGameAIFactory;
	@Inject public CricketGameFactory cricketGameFactory;

	/**
	 * Created once in onCreate and attached in onCreateView; update() calls into both, so update
	 * must not run before onCreate.
	 */
	public CricketGameStateTableFragment gameStateTableFragment;
	public CricketEgoStatsFragment egoStatsFragment;

	/**
	 * One AI per player, created on first use.
	 */
	public Map<GamePlayer, CricketGameAI> aiByPlayer = new HashMap<>();

	/**
	 * Bound by ButterKnife in onCreateView; after each update() it holds exactly one input view.
	 */
	@BindView(R.id.container) public FrameLayout container;

	public CricketFragment() {
		super(R.layout.fragment_cricket);
	}

	/**
	 * Returns the cached AI for an AI player, or builds one from the player's four standard
	 * deviations on first request, so later turns of the same player reuse one object. The HashMap
	 * lookup relies on GamePlayer's equals and hashCode. A player whose isAI() is false gets a
	 * NullPointerException before the map is touched.
	 */
	@Override
	public AI getAI(GamePlayer player) {
		if(!player.isAI()) throw new NullPointerException();
		CricketGameAI ai = aiByPlayer.get(player);

		if(ai == null) {
			// AI takes the spreads as (inner, outer, double, triple).
			ai = cricketGameAIFactory.create(
					player.getStdDevInner(),
					player.getStdDevOuter(),
					player.getStdDevDouble(),
					player.getStdDevTriple());

			aiByPlayer.put(player, ai);
		}

		return ai;
	}

	/**
	 * Injection must happen before anything reads appState or the factories. this.game must
	 * already be set here, because the table fragment is built from its player list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App)getActivity().getApplication()).getComponent().inject(this);
		this.gameStateTableFragment = CricketGameStateTableFragment.newInstance(this.game.getState().getPlayers());
		this.egoStatsFragment = new CricketEgoStatsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Binding must come before any use of container below.
		ButterKnife.bind(this, view);

		((View) inputView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// The manual view is shown first and is swapped by the first update(); MATCH_PARENT makes
		// it fill the container.
		this.container.addView((View) inputView);

		Point navigationBarSize = GameModeFragment.getNavigationBarSize(getContext());
		// A zero-size navigation bar gets a 25dp bottom gap instead. applyDimension converts dp to
		// pixels by the screen density and the cast drops the fraction, so at density 2.625 the
		// result is 65.625, which becomes 65 px.
		if(navigationBarSize.equals(0, 0)) {
			int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
			this.container.setPadding(0, 0, 0, padding);
		}

		// replace, not add, so a recreated view does not stack a second copy of a child in the
		// same container; each commit is posted and runs asynchronously.
		getChildFragmentManager().beginTransaction().replace(R.id.pointsTableContainer, this.gameStateTableFragment).commit();
		getChildFragmentManager().beginTransaction().replace(R.id.egoStatsContainer, this.egoStatsFragment).commit();

		return view;
	}

	@Override
	public boolean supportsOpenStats() {
		return true;
	}

	/**
	 * Class of the activity that shows statistics for this game mode, used together with
	 * supportsOpenStats returning true.
	 */
	@Override
	public Class getGameStatisticsActivity() {
		return ViewCricketGameStatisticsActivity.class;
	}

	/**
	 * Does nothing when the fragment is detached, because getActivity() is needed for both the
	 * dialog and the new game. Leg count, fields, mode and input method are copied from the
	 * finished game. The new game is started only from the doConfirmPlayerSequence callback.
	 */
	@Override
	public void startRematch() {
		if(getActivity() == null) return;

		CricketGameStatistics gameStatistics = (CricketGameStatistics) this.game.getState().getGameStatistics();
		// Copied so the player sequence dialog can reorder players without touching the finished
		// game's statistics.
		ArrayList<GamePlayer> players = new ArrayList<>(gameStatistics.getPlayers());

		SetupCricketFragment.GameConfiguration configuration = new SetupCricketFragment.GameConfiguration(
				gameStatistics.getNumLegsRequired(),
				gameStatistics.getFields(),
				gameStatistics.getGameMode(),
				gameStatistics.getInputMethod(),
				players);

		SetupFragment.doConfirmPlayerSequence(getActivity(), configuration, players, new SetupFragment.ContinueStartGameAction() {
			@Override
			public void continueStartGame(Object configurationObject, ArrayList<GamePlayer> specifiedPlayerSequence) {
				// Overwrites the copied list with the order the user confirmed; configuration is
				// captured by the anonymous class, so startGame sees this write.
				configuration.players = specifiedPlayerSequence;
				SetupCricketFragment.startGame(appState, getActivity(), cricketGameFactory, configuration, true);
			}
		});
	}

	/**
	 * isAdded() guards the cast, because getActivity() returns null once the fragment is detached;
	 * the host must be a GameModeActivity.
	 */
	@Override
	public void stopLiveQueries() {
		if(isAdded())
			((GameModeActivity)getActivity()).stopLiveQueries();
	}

	/**
	 * getCurrentPlayer() is an index into getPlayers(): with players [A, B] and index 1, B decides
	 * which input view is shown. Both children are refreshed first, so they already show this
	 * state when startAITurn runs.
	 */
	@Override
	public void update() {
		CricketGameState state = (CricketGameState) this.game.getState();
		GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());

		this.gameStateTableFragment.update(state);
		this.egoStatsFragment.update(state);

		// The input area holds one view at a time; an AI player starts its turn straight away.
		this.container.removeAllViews();
		if(player.isAI()) {
			this.container.addView(this.aiInputView);
			this.aiInputView.update(state);
			this.startAITurn();
		} else {
			// The flags are read from the game on every update rather than kept in the view, so
			// the confirm state always follows canConfirmThrow.
			this.container.addView((View) this.inputView);
			this.inputView.setThrowComplete(this.game.canConfirmThrow());
			this.inputView.setGameFinished(this.game.getState().isFinished());
			this.inputView.selectImage();
		}
	}
}
