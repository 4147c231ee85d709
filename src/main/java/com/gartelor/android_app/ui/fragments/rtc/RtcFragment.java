/*
 * Runs the screen of a round-the-clock game on top of GameModeFragment, using the game, inputView
 * and aiInputView that the base class holds. onCreate injects dependencies and builds a targets
 * table and an ego stats fragment from the game's players. onCreateView places the manual input
 * view and both children. Each update() pushes the current RtcGameState into the children and
 * shows the manual view or the AI view for the current player. AI opponents are created lazily,
 * one per player, in a map that is never cleared, and a rematch rebuilds the setup from the
 * finished game's statistics.
 */
package com.gartelor.android_app.ui.fragments.rtc;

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
import com.gartelor.android_app.games.rtc.RtcGameAI;
import com.gartelor.android_app.games.rtc.RtcGameAIFactory;
import com.gartelor.android_app.games.rtc.RtcGameFactory;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.activities.ViewRtcGameStatisticsActivity;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Drives a round-the-clock game screen: routes throws into the game, refreshes the targets table and ego
 * stats, and swaps between manual and AI input views.
 */
public class RtcFragment extends GameModeFragment {
	public static final String TAG = "RtcFragment";

	/**
	 * Filled by RtcFragment_MembersInjector when onCreate calls the application component; these
	 * stay null before that call.
	 */
	@Inject public RtcGameAIFactory rtcGameAIFactory;
	@Inject public AppState appState;
	@Inject public RtcGameFactory rtcGameFactory;

	/**
	 * Built once in onCreate and attached in onCreateView; update() uses both, so it must not run
	 * before onCreate.
	 */
	public RtcGameStateTableFragment gameStateTableFragment;
	public RtcEgoStatsFragment egoStatsFragment;

	/**
	 * One AI per player, created on first use.
	 */
	public Map<GamePlayer, RtcGameAI> aiByPlayer = new HashMap<>();

	/**
	 * Bound by ButterKnife in onCreateView; after each update() it holds exactly one input view.
	 */
	@BindView(R.id.container) public FrameLayout container;

	public RtcFragment() {
		super(R.layout.fragment_rtc);
	}

	/**
	 * Returns the cached AI for an AI player, or builds one from the player's four standard
	 * deviations on first request, so a player keeps one AI across turns. The lookup relies on
	 * GamePlayer's equals and hashCode. A player whose isAI() is false gets a NullPointerException
	 * before the map is read.
	 */
	@Override
	public AI getAI(GamePlayer player) {
		if(!player.isAI()) throw new NullPointerException();
		RtcGameAI ai = aiByPlayer.get(player);

		if(ai == null) {
			// AI takes the spreads as (inner, outer, double, triple); the factory passes them on in
			// that order, whatever its parameter names say.
			ai = rtcGameAIFactory.create(
					player.getStdDevInner(),
					player.getStdDevOuter(),
					player.getStdDevDouble(),
					player.getStdDevTriple());

			aiByPlayer.put(player, ai);
		}

		return ai;
	}

	/**
	 * Injection must come first, and this.game must already be set, because the table fragment is
	 * built from getPlayers().
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App)getActivity().getApplication()).getComponent().inject(this);
		this.gameStateTableFragment = RtcGameStateTableFragment.newInstance(this.game.getState().getPlayers());
		this.egoStatsFragment = new RtcEgoStatsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Binding must come before container is used below.
		ButterKnife.bind(this, view);

		((View) inputView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// The manual view is shown first, sized by MATCH_PARENT to fill the container, until the
		// first update() swaps views.
		this.container.addView((View) inputView);

		Point navigationBarSize = GameModeFragment.getNavigationBarSize(getContext());
		// With no navigation bar, 25dp of bottom padding is added instead; at density 2.0 that is
		// 50 px, and any fraction is dropped by the int cast.
		if(navigationBarSize.equals(0, 0)) {
			int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
			this.container.setPadding(0, 0, 0, padding);
		}

		// replace keeps a recreated view from getting a second copy of each child; commits run
		// asynchronously after being posted.
		getChildFragmentManager().beginTransaction().replace(R.id.pointsTableContainer, this.gameStateTableFragment).commit();
		getChildFragmentManager().beginTransaction().replace(R.id.egoStatsContainer, this.egoStatsFragment).commit();

		return view;
	}

	@Override
	public boolean supportsOpenStats() {
		return true;
	}

	@Override
	public Class getGameStatisticsActivity() {
		// Activity class that shows statistics for this mode; supportsOpenStats returning true
		// allows it to be opened.
		return ViewRtcGameStatisticsActivity.class;
	}

	/**
	 * Returns early when detached, because both the dialog and startGame need the activity. The
	 * new configuration copies legs, sets, mode, field selection and input method from the
	 * finished game. The game starts only once doConfirmPlayerSequence calls back.
	 */
	@Override
	public void startRematch() {
		if(getActivity() == null) return;

		RtcGameStatistics gameStatistics = (RtcGameStatistics) this.game.getState().getGameStatistics();
		// Copied so the player sequence dialog can reorder players without touching the finished
		// game's statistics.
		ArrayList<GamePlayer> players = new ArrayList<>(gameStatistics.getPlayers());

		SetupRtcFragment.GameConfiguration configuration = new SetupRtcFragment.GameConfiguration(
				gameStatistics.getNumLegsRequired(),
				gameStatistics.getNumSetsRequired(),
				gameStatistics.getGameMode(),
				gameStatistics.getFieldSelection(),
				gameStatistics.getInputMethod(),
				players);

		SetupFragment.doConfirmPlayerSequence(getActivity(), configuration, players, new SetupFragment.ContinueStartGameAction() {
			@Override
			public void continueStartGame(Object configurationObject, ArrayList<GamePlayer> specifiedPlayerSequence) {
				// The confirmed order replaces the copied list in the captured configuration
				// before startGame reads it.
				configuration.players = specifiedPlayerSequence;
				SetupRtcFragment.startGame(appState, getActivity(), rtcGameFactory, configuration, true);
			}
		});
	}

	/**
	 * isAdded() guards the cast, because getActivity() is null once detached; the host must be a
	 * GameModeActivity.
	 */
	@Override
	public void stopLiveQueries() {
		if(isAdded())
			((GameModeActivity)getActivity()).stopLiveQueries();
	}

	/**
	 * getCurrentPlayer() indexes getPlayers(): with [A, B] and index 0, A's isAI() picks the view.
	 * The table and ego stats are refreshed before startAITurn runs.
	 */
	@Override
	public void update() {
		RtcGameState state = (RtcGameState) this.game.getState();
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
			// Confirm and finished flags are read from the game on every update, so the view never
			// keeps stale values.
			this.container.addView((View) this.inputView);
			this.inputView.setThrowComplete(this.game.canConfirmThrow());
			this.inputView.setGameFinished(this.game.getState().isFinished());
			this.inputView.selectImage();
		}
	}
}
