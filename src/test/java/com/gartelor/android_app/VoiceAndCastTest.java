/*
 * Robolectric tests of an X01 game's voice input and its casting to a second screen. Each test
 * starts a game with startX01 and drives it through the activity's menu items, onCommand, the
 * speech recognizer's callbacks and the billing client's test purchases. Casting builds the
 * presentation service from the intent the activity started, and each test destroys that service
 * in a finally block. The After hook clears the test purchases, so no test inherits another test's
 * purchases.
 */
package com.gartelor.android_app;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.ui.CommandSpeechRecognizer;
import com.gartelor.android_app.ui.Game501PresentationService;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.presentations.Game501Presentation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import edu.cmu.pocketsphinx.Hypothesis;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceAndCastTest {

    @After
    public void ownNothing() {
        // Called with no purchases, it clears the owned list before the next test runs.
        BillingClient.setPurchasesForTest();
    }

    static PointsGameState state(Game501Activity game) {
        return (PointsGameState) game.appState.getGame().getState();
    }

    @Test
    public void spokenCommandAfterTheWakeWordScoresADart() throws Exception {
        Game501Activity game = startX01();
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The audio permission is granted before the menu item, so recognition can start.
        game.onOptionsItemSelected(new RoboMenuItem(R.id.check_voice_recognition));
        CommandSpeechRecognizer recognizer = game.appState.getSpeechRecognizer();
        // Recognition starts in the keyword search.
        assertEquals(CommandSpeechRecognizer.KWS_SEARCH, recognizer.recognizer.getSearchName());

        // A partial result of "lsd" switches the recognizer to the field search.
        recognizer.onPartialResult(new Hypothesis("lsd", 0, 0));
        assertEquals(CommandSpeechRecognizer.FIELD_SEARCH, recognizer.recognizer.getSearchName());
        // The final result in the field search scores the dart, 60 for a triple twenty, and then
        // returns to the keyword search.
        recognizer.onResult(new Hypothesis("triple twenty", 0, 0));
        assertEquals(60, state(game).getCurrentThrowPoints());
        assertEquals(CommandSpeechRecognizer.KWS_SEARCH, recognizer.recognizer.getSearchName());
    }

    @Test
    public void voiceCommandsBecomeThrows() throws Exception {
        Game501Activity game = startX01();
        // Double five is 10, single bull is 25 and the bouncer adds nothing; okay confirms the
        // visit, giving 35 for the player.
        for (String command : new String[] {"double five", "single bull", "bouncer", "okay"}) game.onCommand(command);
        assertEquals(35, state(game).getPointsForPlayer(game.appState.getCurrentPlayer()));
        game.onCommand("undo");
        // After undo the player's points are back to 0.
        assertEquals(0, state(game).getPointsForPlayer(game.appState.getCurrentPlayer()));
        game.onCommand("hello there");
        assertEquals(game.getString(R.string.toast_voice_command_not_understood), ShadowToast.getTextOfLatestToast());
    }

    /** Without a token the cast is refused and the user told why; with one it is spent and the presentation follows the game. */
    @Test
    public void castingTakesATokenAndThePresentationFollowsTheGame() throws Exception {
        Game501Activity game = startX01();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no tokens, the cast item shows the no-tokens dialog instead of casting.
        assertEquals(game.getString(R.string.dialog_cast_no_tokens_title), ((TextView) refused.findViewById(R.id.alertTitle)).getText().toString());
        click(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        // Closing the dialog spends nothing and starts no service.
        assertEquals(0, game.appState.getNumTokens());
        assertNull(shadowOf(game.getApplication()).getNextStartedService());

        game.appState.setNumTokens(1);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        assertEquals(0, game.appState.getNumTokens());
        ServiceController<Game501PresentationService> cast = Robolectric.buildService(Game501PresentationService.class,
                shadowOf(game.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        try {
            idle();
            game.pagerAdapter.getGame501Fragment().OnThrowDart(20, DartRegion.TRIPLE);
            // 501 − 60 = 441, read from the presentation's own view, so the presentation follows
            // the game.
            assertEquals("441", ((Game501Presentation) game.getPresentation()).getEgoStatsFragment().pointsRequired.getText().toString());
        } finally {
            cast.destroy(); // the cast service is a single instance for every later test
        }
    }

    /** On a TV the side columns show every cell of their tables whole and the histogram takes the room between them. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void castScreenShowsTheTablesWholeOnATv() throws Exception {
        // A long opponent name widens the table cells, so the test shows that they still fit.
        Game501Activity game = startX01("Maximilian Alexander");
        game.appState.setNumTokens(1);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        ServiceController<Game501PresentationService> cast = Robolectric.buildService(Game501PresentationService.class,
                shadowOf(game.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        try {
            idle();
            Game501Presentation presentation = (Game501Presentation) game.getPresentation();
            int screen = presentation.getWindow().getDecorView().getWidth();
            // The centre column, which holds the histogram, must be wider than a quarter of the
            // screen.
            assertTrue(presentation.findViewById(R.id.center).getWidth() > screen / 4);
            assertCellsWhole(presentation.findViewById(R.id.statsTable), screen);
            assertCellsWhole(presentation.findViewById(R.id.pointsTable), screen);
        } finally {
            cast.destroy();
        }
    }

    /**
     * Recurses through the whole tree and checks every TextView. Each cell must have a visible
     * rect as wide as the cell itself, ending within the screen, so no cell is clipped or pushed
     * off. Its text's measured width must also fit the width inside its padding, with 1 px allowed
     * for rounding. The cell's text is the failure message, so a failure names the offending cell.
     */
    static void assertCellsWhole(View view, int screen) {
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertCellsWhole(((ViewGroup) view).getChildAt(i), screen);
        if (!(view instanceof TextView)) return;
        TextView cell = (TextView) view;
        Rect shown = new Rect();
        String text = cell.getText().toString();
        assertTrue(text, cell.getGlobalVisibleRect(shown) && shown.width() == cell.getWidth() && shown.right <= screen);
        assertTrue(text, cell.getPaint().measureText(text) <= cell.getWidth() - cell.getTotalPaddingLeft() - cell.getTotalPaddingRight() + 1);
    }

    static void own(Game501Activity game, String sku) throws Exception {
        // The purchase JSON uses the SKU as both productId and token. queryInventoryAsync reads
        // it, and idle runs the callback that applies it.
        BillingClient.setPurchasesForTest(new Purchase("{\"productId\":\"" + sku + "\",\"token\":\"" + sku + "\"}", ""));
        game.queryInventoryAsync();
        idle();
    }

    /** A pack of tokens bought counts once; a game is paid for once; unlimited casting spends none. */
    @Test
    public void castTokensComeFromPurchasesAndPayForAGameOnce() throws Exception {
        Game501Activity game = startX01();
        own(game, Constants.SKU_CAST_TOKENS_PACK_1);
        // Owning the pack adds TOKENS_PACK_1 tokens.
        assertEquals(Game501Activity.TOKENS_PACK_1, game.appState.getNumTokens());
        // Casting the same game twice spends only one token, because the first cast pays for the
        // game.
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        assertEquals(Game501Activity.TOKENS_PACK_1 - 1, game.appState.getNumTokens());

        // The game is marked unpaid, so the next cast would cost a token unless casting is
        // unlimited.
        game.appState.setCurrentGamePaid(false);
        own(game, Constants.SKU_CAST_TOKENS_UNLIMITED);
        // Earlier service intents are cleared so the assertion below sees only this cast's
        // service.
        shadowOf(game.getApplication()).clearStartedServices();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        // With unlimited casting, the count is unchanged, yet the service still starts.
        assertEquals(Game501Activity.TOKENS_PACK_1 - 1, game.appState.getNumTokens());
        assertNotNull(shadowOf(game.getApplication()).getNextStartedService());
    }
}
