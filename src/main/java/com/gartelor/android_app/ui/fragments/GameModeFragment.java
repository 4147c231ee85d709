/*
 * Connects an input view and an AI view to the running DartsGame taken from AppState. Each
 * ThrowEventListener call is checked against the game, applied, then followed by update() so the
 * subclass redraws. AI visits run as a chain of delayed steps on aiHandler, one dart or one
 * confirmation per step, guarded by aiTurnPending and cancelled on pause, undo and game end.
 * Ending clears the game from AppState if it is still the running one, then offers rematch,
 * statistics or leaving.
 */
package com.gartelor.android_app.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.achievements.Achievement;
import com.gartelor.android_app.achievements.AchievementCompletedListener;
import com.gartelor.android_app.achievements.AchievementStage;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.GameState;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.custom_views.AIInputView;
import com.gartelor.android_app.ui.custom_views.ButtonInputView;
import com.gartelor.android_app.ui.custom_views.CircleButtonInputView;
import com.gartelor.android_app.ui.custom_views.CricketCircleButtonInputView;
import com.gartelor.android_app.ui.custom_views.InputView;
import com.gartelor.android_app.ui.custom_views.KeypadInputView;
import com.gartelor.android_app.ui.custom_views.VirtualDartBoardInputView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import app.ui.listeners.GameModeTutorialListener;

/**
 * Base of the game pages: takes the input view's events into the running game, lets AI players
 * take their visits and ends the game.
 */
public abstract class GameModeFragment extends BaseFragment implements ThrowEventListener, AchievementCompletedListener {
	public static final String TAG = "GameModeFragment";

	/**
	 * Pause before each AI dart, so the player can follow the visit.
	 */
	public static final long AI_DART_DELAY_MS = 800;

	@Inject public AppState appState;
	@Inject public StatisticsAccessor statisticsAccessor;

	@BindView(R.id.root) public FrameLayout root;

	/**
	 * Fetched once in onCreate; endGame compares it by reference with AppState's game.
	 */
	public DartsGame game;
	public InputView inputView;
	public AIInputView aiInputView;

	public int layoutRes;

	public final Handler aiHandler = new Handler();
	/**
	 * True while a step is posted but not yet run, so repeated update() calls schedule at most one
	 * step.
	 */
	public boolean aiTurnPending = false;

	public GameModeFragment(int layoutRes) {
		this.layoutRes = layoutRes;
	}

	public abstract AI getAI(GamePlayer player);

	public abstract boolean supportsOpenStats();

	public abstract Class getGameStatisticsActivity();

	public abstract void startRematch();

	public abstract void stopLiveQueries();

	/**
	 * Shows the current state of the game in the page's views.
	 */
	public abstract void update();

	/**
	 * Called before an AI's visit is confirmed.
	 */
	public void beforeAIConfirm() {
	}

	/**
	 * Called after an AI's visit was confirmed.
	 */
	public void onAIConfirm() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((App) getActivity().getApplication()).getComponent().inject(this);
		// Injection must come first; appState is unset before it.
		game = appState.getGame();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(layoutRes, container, false);

		// Views that open dialogs need the activity, not the injected application context.
		inputView = createInputView(game.getState().getGameStatistics().getInputMethod());
		inputView.setThrowEventListener(this);
		aiInputView = new AIInputView(getActivity());
		aiInputView.setThrowEventListener(this);
		game.setAchievementCompletedListener(this);

		return view;
	}

	public final InputView createInputView(InputMethod inputMethod) {
		// Methods not listed fall to the virtual board; a null method throws NullPointerException
		// at the switch.
		switch (inputMethod) {
			case CIRCLE_BUTTON:
				return new CircleButtonInputView(getActivity());
			case CRICKET_CIRCLE_BUTTON:
				return new CricketCircleButtonInputView(getActivity());
			case BUTTON_INPUT:
				return new ButtonInputView(getActivity());
			case KEYPAD:
				return new KeypadInputView(getActivity());
			default:
				return new VirtualDartBoardInputView(getActivity());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		update();
		showTutorialIfNeeded();
	}

	@Override
	public void onPause() {
		// The flag is cleared along with the callbacks; otherwise it would stay true with nothing
		// posted and every later startAITurn would return at once.
		aiHandler.removeCallbacksAndMessages(null);
		aiTurnPending = false;
		super.onPause();
	}

	/**
	 * The first game with the circle input explains it once; the swipe hint follows.
	 */
	public final void showTutorialIfNeeded() {
		InputMethod inputMethod = game.getState().getGameStatistics().getInputMethod();
		if (inputMethod != InputMethod.CIRCLE_BUTTON && inputMethod != InputMethod.CRICKET_CIRCLE_BUTTON) {
			return;
		}
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		if (preferences.getBoolean("circle_input_intro_done", false)) {
			return;
		}
		// Written before the showcase is built, so the intro appears at most once even if never
		// finished.
		preferences.edit().putBoolean("circle_input_intro_done", true).apply();
		logTutorialBegin();

		new ShowcaseView.Builder(getActivity())
				.withMaterialShowcase()
				.setTarget(new ViewTarget((View) inputView))
				.setContentTitle(R.string.tutorial_circle_input_title)
				.setContentText(R.string.tutorial_circle_input_text)
				.setShowcaseEventListener(new GameModeTutorialListener(this))
				.build();
	}

	public static void showSwipeHint(GameModeFragment fragment) {
		// Needs the activity for the toast, which a detached fragment lacks.
		if (fragment.isAdded()) {
			Toast.makeText(fragment.getActivity(), R.string.tutorial_swipe_hint, Toast.LENGTH_LONG).show();
		}
	}

	public static Point getNavigationBarSize(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point appUsableSize = new Point();
		Point realScreenSize = new Point();
		display.getSize(appUsableSize);
		display.getRealSize(realScreenSize);

		// Example: usable 1080x1794 on a real 1080x1920 screen gives (1080, 126); usable 1794x1080
		// on 1920x1080 gives (126, 1080); no difference gives (0, 0).
		if (appUsableSize.x < realScreenSize.x) {
			return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
		}
		if (appUsableSize.y < realScreenSize.y) {
			return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
		}
		return new Point();
	}

	/**
	 * Plays the current AI player's visit dart by dart, then confirms it. update() calls this
	 * again while an AI player is on.
	 */
	public void startAITurn() {
		if (aiTurnPending) {
			return;
		}
		aiTurnPending = true;
		aiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Cleared before playing so the update() at the end of playAIDart can post the
				// next step.
				aiTurnPending = false;
				playAIDart();
			}
		}, AI_DART_DELAY_MS);
	}

	public final void playAIDart() {
		// Checked at run time, since the game may have ended or the fragment been removed during
		// the delay.
		if (!isAdded() || game.getState().isFinished()) {
			return;
		}
		GameState state = game.getState();
		GamePlayer player = state.getPlayers().get(state.getCurrentPlayer());
		if (!player.isAI()) {
			return;
		}

		// One action per step, so a three-dart visit plus its confirmation takes four steps of
		// AI_DART_DELAY_MS each, at least 3.2 s.
		if (game.canConfirmThrow()) {
			beforeAIConfirm();
			game.confirmThrow();
			aiInputView.setTarget(null);
			onAIConfirm();
		} else {
			AI ai = getAI(player);
			aiInputView.setTarget(ai.chooseTarget(state));
			ai.throwDart(game);
		}
		update();
	}

	@Override
	public void OnThrowDart(int number, DartRegion region) {
		if (game.getState().isFinished()) {
			Toast.makeText(getActivity(), R.string.toast_alreadyOver, Toast.LENGTH_SHORT).show();
			return;
		}
		// A refused dart shows a toast and skips update(), so nothing is redrawn.
		if (!game.throwDart(number, region)) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return;
		}
		update();
	}

	@Override
	public void OnBouncer() {
		OnThrowDart(0, DartRegion.BOUNCE);
	}

	@Override
	public void OnMiss() {
		OnThrowDart(0, DartRegion.MISS);
	}

	/**
	 * Only the X01 keypad enters whole visits; the other games take darts one by one.
	 */
	@Override
	public void OnPerformThrow(int score, int darts) {
	}

	@Override
	public void OnUndo() {
		if (!game.canUndo()) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return;
		}
		// A posted AI step is dropped before the undo so it cannot act on the rewound state;
		// clearing the flag lets update() post a fresh one.
		aiHandler.removeCallbacksAndMessages(null);
		aiTurnPending = false;
		game.undo();
		update();
	}

	@Override
	public void OnRedo() {
		if (!game.canRedo()) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return;
		}
		game.redo();
		update();
	}

	@Override
	public boolean OnOK() {
		if (!game.canConfirmThrow()) {
			Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
			return false;
		}
		// A confirmation the game rejects returns false with no toast or redraw; only the
		// canConfirmThrow refusal shows one.
		EnumSet<DartResult> results = game.confirmThrow();
		if (results.contains(DartResult.NOT_ALLOWED)) {
			return false;
		}
		update();
		return true;
	}

	@Override
	public void OnIncorrectUsage() {
		Toast.makeText(getActivity(), R.string.toast_notAllowed, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The region popup of the circle input belongs to the input view; the page has nothing to do.
	 */
	@Override
	public void OnPopupShown() {
	}

	@Override
	public void OnPopupHidden() {
	}

	/**
	 * Ends the game: a running game only after the player confirms it.
	 */
	@Override
	public void OnFinish() {
		if (!isAdded()) {
			return;
		}
		// A finished game ends at once, without asking.
		if (game.getState().isFinished()) {
			endGame();
			return;
		}
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.dialog_finish_game_title)
				.setMessage(R.string.dialog_finish_game_message)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						endGame();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/**
	 * The game stops being the running one; the player picks a rematch, its statistics or leaving.
	 */
	public final void endGame() {
		// AI steps and live queries stop before the dialog, so nothing updates the page behind it.
		aiHandler.removeCallbacksAndMessages(null);
		stopLiveQueries();
		// The shared state is cleared and saved only if no other game has replaced this one.
		if (appState.getGame() == game) {
			appState.setGame(null);
			appState.setCurrentGamePaid(false);
			appState.save();
		}

		// Not cancelable, so one of the buttons must be picked.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.dialog_game_over_title)
				.setCancelable(false)
				.setNeutralButton(R.string.dialog_game_over_rematch, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startRematch();
					}
				})
				.setNegativeButton(R.string.dialog_game_over_leave, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
					}
				});
		if (supportsOpenStats()) {
			builder.setPositiveButton(R.string.dialog_game_over_statistics, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(getActivity(), getGameStatisticsActivity());
					// The statistics screen gets the game's id under game_id, and this screen
					// closes behind it.
					intent.putExtra("game_id", game.getState().getGameStatistics().getId());
					startActivity(intent);
					getActivity().finish();
				}
			});
		}
		builder.show();
	}

	/**
	 * Leaves the screen; the game stays the running one and can be resumed.
	 */
	public void OnLeave() {
		if (isAdded()) {
			getActivity().finish();
		}
	}

	@Override
	public void onAchievementCompleted(GamePlayer achievingPlayer, Achievement achievement, AchievementStage newStage) {
		// The listener stays registered on the game, so the fragment may be detached when this
		// arrives.
		if (isAdded()) {
			Toast.makeText(getActivity(),
					getString(R.string.toast_achievement_unlocked, achievingPlayer.getName(), newStage.getDescriptionShort()),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onAchievementRemoved(GamePlayer achievingPlayer, Achievement achievement, AchievementStage oldStage) {
	}

	/**
	 * The game page shows no purchasable content.
	 */
	public void onPurchasesUpdated(List<Purchase> purchases) {
	}
}
