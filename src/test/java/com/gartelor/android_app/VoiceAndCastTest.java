package com.gartelor.android_app;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.ui.CommandSpeechRecognizer;
import com.gartelor.android_app.ui.Game501PresentationService;
import com.gartelor.android_app.ui.activities.Game501Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import edu.cmu.pocketsphinx.Hypothesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceAndCastTest {

    @Test
    public void spokenCommandAfterTheWakeWordScoresADart() throws Exception {
        Game501Activity game = ExtrasTest.startX01();
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.check_voice_recognition));
        CommandSpeechRecognizer recognizer = game.appState.getSpeechRecognizer();
        assertEquals(CommandSpeechRecognizer.KWS_SEARCH, recognizer.recognizer.getSearchName());

        recognizer.onPartialResult(new Hypothesis("lsd", 0, 0));
        assertEquals(CommandSpeechRecognizer.FIELD_SEARCH, recognizer.recognizer.getSearchName());
        recognizer.onResult(new Hypothesis("triple twenty", 0, 0));
        assertEquals(60, ((PointsGameState) game.appState.getGame().getState()).getCurrentThrowPoints());
        assertEquals(CommandSpeechRecognizer.KWS_SEARCH, recognizer.recognizer.getSearchName());
    }

    @Test
    public void castingTakesATokenAndWithoutOneIsRefused() throws Exception {
        Game501Activity game = ExtrasTest.startX01();
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.dialog_cast_no_tokens_title), ((TextView) refused.findViewById(R.id.alertTitle)).getText().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ExtrasTest.idle();
        assertEquals(0, game.appState.getNumTokens());
        assertNull(shadowOf(game.getApplication()).getNextStartedService());

        game.appState.setNumTokens(1);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.action_cast));
        Intent cast = shadowOf(game.getApplication()).getNextStartedService();
        assertEquals(Game501PresentationService.class.getName(), cast.getComponent().getClassName());
        assertEquals(0, game.appState.getNumTokens());
        assertTrue(game.appState.isCurrentGamePaid());
        assertFalse(game.hasUnlimitedTokens);
    }
}
