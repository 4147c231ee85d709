/*
 * Plays Round the Clock through the real screens under Robolectric, from the home screen's setup
 * to the statistics activity. The first test follows Anna's target in the table and the ego stats
 * on the circle board, then loops turns until the AI wins and waits for the live statistics. The
 * second enters darts on the buttons, restarts the app after one dart, resumes from the main page
 * and plays on to a win and a rematch. Both rely on the Screens helpers for navigation, AI steps
 * and dialogs.
 */
package com.gartelor.android_app.cricrtc;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.gartelor.android_app.R;
import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.rtc.RtcGameStatistics;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.RtcGameActivity;
import com.gartelor.android_app.ui.activities.ViewRtcGameStatisticsActivity;
import com.gartelor.android_app.ui.custom_views.ButtonInputView;
import com.gartelor.android_app.ui.custom_views.CircleButtonInputView;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcEgoStatsFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcFragment;
import com.gartelor.android_app.ui.fragments.rtc.RtcGameStateTableFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupRtcFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtcGameTest {

    /**
     * Home, Round the Clock on doubles from 20 down to the bull for Anna and an AI that never
     * misses a double; the table and ego stats follow Anna's targets on the circle board, the AI
     * wins, the live statistics fill and the game's statistics open.
     */
    @Test
    public void doublesFromTwentyToBullOnTheCircleBoardAgainstTheAI() throws Exception {
        HomeActivity home = firstRun("Anna");
        GamePlayer anna = home.appState.getCurrentPlayer();
        GamePlayer bot = ai("Bot", 9, 9, 0, 9);
        SetupRtcFragment setup = openSetup(home, R.id.btnRoundtheClock).rtcFragment;
        // With the bull switch on, these picker values give the DOUBLE mode and the
        // TWENTY_THROUGH_BULL selection checked below.
        setup.npRtcFields.setValue(1);
        setup.npRtcOrder.setValue(1);
        setup.bullFinishSwitch.setChecked(true);
        selectAll(setup.playerSelectionBoard, 2);
        click(setup.getView().findViewById(R.id.btnStartGame));

        RtcGameActivity activity = next(setup.getActivity(), RtcGameActivity.class);
        RtcFragment fragment = activity.pagerAdapter.getRtcFragment();
        RtcGameState state = (RtcGameState) fragment.game.getState();
        RtcGameStatistics stats = (RtcGameStatistics) state.getGameStatistics();
        assertEquals(RtcGameMode.DOUBLE, stats.getGameMode());
        assertEquals(RtcFieldSelection.TWENTY_THROUGH_BULL, stats.getFieldSelection());
        CircleButtonInputView board = (CircleButtonInputView) fragment.inputView;
        RtcGameStateTableFragment.PlayerViewHolder annaRow = fragment.gameStateTableFragment.playerViewHolders.get(anna);
        RtcEgoStatsFragment ego = fragment.egoStatsFragment;
        // The table shows the plain number, while the ego stats show the dart needed to hit it.
        assertEquals("20", annaRow.target.getText().toString());
        assertEquals("D20", ego.targets.getText().toString());

        // Ring 0 is not a double, so in this mode the target stays D20.
        throwOnRing(board, 20, 0);
        assertEquals("D20", ego.targets.getText().toString());
        // Ring 1 is the double, and it moves Anna on to 19.
        throwOnRing(board, 20, 1);
        assertEquals("D19", ego.targets.getText().toString());
        assertEquals("19", annaRow.target.getText().toString());
        // Twenty numbers plus the bull make 21 targets.
        assertEquals("1/21", annaRow.fieldsDone.getText().toString());

        // The cap of 100 turns ends the loop even if the game never finishes, so the assert below
        // fails instead of the test hanging.
        for (int turns = 0; turns < 100 && !state.isFinished(); turns++) {
            // On Anna's turns, darts go at one fixed point until the visit can be confirmed, and
            // the centre touch then confirms it.
            if (state.getPlayers().get(state.getCurrentPlayer()).isAI()) {
                letAIPlay();
            } else {
                while (!fragment.game.canConfirmThrow()) touch(board.imageView, 225, 283);
                touch(board.imageView, 0, 0);
            }
        }
        assertTrue(state.isFinished());
        assertEquals(1, stats.getWonLegsForPlayer(bot));

        activity.pager.setCurrentItem(1);
        // The page's child fragments are searched for the text statistics; the wait keeps
        // returning false until that fragment's cells exist.
        Fragment page = activity.pagerAdapter.getRtcStatisticsFragment();
        await(() -> {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof TextStatisticsFragment && ((TextStatisticsFragment) f).cellsByPlayer != null) {
                    // The bot hits each of its 21 targets with one dart, so its total darts read
                    // 21.
                    return "21".contentEquals(((TextStatisticsFragment) f).cellsByPlayer.get(bot).get(TextStatisticsFragment.InfoField.TOTAL_DARTS).getText());
                }
            }
            return false;
        });

        // The game is finished from the AI input view's finish button and confirmed in the dialog.
        click(fragment.aiInputView.btnFinish);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        next(activity, ViewRtcGameStatisticsActivity.class);
        // Finishing clears the running game from the app state.
        assertNull(component().appStateProvider.get().getGame());
    }

    /**
     * Round the Clock from 1 to 20 without the bull on the buttons; the app is started again after
     * the first dart and the game resumed from the main page; Anna wins and a rematch starts with
     * the same mode and order.
     */
    @Test
    public void oneToTwentyOnTheButtonsIsResumedAndRematched() throws Exception {
        HomeActivity home = firstRun("Anna");
        GamePlayer anna = home.appState.getCurrentPlayer();
        ai("Bot", 9, 9, 9, 9);
        // This is stored before the setup opens, so the game starts with the button input.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("last_game_rtc_input_method", "BUTTON_INPUT").commit();
        SetupRtcFragment setup = openSetup(home, R.id.btnRoundtheClock).rtcFragment;
        // With the bull switch off and the pickers left as they are, the game is DEFAULT over
        // ONE_THROUGH_TWENTY.
        setup.bullFinishSwitch.setChecked(false);
        selectAll(setup.playerSelectionBoard, 2);
        click(setup.getView().findViewById(R.id.btnStartGame));
        ButtonInputView buttons = (ButtonInputView) next(setup.getActivity(), RtcGameActivity.class).pagerAdapter.getRtcFragment().inputView;
        click(buttons.regionOuter);
        // Outer with index 0 hits the 1, which is Anna's first target.
        click(buttons.numberButtons.get(0));

        // The app restarts after the first dart; the target of 2 checked below shows that the dart
        // was kept.
        home = restart();
        click(home.pagerAdapter.getMainPageFragment().btnResumeGame);
        RtcGameActivity activity = next(home, RtcGameActivity.class);
        RtcFragment fragment = activity.pagerAdapter.getRtcFragment();
        RtcGameState state = (RtcGameState) fragment.game.getState();
        RtcGameStatistics stats = (RtcGameStatistics) state.getGameStatistics();
        assertEquals(RtcGameMode.DEFAULT, stats.getGameMode());
        assertEquals(RtcFieldSelection.ONE_THROUGH_TWENTY, stats.getFieldSelection());
        assertEquals("2", fragment.gameStateTableFragment.playerViewHolders.get(anna).target.getText().toString());

        buttons = (ButtonInputView) fragment.inputView;
        // Outer is chosen once before the loop, which then only presses numbers, OK and AI steps.
        click(buttons.regionOuter);
        for (int turns = 0; turns < 100 && !state.isFinished(); turns++) {
            if (state.getPlayers().get(state.getCurrentPlayer()).isAI()) {
                letAIPlay();
            } else if (fragment.game.canConfirmThrow()) {
                click(buttons.btnOk);
            } else {
                // While her visit is not yet full, Anna presses the button at the field number the
                // game state holds for her.
                click(buttons.numberButtons.get(state.getFieldNumForPlayer(anna)));
            }
        }
        assertEquals(1, stats.getWonLegsForPlayer(anna));

        // OK on the finished game opens the end dialog; neutral and then positive start a rematch
        // in a new RtcGameActivity.
        click(buttons.btnOk);
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        RtcGameStatistics rematch = (RtcGameStatistics) next(activity, RtcGameActivity.class)
                .pagerAdapter.getRtcFragment().game.getState().getGameStatistics();
        // The rematch has a new id, yet it keeps the mode and the field selection.
        assertNotEquals(stats.getId(), rematch.getId());
        assertEquals(RtcGameMode.DEFAULT, rematch.getGameMode());
        assertEquals(RtcFieldSelection.ONE_THROUGH_TWENTY, rematch.getFieldSelection());
    }
}
