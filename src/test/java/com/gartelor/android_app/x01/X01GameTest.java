/*
 * Robolectric tests that play X01 (points) games through the real screens: set-up from Home
 * against an AI, a leg with each dart input, resume after a restart, the main page's default game,
 * a rematch, the circle input's centre and quarter touches, and spoken feedback. All tests share
 * one appState and read the running game back through state() and statistics(), which cast
 * whatever game it holds. The helpers keep an order: anna() makes a saved current player, then
 * startGame() stores and saves a game in appState before the activity is built. text() and enter()
 * then read and drive the fragment's views.
 */
package com.gartelor.android_app.x01;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.AI;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity;
import com.gartelor.android_app.ui.custom_views.AbstractCircleButtonInputView;
import com.gartelor.android_app.ui.custom_views.ButtonInputView;
import com.gartelor.android_app.ui.custom_views.KeypadInputView;
import com.gartelor.android_app.ui.custom_views.VirtualDartBoardInputView;
import com.gartelor.android_app.ui.fragments.game_501.Game501Fragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class X01GameTest {
    /**
     * Fetched once per test instance; helpers write the game and players into this object, and
     * every assertion reads them back from it.
     */
    final AppState appState = component().appStateProvider.get();

    /** Anna, saved and made the current player, as after the first run (its introduction seen). */
    GamePlayer anna() {
        // commit() writes synchronously, so the flag is stored before the player is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("main_page_intro_done", true).commit();
        GamePlayer anna = component().gamePlayerFactoryProvider.get().create("Anna");
        anna.save();
        appState.updatePlayers();
        appState.setCurrentPlayer(anna);
        appState.save();
        return anna;
    }

    /** A running 501 double-out game, as a resume or a rematch hands it over, on its screen. */
    Game501Activity startGame(InputMethod method, int legs, int sets, GamePlayer... players) {
        // The factory takes sets before legs, the reverse of this method's parameters;
        // rematchKeepsLegsAndSets passes (3, 2) and reads 3 legs and 2 sets back.
        appState.setGame(component().pointsGameFactory().createPointsGame(appState.getAchievementManagers(), null,
                Arrays.asList(players), sets, legs, 501, CheckoutType.DOUBLE_OUT, method));
        appState.setGameType("points");
        appState.save();
        // setup() takes the activity through its lifecycle to resumed with the game already saved;
        // idle() follows before any caller touches its views.
        Game501Activity game = Robolectric.buildActivity(Game501Activity.class).setup().get();
        idle();
        return game;
    }

    PointsGameState state() {
        // Throws ClassCastException when the stored state is not a PointsGameState, and
        // NullPointerException when appState holds no game, as after a finished game.
        return (PointsGameState) appState.getGame().getState();
    }

    PointsGameGameStatistics statistics() {
        return (PointsGameGameStatistics) state().getGameStatistics();
    }

    static String text(Game501Activity game, int id) {
        // The id must name a TextView inside the Game501Fragment's own view; views outside that
        // fragment are not found.
        return ((TextView) game.pagerAdapter.getGame501Fragment().getView().findViewById(id)).getText().toString();
    }

    static void enter(KeypadInputView keypad, String keys) {
        Button[] digits = {keypad.btn_key0, keypad.btn_key1, keypad.btn_key2, keypad.btn_key3, keypad.btn_key4,
                keypad.btn_key5, keypad.btn_key6, keypad.btn_key7, keypad.btn_key8, keypad.btn_key9};
        // keys must hold only the digits 0 to 9: for any other character c - '0' falls outside the
        // array ('x' gives 72) and throws ArrayIndexOutOfBoundsException.
        for (char c : keys.toCharArray()) click(digits[c - '0']);
        // OK is pressed once after all the digits, so "180" enters one visit worth 180.
        click(keypad.btnOk);
    }

    /**
     * From the first run: Home's X01 setup with Anna and an AI, 501 double out over two legs entered
     * on the keypad (with a bust and an undo); the table, ego stats and checkout suggestion follow
     * the score; the AI plays its visits; the game ends and its statistics open.
     */
    @Test
    public void setUpAndPlayX01AgainstTheAI() throws Exception {
        // No legs, checkout or input is picked on the setup screen below, so the 2 legs asserted
        // after the start and the keypad the loop casts to come from these stored last-game
        // values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("last_game_legs", 2)
                .putString("last_game_checkout_type", "DOUBLE_OUT").putString("last_game_input_method", "KEYPAD").commit();
        HomeActivity home = firstRun("Anna");
        GamePlayer anna = home.appState.getCurrentPlayer();
        ai("Bot", 0.5, 0.5, 0.5, 0.5);
        Setup501Fragment setup = openSetup(home, R.id.btnPointsGame).game501Fragment;
        selectAll(setup.playerSelectionBoard, 2);
        click(setup.getView().findViewById(R.id.btnStartGame));

        Game501Activity game = next(home, Game501Activity.class);
        Game501Fragment fragment = game.pagerAdapter.getGame501Fragment();
        PointsGameState state = (PointsGameState) fragment.game.getState();
        assertEquals(2, statistics().getNumLegsRequired());
        // Makes the bust-and-undo detour happen only once, the first time 321 remain.
        boolean bustAndUndoDone = false;
        for (int turn = 0; !state.isFinished(); turn++) {
            // A game that never ends fails the test after 100 turns instead of looping forever.
            assertTrue("the game should end", turn < 100);
            // AI visits are played by letAIPlay and skip Anna's checks; the loop then asks again
            // whose turn it is.
            if (state.getPlayers().get(state.getCurrentPlayer()).isAI()) {
                letAIPlay();
                continue;
            }
            KeypadInputView keypad = (KeypadInputView) fragment.inputView;
            TextView remaining = fragment.pointsTableFragment.playerViewHolders.get(anna).pointsRemaining;
            // getPointsForPlayer counts what Anna has scored in the current leg;
            // runningGameIsResumedAfterRestart shows 177 scored against 324 required.
            int left = 501 - state.getPointsForPlayer(anna);
            assertEquals(Integer.toString(left), remaining.getText().toString());
            assertEquals(Integer.toString(left), text(game, R.id.pointsRequired));
            // At 180 a visit Anna sees 501, 321 and then 141 left; only 141 has a three-dart
            // finish, 60 + 57 + 24, and the two higher totals show "---".
            assertEquals(left == 141 ? "T20 T19 D12" : "---", text(game, R.id.finish1).trim());
            if (!bustAndUndoDone && left == 321) {
                // A leading 0 disables the other digits until it is erased, as the next assertion
                // checks.
                click(keypad.btn_key0);
                click(keypad.findViewById(R.id.btn_key_erase));
                assertTrue("erasing the 0 frees the digits", keypad.btn_key1.isEnabled());
                // The 180 counts at once (321 to 141), and undo takes the whole visit back to 321.
                enter(keypad, "180");
                assertEquals("141", remaining.getText().toString());
                click(keypad.findViewById(R.id.undo));
                assertEquals("321", remaining.getText().toString());
                // "00" sends a visit worth nothing, so 321 still remain; the loop then moves on
                // without another entry for this turn.
                enter(keypad, "00");
                assertEquals("321", remaining.getText().toString());
                bustAndUndoDone = true;
                continue;
            }
            // Math.min keeps each entry a legal visit: 180 while more remain, then exactly 141, so
            // each leg takes 180 + 180 + 141 = 501 from Anna.
            enter(keypad, Integer.toString(Math.min(left, 180)));
        }
        assertTrue(bustAndUndoDone);
        assertEquals(2, statistics().getWonLegsForPlayer(anna));

        // OnFinish is called on the fragment directly; once the dialog is confirmed, the
        // statistics screen opens and appState no longer holds the game.
        fragment.OnFinish();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        next(game, ViewGame501GameStatisticsActivity.class);
        assertNull(appState.getGame());
    }

    /** A one-leg game is played out with each dart input: T20 T20 T20, T20 T20 T20, T20 T19 D12. */
    @Test
    public void everyInputMethodPlaysALeg() {
        GamePlayer anna = anna();
        // Three visits: 180, 180, then 141 checking out on the double, which makes 501 in nine
        // darts.
        String[] darts = "T20 T20 T20 T20 T20 T20 T20 T19 D12".split(" ");
        for (InputMethod method : new InputMethod[] {InputMethod.BUTTON_INPUT, InputMethod.CIRCLE_BUTTON, InputMethod.REALDB}) {
            Game501Fragment fragment = startGame(method, 1, 1, anna).pagerAdapter.getGame501Fragment();
            for (int i = 0; i < darts.length; i++) {
                // The number follows the one-letter region, so "D12" gives 12.
                int number = Integer.parseInt(darts[i].substring(1));
                // Only T and D occur in the list, so anything not T is taken as a double; every
                // third dart (i = 2, 5, 8) closes a visit.
                boolean triple = darts[i].charAt(0) == 'T', visitDone = i % 3 == 2;
                if (fragment.inputView instanceof ButtonInputView buttons) {
                    (triple ? buttons.regionTriple : buttons.regionDouble).setChecked(true);
                    // numberButtons is zero-based, so 20 is get(19); the region toggle is set
                    // before the number is clicked.
                    click(buttons.numberButtons.get(number - 1));
                    if (visitDone) click(buttons.btnOk);
                } else if (fragment.inputView instanceof AbstractCircleButtonInputView circle) {
                    throwOnRing(circle, number, triple ? 2 : 1);
                    // A touch at (0, 0) is the OK action, as in circleInputCentreAndQuartersAct.
                    if (visitDone) touch(circle.imageView, 0, 0);
                } else {
                    ImageView board = ((VirtualDartBoardInputView) fragment.inputView).imageView;
                    // The first coordinate steps by 18 per place in AI.boardOrder, so the twenty
                    // places span 0 to 342; the second is 272 for a treble and 415 for a double.
                    touch(board, AI.boardOrder.indexOf(number) * 18, triple ? 272 : 415);
                    if (visitDone) touch(board, 0, 0);
                }
            }
            assertEquals(method.toString(), 1, fragment.game.getState().getGameStatistics().getWonLegsForPlayer(anna));
        }
    }

    @Test
    public void runningGameIsResumedAfterRestart() throws Exception {
        GamePlayer anna = anna();
        Game501Fragment fragment = startGame(InputMethod.KEYPAD, 1, 1, anna).pagerAdapter.getGame501Fragment();
        // 60 + 60 + 57 = 177, sent as one visit by OnOK; after the restart the resumed game must
        // still show 177 scored and 501 - 177 = 324 required.
        fragment.OnThrowDart(20, DartRegion.TRIPLE);
        fragment.OnThrowDart(20, DartRegion.TRIPLE);
        fragment.OnThrowDart(19, DartRegion.TRIPLE);
        fragment.OnOK();

        HomeActivity home = restart();
        click(home.pagerAdapter.getMainPageFragment().btnResumeGame);
        Game501Activity game = next(home, Game501Activity.class);
        idle();
        assertEquals(177, ((PointsGameState) game.pagerAdapter.getGame501Fragment().game.getState()).getPointsForPlayer(anna));
        assertEquals("324", text(game, R.id.pointsRequired));
    }

    @Test
    public void defaultGameStartsFromTheMainPage() {
        GamePlayer anna = anna(), bot = ai("Bot", 0.5, 0.5, 0.5, 0.5);
        // The players go in a HashSet, which keeps no order; 301 points, 3 legs and 2 sets differ
        // from startGame's values, so the assertion shows where they came from.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("default_game_type", "points")
                .putStringSet("default_game_players", new HashSet<>(Arrays.asList(anna.getId(), bot.getId())))
                .putInt("default_game_points", 301).putInt("default_game_legs", 3).putInt("default_game_sets", 2)
                .putString("default_game_checkout_type", "DOUBLE_OUT").putString("default_game_input_method", "KEYPAD")
                .commit();
        HomeActivity home = (HomeActivity) launch();
        click(home.pagerAdapter.getMainPageFragment().btnDefaultGame);
        clickDialog(AlertDialog.BUTTON_POSITIVE); // the player order is confirmed first

        next(home, Game501Activity.class);
        // In order: 301 points, 3 legs, 2 sets and 2 players.
        assertEquals(Arrays.asList(301, 3, 2, 2), Arrays.asList(statistics().getRequiredPoints(),
                statistics().getNumLegsRequired(), statistics().getNumSetsRequired(), statistics().getPlayers().size()));
    }

    @Test
    public void rematchKeepsLegsAndSets() {
        Game501Activity game = startGame(InputMethod.KEYPAD, 3, 2, anna(), ai("Bot", 0.5, 0.5, 0.5, 0.5));
        // Kept so that assertNotSame can prove by identity that a new game replaced it.
        Object first = appState.getGame();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_finish));
        // Three dialogs are answered in turn; after them appState holds a different game with the
        // first game's 3 legs and 2 sets.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        clickDialog(AlertDialog.BUTTON_POSITIVE);

        assertNotSame(first, appState.getGame());
        assertEquals(3, statistics().getNumLegsRequired());
        assertEquals(2, statistics().getNumSetsRequired());
        next(game, Game501Activity.class);
    }

    @Test
    public void circleInputCentreAndQuartersAct() {
        GamePlayer anna = anna();
        ImageView board = ((AbstractCircleButtonInputView) startGame(InputMethod.CIRCLE_BUTTON, 1, 1, anna)
                .pagerAdapter.getGame501Fragment().inputView).imageView;
        touch(board, 225, 300); // miss
        touch(board, 315, 300); // bouncer
        touch(board, 45, 300);  // undo
        // A miss and then a bouncer make two darts; undo drops the bouncer, so one dart, the miss,
        // remains.
        assertEquals(1, state().getCurrentDart());
        touch(board, 135, 300); // redo
        touch(board, 0, 150);   // single bull
        // Redo restores the bouncer and the bull is the third dart, so the visit's 25 is the
        // bull's alone.
        assertEquals(25, state().getCurrentThrowPoints());
        touch(board, 90, 427);  // the visit is complete: the ring asks nothing
        // No dialog has appeared in this test at all, so the touch on a full visit opened none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        touch(board, 0, 0);     // OK
        // The visit's 25 counts for Anna only after OK.
        assertEquals(25, state().getPointsForPlayer(anna));
    }

    @Test
    public void spokenFeedbackFollowsThePreference() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("game_501_audio_feedback_enabled", true).commit();
        Game501Activity game = startGame(InputMethod.KEYPAD, 1, 1, anna());
        // The shadow engine's init listener is called by hand with SUCCESS; the engine is treated
        // as ready from here on.
        shadowOf(game.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        game.pagerAdapter.getGame501Fragment().OnPerformThrow(100, 3);
        game.pagerAdapter.getGame501Fragment().OnOK();
        // Exactly two utterances: the leg announcement, then the visit's score.
        assertEquals(Arrays.asList("Leg Number 1 - Anna to throw first. - Game On!", "100"),
                shadowOf(game.textToSpeech).getSpokenTextList());

        // This writes to the same default preferences through the activity; giveAudioFeedback
        // reads the setting on each call, so the last utterance stays "100".
        PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("game_501_audio_feedback_enabled", false).commit();
        game.giveAudioFeedback("not spoken");
        assertEquals("100", shadowOf(game.textToSpeech).getLastSpokenText());
    }
}
