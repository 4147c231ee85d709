/*
 * Drives the 501 points-game screen: it turns dart input into throws on the shared game, refreshes
 * the points table, ego stats and input views after each change, and speaks scores and leg, set
 * and game results through the activity's audio feedback. A human confirmation goes through OnOK,
 * and an AI confirmation goes through beforeAIConfirm and then onAIConfirm; both feed
 * announceLastThrow, whose signed return value tells announceNextThrower whether a new leg or set
 * has begun. update swaps the container between the manual input view and the AI input view
 * depending on whose turn it is, and copies the state to a connected presentation display. AI
 * opponents are built lazily and cached per player.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.app.Presentation;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.points_game.PointsGame;
import com.gartelor.android_app.games.points_game.PointsGameAI;
import com.gartelor.android_app.games.points_game.PointsGameAIFactory;
import com.gartelor.android_app.games.points_game.PointsGameFactory;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.ThrowStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupFragment;
import com.gartelor.android_app.ui.presentations.Game501Presentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class Game501Fragment extends GameModeFragment implements ThrowEventListener, AchievementCompletedListener {
	public static final String TAG = "Game501Fragment";

	@Inject public PointsGameFactory pointsGameFactory;

	public Game501EgoStatsFragment egoStatsFragment;

	@Inject public PointsGameAIFactory pointsGameAIFactory;
	/**
	 * Holds one AI per computer player, created on first request in getAI and reused for the rest
	 * of this fragment's life.
	 */
	public Map<GamePlayer, PointsGameAI> aiByPlayer = new HashMap<>();

	@Override
	public AI getAI(GamePlayer player) {
		// Only AI players may ask for an AI; a human player makes this throw NullPointerException.
		if(!player.isAI()) throw new NullPointerException();
		PointsGameAI ai = aiByPlayer.get(player);

		if(ai == null) {
			// The AI is built from the player's four spread values for the inner, outer, double
			// and triple areas.
			ai = pointsGameAIFactory.create(
					player.getStdDevInner(),
					player.getStdDevOuter(),
					player.getStdDevDouble(),
					player.getStdDevTriple());

			aiByPlayer.put(player, ai);
		}

		return ai;
	}

	public Game501PointsTableFragment pointsTableFragment;

	@BindView(R.id.container) public FrameLayout container;
	@BindView(R.id.root) public FrameLayout root;

	@Override
	@SuppressWarnings("all")
	public boolean OnOK() {
		GameState currentState = appState.getGame().getState();

		if(!appState.getGame().canConfirmThrow()) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return false;
		}

		// The player and their last throw are read before super.OnOK() runs, so they still
		// describe the confirmed turn even if confirming moves the state on to the next player.
		GamePlayer player = (GamePlayer) currentState.getPlayers().get(currentState.getCurrentPlayer());

		ThrowStatistics stats = currentState.getGameStatistics().getCurrentSet().getCurrentLeg().getLastThrowForPlayer(player);

		if(!super.OnOK()) return false;

		// A detached fragment still reports the confirmation as successful but skips all speech.
		if(!isAdded()) return true;

		// k is 0 for a plain throw, negative for a leg win or positive for a set win, and it
		// decides the opening line of announceNextThrower.
		int k = announceLastThrow(stats, player);

		announceNextThrower(k);

		return true;
	}

	@Override
	public void OnPerformThrow(int score, int throwType) {
		// When game is over return immediately
		if(appState.getGame().getState().isFinished()) {
			Toast.makeText(getActivity(), R.string.toast_alreadyOver, Toast.LENGTH_SHORT).show();
			return;
		}

		// A throw the game refuses leaves the state untouched and skips the view refresh.
		if(!((PointsGame)game).performCompleteThrow(score, throwType)) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return;
		}

		update();

	}

	/**
	 *
	 * @param currentThrow Most recent throw
	 * @param player Most recent player
	 * @return If an announcement occured, i.e. Leg / Set, the event number (negative=Leg, positive=Set)
	 */
	public final int announceLastThrow(ThrowStatistics currentThrow, GamePlayer player){

		// Score of the most recent throw
		int throwScore = ((PointsGameThrowStatistics)currentThrow).getThrowTotalScore();

		// Without an activity nothing is spoken, and the return of 0 suppresses any leg or set
		// announcement.
		if(getActivity() == null) return 0;

		// TTS feedback
		if(throwScore > 0){
			((GameModeActivity) getActivity()).giveAudioFeedback(Integer.toString(throwScore));
		}else{
			((GameModeActivity) getActivity()).giveAudioFeedback("No Score");
		}


		PointsGameState currentState = (PointsGameState) appState.getGame().getState();

		int multiplier = 0;
		String prefix = "";
		// The checks run in order game, set, leg, so a throw that wins the game only gets "Game
		// Shot by" and returns 0, and a set win hides the leg win it also contains.
		if(currentThrow.isLastThrowGame()) {
			// Game has been won
			prefix = "Game Shot by ";
		}else if(currentThrow.isLastThrowSet()) {
			// Set has been won
			prefix = "Game Shot the " + toOrdinalName((currentState.getCurrentSetNum())) + " Set. - ";
			multiplier = +1;
		}else if(currentThrow.isLastThrowLeg()) {
			// Leg has been won
			prefix =  "Game Shot the " + toOrdinalName(currentState.getCurrentLegNum()) + " Leg. - ";
			multiplier = -1;
		}

		if(!prefix.isEmpty()) {
			((GameModeActivity) getActivity()).giveAudioFeedback(prefix + player.getName());
		}

		// Example: a leg win with getCurrentLegNum() = 2 gives -1*2 + -1 = -3, so "Leg Number 3"
		// is spoken next; a set win with set number 1 gives 1*1 + 1 = 2.
		int setLegCount = multiplier * (multiplier > 0 ? currentState.getCurrentSetNum() : currentState.getCurrentLegNum()) + multiplier;

		return setLegCount;

	}

	/**
	 *
	 * @param legNum The set (positive) or leg (negative) number to announce, 0 if no announcement
	 */
	public final void announceNextThrower(int legNum){
		PointsGameState currentState =(PointsGameState) appState.getGame().getState();

		GamePlayer player = (GamePlayer) currentState.getPlayers().get(currentState.getCurrentPlayer());

		// Remaining score is the target minus the player's points so far, e.g. 501 - 321 = 180.
		int requiredScore = ((PointsGameGameStatistics)game.getState().getGameStatistics()).getRequiredPoints() - currentState.getPointsForPlayer(player);

		if(getActivity() == null) return;

		// If Set has been won
		if(legNum > 0){

			// The set number is spoken as digits, not through toOrdinalName.
			String ordinalName = Integer.toString(legNum);

			String prefix =  "Set Number " + ordinalName + " - " + player.getName() + " to throw first. - Game On!";


			((GameModeActivity) getActivity()).giveAudioFeedback(prefix);
		}else if(legNum < 0){
			// Negating the leg code turns -3 back into "Leg Number 3".
			String prefix =  "Leg Number " + -legNum + " - " + player.getName() + " to throw first. - Game On!";

			((GameModeActivity) getActivity()).giveAudioFeedback(prefix);
		}

		// The remaining score is only spoken once it is 180 or less, so it is never spoken for 501
		// - 300 = 201.
		if (requiredScore <= 180) {
			((GameModeActivity) getActivity()).giveAudioFeedback(player.getName() + " requires " + Integer.toString(requiredScore));
		}
	}


	/**
	 * beforeAIConfirm fills these fields and onAIConfirm reads them, so the two must run in that
	 * order for each AI confirmation.
	 */
	public int pendingPlayerIndex;
	public ThrowStatistics pendingThrow;

	// TTS feedback
	@Override
	public void beforeAIConfirm() {
		GameState currentState = appState.getGame().getState();
		GamePlayer player = (GamePlayer) currentState.getPlayers().get(currentState.getCurrentPlayer());

		pendingThrow =  currentState.getGameStatistics().getCurrentSet().getCurrentLeg().getLastThrowForPlayer(player);
		pendingPlayerIndex = currentState.getCurrentPlayer();
	}

	@Override
	public void onAIConfirm() {
		if(!isAdded()) return;

		int k = announceLastThrow(pendingThrow, (GamePlayer) appState.getGame().getState().getPlayers().get(pendingPlayerIndex));
		GameState currentState = appState.getGame().getState();

		// The next thrower is only announced when the turn has passed to a different player index
		// than the one that threw.
		if(pendingPlayerIndex != currentState.getCurrentPlayer()){
			announceNextThrower(k);
		}
	}

	@Inject public AppState appState;
	@Inject public StorageController storageController;

	/**
	 * The parent fragment receives the layout to inflate.
	 */
	public Game501Fragment() {
		super(R.layout.fragment_game501);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App)getActivity().getApplication()).getComponent().inject(this);
		// The points table exists only when the checkout type is not INFINITE_GAME; otherwise the
		// field stays null, and each use below is guarded by the same check.
		if(((PointsGameGameStatistics)((PointsGameState)this.game.getState()).getGameStatistics()).getCheckoutType() != CheckoutType.INFINITE_GAME)
			this.pointsTableFragment = Game501PointsTableFragment.newInstance(this.game.getState().getPlayers());
		this.egoStatsFragment = new Game501EgoStatsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		ButterKnife.bind(this, view);

		((View) inputView).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		this.container.addView((View) inputView);

		Point navigationBarSize = GameModeFragment.getNavigationBarSize(getContext());
		// A zero navigation bar size adds 25dp of bottom padding to the container.
		if(navigationBarSize.equals(0, 0)) {
			int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
			this.container.setPadding(0, 0, 0, padding);
		}

		if(((PointsGameGameStatistics)((PointsGameState)this.game.getState()).getGameStatistics()).getCheckoutType() != CheckoutType.INFINITE_GAME)
			getChildFragmentManager().beginTransaction().replace(R.id.pointsTableContainer, this.pointsTableFragment).commit();
		// The ego stats panel is always shown, whatever the checkout type.
		this.getChildFragmentManager().beginTransaction().replace(R.id.egoStatsContainer, this.egoStatsFragment).commit();

		return view;
	}

	// Announces the first thrower when the game has just started
	public void onTTSInitialized() {
		GameState state = this.appState.getGame().getState();
		GamePlayer player = (GamePlayer) state.getPlayers().get(state.getCurrentPlayer());

		PointsGameGameStatistics statistics = (PointsGameGameStatistics)state.getGameStatistics();
		int legStartNoThrows = statistics.getThrownDarts(player);

		if (state.getCurrentLegNum() == 0 && state.getCurrentSetNum() == 0 && state.getCurrentPlayer() == 0 && legStartNoThrows == 0) {
			this.announceNextThrower(-1);
		}
	}

	@Override
	public boolean supportsOpenStats() {
		return true;
	}

	@Override
	public Class getGameStatisticsActivity() {
		return ViewGame501GameStatisticsActivity.class;
	}

	@Override
	public void startRematch() {
		if(getActivity() == null) return;

		PointsGameState state = (PointsGameState) this.game.getState();
		PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics)state.getGameStatistics();
		// The player list is copied so that the new game does not share the finished game's list.
		ArrayList<GamePlayer> players = new ArrayList<>(gameStatistics.getPlayers());

		Setup501Fragment.GameConfiguration configuration = new  Setup501Fragment.GameConfiguration(
				gameStatistics.getRequiredPoints(),
				gameStatistics.getNumLegsRequired(),
				gameStatistics.getNumSetsRequired(),
				gameStatistics.getCheckoutType(),
				gameStatistics.getInputMethod(),
				players);

		// The user first confirms the player order; the callback then starts a game with the same
		// points, legs, sets, checkout and input settings in that order.
		SetupFragment.doConfirmPlayerSequence(getActivity(), configuration, players, new SetupFragment.ContinueStartGameAction() {
			@Override
			public void continueStartGame(Object configurationObject, ArrayList<GamePlayer> specifiedPlayerSequence) {
				configuration.players = specifiedPlayerSequence;
				Setup501Fragment.startGame(appState, getActivity(), pointsGameFactory, configuration, true);
			}
		});
	}

	public final String toOrdinalName(int nameCode){

		// Negative codes are named like positive ones, so -2 gives "second".
		nameCode = Math.abs(nameCode);

		String prefixName;

		switch (nameCode) {
			case 0:
				// A code of 0 gives an empty name.
				prefixName = "";
				break;
			case 1:
				prefixName = "first";
				break;
			case 2:
				prefixName = "second";
				break;
			case 3:
				prefixName = "third";
				break;
			case 4:
				prefixName = "fourth";
				break;
			case 5:
				prefixName = "fifth";
				break;
			default:
				// Codes above 5 get digits plus "th", e.g. 7 becomes "7th".
				prefixName = Integer.toString(nameCode) + "th";
				break;
		}

		return (prefixName);
	}

	@Override
	public void stopLiveQueries() {
		// Forwards to the activity only while the fragment is attached.
		if(isAdded())
			((GameModeActivity)getActivity()).stopLiveQueries();
	}

	@Override
	public void update() {
		PointsGameState state = (PointsGameState) this.game.getState();
		GamePlayer player = (GamePlayer) state.getPlayers().get(state.getCurrentPlayer());

		PointsGameGameStatistics gameStatistics = (PointsGameGameStatistics)state.getGameStatistics();
		if(gameStatistics.getCheckoutType() != CheckoutType.INFINITE_GAME)
			this.pointsTableFragment.update(state);

		this.egoStatsFragment.update(state);

		String.format("Can confirm: %s", this.game.canConfirmThrow());
		String.format("Is finished: %s", this.game.getState().isFinished());

		// On an AI turn the AI input view replaces the manual one and the AI turn is started; on a
		// human turn the manual view is restored and told whether a confirmation is allowed,
		// whether the game is over, the target and the player's current score.
		if(player.isAI()) {
			this.container.removeAllViews();
			this.container.addView(this.aiInputView);
			this.aiInputView.update(state);
			this.startAITurn();
		} else {
			this.container.removeAllViews();
			this.container.addView((View) this.inputView);
			this.inputView.setThrowComplete(this.game.canConfirmThrow());
			this.inputView.setGameFinished(this.game.getState().isFinished());
			this.inputView.selectImage();
			this.inputView.setRequiredPoints(gameStatistics.getRequiredPoints());
			// The player whose score is shown is taken from the current leg's player list at the
			// current player index.
			this.inputView.setPlayerScore(state.getPointsForPlayer((GamePlayer) gameStatistics.getCurrentSet().getCurrentLeg().getPlayers().get(state.getCurrentPlayer())));

		}

		// When the activity offers a presentation on a second display, its stats and points table
		// are updated with the same state.
		if(this.getActivity() instanceof Game501Activity) {
			Presentation presentation = ((Game501Activity)this.getActivity()).getPresentation();
			if(presentation != null) {
				((Game501Presentation)presentation).getEgoStatsFragment().update(state);
				((Game501Presentation)presentation).getPointsTableFragment().update(state);
			}
		}
	}
}
