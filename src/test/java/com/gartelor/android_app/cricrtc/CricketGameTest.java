/*
 * Drives whole Cricket games through the real screens under Robolectric. The Screens helpers start
 * the app, add an AI player, open the setup, start the game and step to the next activity. Each
 * test enters darts on the chosen input view and checks the game state and the table fragment's
 * cells after each visit. It ends by finishing the game through its dialogs. The second test also
 * restarts the app mid-visit to show that the game and its settings come back from storage, then
 * checks that a rematch gets a new id but the same settings.
 */
package com.gartelor.android_app.cricrtc;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.*;

import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.R;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.CricketGameActivity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.ViewCricketGameStatisticsActivity;
import com.gartelor.android_app.ui.custom_views.ButtonInputView;
import com.gartelor.android_app.ui.custom_views.CricketCircleButtonInputView;
import com.gartelor.android_app.ui.fragments.charts.TextStatisticsFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketFragment;
import com.gartelor.android_app.ui.fragments.cricket.CricketGameStateTableFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CricketGameTest {

    /** An AI visit: three darts and the confirmation. */
    static void aiVisit() {
        for (int i = 0; i < 4; i++) letAIPlay();
    }

    /**
     * Home, Cricket with its preset fields for Anna and an AI that never misses a triple; Anna plays
     * on the cricket circle board, the table follows marks, closed fields and points, she wins the
     * leg and the game's statistics open.
     */
    @Test
    public void defaultCricketOnTheCircleBoardAgainstTheAI() throws Exception {
        HomeActivity home = firstRun("Anna");
        GamePlayer anna = home.appState.getCurrentPlayer();
        GamePlayer bot = ai("Bot", 9, 9, 9, 0);
        SetupCricketFragment setup = openSetup(home, R.id.btnCricket).cricketFragment;
        selectAll(setup.playerSelectionBoard, 2);
        click(setup.getView().findViewById(R.id.btnStartGame));

        CricketGameActivity activity = next(setup.getActivity(), CricketGameActivity.class);
        CricketFragment fragment = activity.pagerAdapter.getCricketFragment();
        CricketGameState state = (CricketGameState) fragment.game.getState();
        CricketCircleButtonInputView board = (CricketCircleButtonInputView) fragment.inputView;
        CricketGameStateTableFragment.PlayerViewHolder annaRow = fragment.gameStateTableFragment.playerViewHolders.get(anna);
        TextView header20 = fragment.gameStateTableFragment.headerViewHolder.fieldCell(0);

        // Ring 2 is the treble. Two treble 20s give six marks: three close the field and three
        // score 60.
        throwOnRing(board, 20, 2);
        throwOnRing(board, 20, 2);
        // T19 closes 19 for Anna as well.
        throwOnRing(board, 19, 2);
        touch(board.imageView, 0, 0); // the centre confirms a complete visit
        assertEquals("\u24CD", annaRow.fieldCell(0).getText().toString());
        assertEquals("60", annaRow.points.getText().toString());
        // The header is not struck through yet, since the bot has not closed 20.
        assertEquals(0, header20.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        aiVisit();
        // The bot's trebles close 20 for it too, so the field is now closed for everyone and its
        // header is struck through.
        assertTrue(state.getFieldIsClosed(20));
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, header20.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("\u24CD", fragment.gameStateTableFragment.playerViewHolders.get(bot).fieldCell(0).getText().toString());
        // Four AI steps end the bot's visit, so the turn is back with Anna at index 0.
        assertEquals(0, state.getCurrentPlayer());

        for (int field : new int[] {18, 17, 16}) throwOnRing(board, field, 2);
        touch(board.imageView, 0, 0);
        aiVisit();
        // Anna's last visit is T15, then the bull's two marks and a single bull, which close the
        // last two fields.
        throwOnRing(board, 15, 2);
        // While darts are left in the visit, the centre counts as the bull; only a full visit
        // turns the same touch into a confirmation.
        touch(board.imageView, 0, 0); // bull
        touch(board.imageView, 90, 150); // single bull
        touch(board.imageView, 0, 0);
        // With every field closed, Anna wins the one leg and the game ends.
        assertTrue(state.isFinished());
        assertEquals(1, state.getGameStatistics().getWonLegsForPlayer(anna));
        assertEquals("1", annaRow.wonLegs.getText().toString());

        // Page 1 of the pager holds the live statistics. They fill in the background, so the check
        // waits until Anna's total points read 60.
        activity.pager.setCurrentItem(1);
        TextStatisticsFragment text = activity.pagerAdapter.getCricketStatisticsFragment().pagerAdapter.getTextStatisticsFragment();
        await(() -> text.cellsByPlayer != null && "60".contentEquals(text.cellsByPlayer.get(anna).get(TextStatisticsFragment.InfoField.TOTAL_POINTS).getText()));

        // Once the game is won, the centre takes no dart and offers to finish the game instead.
        touch(board.imageView, 0, 0); // the centre finishes a won game
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        next(activity, ViewCricketGameStatisticsActivity.class);
        // Finishing clears the running game from the app state.
        assertNull(component().appStateProvider.get().getGame());
    }

    /**
     * Killer Cricket on 19 and 20, picked in the field dialog, entered on the buttons; the app is
     * started again mid-visit and the game resumed from the main page; after the game a rematch
     * starts with the same fields and mode.
     */
    @Test
    public void killerCricketOnChosenFieldsIsResumedAndRematched() throws Exception {
        HomeActivity home = firstRun("Anna");
        GamePlayer anna = home.appState.getCurrentPlayer();
        GamePlayer bot = ai("Bot", 9, 9, 9, 0);
        // Storing the input method before the setup opens makes the game use the button input;
        // commit writes it at once so the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("last_game_cricket_input_method", "BUTTON_INPUT").commit();
        SetupCricketFragment setup = openSetup(home, R.id.btnCricket).cricketFragment;
        setup.switchCricketGameMode.setChecked(true);
        // NumberPicker.setValue does not run the picker's listeners, so the scroll-idle callback
        // is called by hand through reflection, and that is what opens the field dialog.
        setup.npFields.setValue(3);
        ((NumberPicker.OnScrollListener) ReflectionHelpers.getField(setup.npFields, "mOnScrollListener"))
                .onScrollStateChange(setup.npFields, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
        AlertDialog fields = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking 19 and 20 gives the fields [19, 20] that are asserted after the restart.
        fields.findViewById(R.id.cb19).performClick();
        fields.findViewById(R.id.cb20).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        selectAll(setup.playerSelectionBoard, 2);
        click(setup.getView().findViewById(R.id.btnStartGame));

        ButtonInputView buttons = (ButtonInputView) next(setup.getActivity(), CricketGameActivity.class).pagerAdapter.getCricketFragment().inputView;
        // numberButtons is indexed from 0, so index 19 is the 20, and the triple gives Anna three
        // marks on it.
        click(buttons.regionTriple);
        click(buttons.numberButtons.get(19));

        // The restart comes after one dart of an open visit, so that dart must survive in storage.
        home = restart();
        click(home.pagerAdapter.getMainPageFragment().btnResumeGame);
        CricketGameActivity activity = next(home, CricketGameActivity.class);
        CricketFragment fragment = activity.pagerAdapter.getCricketFragment();
        CricketGameStatistics stats = (CricketGameStatistics) fragment.game.getState().getGameStatistics();
        assertEquals(Arrays.asList(19, 20), stats.getFields());
        assertEquals(CricketGameMode.KILLER_CRICKET, stats.getGameMode());
        // Cell 1 is the 20, and its mark shows that the dart from before the restart came back.
        assertEquals("\u24CD", fragment.gameStateTableFragment.playerViewHolders.get(anna).fieldCell(1).getText().toString());

        buttons = (ButtonInputView) fragment.inputView;
        // Anna has closed 20, so in Killer Cricket another single 20 takes 20 points off the bot
        // instead of adding to her own score.
        click(buttons.regionOuter);
        click(buttons.numberButtons.get(19));
        assertEquals("-20", fragment.gameStateTableFragment.playerViewHolders.get(bot).points.getText().toString());
        click(buttons.regionTriple);
        // Index 18 is the 19. Its treble closes Anna's last field, and OK confirms the visit,
        // which ends the game.
        click(buttons.numberButtons.get(18));
        click(buttons.btnOk);
        assertTrue(fragment.game.getState().isFinished());

        // OK on a finished game opens the end dialog; the neutral button and then the positive one
        // open a new CricketGameActivity.
        click(buttons.btnOk);
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        CricketGameStatistics rematch = (CricketGameStatistics) next(activity, CricketGameActivity.class)
                .pagerAdapter.getCricketFragment().game.getState().getGameStatistics();
        // The rematch is a separate game with its own id, yet it keeps the fields and the mode.
        assertNotEquals(stats.getId(), rematch.getId());
        assertEquals(Arrays.asList(19, 20), rematch.getFields());
        assertEquals(CricketGameMode.KILLER_CRICKET, rematch.getGameMode());
    }
}
