/*
 * Shared base for game screens. It supplies the running game's players, optional spoken feedback,
 * and optional voice control that turns recognised commands into throws. Subclasses provide the
 * game fragment, the statistics fragment and the ThrowEventListener, and opt in to speech output
 * through usesAudioOutput; the empty hooks let them react to voice control switching on or off and
 * to speech becoming ready. Voice control runs from the menu item through the microphone
 * permission to enableVoiceControl, which stores the recogniser in appState. onCommand then parses
 * each phrase and calls the listener, and disableVoiceControl, also run in onDestroy, undoes this.
 */
package com.gartelor.android_app.ui.activities;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.CommandSpeechRecognizer;
import com.gartelor.android_app.ui.SpeechCommandListener;
import com.gartelor.android_app.ui.ThrowEventListener;
import com.gartelor.android_app.ui.fragments.GameModeFragment;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Base of the game screens: the players of the running game, spoken feedback and voice input.
 */
public abstract class GameModeActivity extends ShareStatsActivity implements SpeechCommandListener
{
	public static final String TAG = "GameModeActivity";

	/**
	 * Request code for the microphone permission; onRequestPermissionsResult handles only results
	 * that carry it.
	 */
	public static final int REQUEST_RECORD_AUDIO = 3;

	/**
	 * One colour per player position in the charts; positions beyond the list wrap around.
	 */
	public static List<Integer> playerColors = Arrays.asList(
			Color.rgb(255, 152, 0), Color.rgb(76, 175, 80), Color.rgb(33, 150, 243),
			Color.rgb(244, 67, 54), Color.rgb(156, 39, 176), Color.rgb(255, 235, 59));

	/**
	 * A word's index plus 1 is its number: "seven" is at index 6 and maps to 7.
	 */
	public static final List<String> NUMBER_WORDS = Arrays.asList(
			"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
			"eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen",
			"eighteen", "nineteen", "twenty");

	/**
	 * True between enableVoiceControl and disableVoiceControl; the menu item toggles on it.
	 */
	public boolean useVoiceControl = false;

	public TextToSpeech textToSpeech;
	/**
	 * Set only by the init callback on success; giveAudioFeedback refuses to speak before that.
	 */
	public boolean ttsInitialized = false;

	public GameModeActivity(int contentLayoutId, int navigationMenuItemId)
	{
		super(contentLayoutId, navigationMenuItemId);
	}

	public abstract GameModeFragment getGameModeFragment();

	public abstract GameModeStatisticsFragment getGameModeStatisticsFragment();

	public abstract ThrowEventListener getThrowEventListener();

	public void onEnableVoiceControl()
	{
	}

	public void onDisableVoiceControl()
	{
	}

	/**
	 * Subclasses return true to get a TextToSpeech engine. With false, onCreate creates none and
	 * giveAudioFeedback stays silent.
	 */
	public boolean usesAudioOutput()
	{
		return false;
	}

	public void stopLiveQueries()
	{
	}

	/**
	 * Called once the speech output is ready.
	 */
	public void onTTSInitialized()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Both the screen and the player's preference must allow speech. The engine is created
		// only here, so turning the preference on later takes effect only in a new instance of the
		// screen.
		if (usesAudioOutput() && isAudioFeedbackEnabled()) {
			textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener()
			{
				@Override
				public void onInit(int status)
				{
					if (status != TextToSpeech.SUCCESS) {
						Log.e(TAG, "TextToSpeech init failed: " + status);
						return;
					}
					// A failure leaves ttsInitialized false, so feedback stays off for this
					// screen.
					textToSpeech.setLanguage(Locale.US);
					ttsInitialized = true;
					onTTSInitialized();
				}
			});
		}
	}

	@Override
	public void onDestroy()
	{
		if (textToSpeech != null) {
			// The engine is released, then voice control is stopped so the recogniser no longer
			// calls this activity, and only then does super.onDestroy run.
			textToSpeech.shutdown();
		}
		disableVoiceControl();
		super.onDestroy();
	}

	public final boolean isAudioFeedbackEnabled()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing preference counts as off.
		return preferences.getBoolean("game_501_audio_feedback_enabled", false);
	}

	/**
	 * Speaks the text after anything already queued, if this screen speaks and the player allowed it.
	 */
	public void giveAudioFeedback(String text)
	{
		if (!usesAudioOutput() || !isAudioFeedbackEnabled() || textToSpeech == null || !ttsInitialized) {
			return;
		}
		// The text itself is passed as the utterance id.
		textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
	}

	/**
	 * Refreshes the game page and the statistics page, e.g. when a presentation was opened.
	 */
	public void update()
	{
		GameModeFragment gameModeFragment = getGameModeFragment();
		// isAdded skips fragments that exist but are not attached.
		if (gameModeFragment != null && gameModeFragment.isAdded()) {
			gameModeFragment.update();
		}
		GameModeStatisticsFragment statisticsFragment = getGameModeStatisticsFragment();
		if (statisticsFragment != null && statisticsFragment.isAdded()) {
			statisticsFragment.update();
		}
	}

	@Override
	public List<GamePlayer> getPlayers()
	{
		// Reads the players of the game held in appState, so a game must be set there whenever
		// this is called.
		return appState.getGame().getState().getPlayers();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.check_voice_recognition) {
			if (useVoiceControl) {
				disableVoiceControl();
			} else {
				// Voice control turns on only once permission is granted, either through this
				// callback or through onRequestPermissionsResult.
				CommandSpeechRecognizer.requestPermission(this, REQUEST_RECORD_AUDIO,
						new CommandSpeechRecognizer.OnPermissionGrantedListener()
						{
							@Override
							public void onPermissionGranted()
							{
								enableVoiceControl();
							}
						});
			}
			// The item is consumed here in both states, so super never sees it.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults)
	{
		if (requestCode == REQUEST_RECORD_AUDIO) {
			// An empty result array, as after a cancelled dialog, counts as denied.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				enableVoiceControl();
			}
			// This request code is consumed here, and all other codes go to super.
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Builds the recogniser over the files shipped in assets/sync, hands it to the app state and
	 * starts listening for the key word.
	 */
	public void enableVoiceControl()
	{
		CommandSpeechRecognizer recognizer;
		try {
			// If copying the files fails, a toast is shown and voice control stays off.
			recognizer = new CommandSpeechRecognizer(syncAssets());
		} catch (IOException e) {
			Log.e(TAG, "Could not set up the speech recognizer", e);
			Toast.makeText(this, R.string.toast_voice_control_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		recognizer.setListener(this);
		appState.setSpeechRecognizer(recognizer);
		// The listener and appState are set before listening starts, so results from the very
		// first search reach this activity.
		recognizer.startSearch(CommandSpeechRecognizer.KWS_SEARCH);
		useVoiceControl = true;
		onEnableVoiceControl();

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The flag is written as soon as the dialog is shown, so the help appears once even if it
		// is dismissed right away.
		if (!preferences.getBoolean("voice_input_usage_read", false)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.help_title_voice_input_usage)
					.setMessage(R.string.help_message_voice_input_usage)
					.setPositiveButton(R.string.ok, null)
					.show();
			preferences.edit().putBoolean("voice_input_usage_read", true).apply();
		}
	}

	public void disableVoiceControl()
	{
		// A null appState is handled, so onDestroy can call this at any point.
		CommandSpeechRecognizer recognizer = appState == null ? null : appState.getSpeechRecognizer();
		if (recognizer != null) {
			recognizer.setListener(null);
			recognizer.haltSearch();
			appState.setSpeechRecognizer(null);
		}
		// onDisableVoiceControl runs only on a real change from on to off, so repeated calls are
		// harmless.
		if (useVoiceControl) {
			useVoiceControl = false;
			onDisableVoiceControl();
		}
	}

	/**
	 * Copies the recogniser's files from assets/sync to app storage, where it reads them.
	 */
	public final File syncAssets() throws IOException
	{
		File dir = new File(getFilesDir(), "sync");
		dir.mkdirs();
		// Every file is copied on each call, overwriting the earlier copy.
		for (String name : getAssets().list("sync")) {
			try (InputStream in = getAssets().open("sync/" + name);
			     OutputStream out = new FileOutputStream(new File(dir, name))) {
				byte[] buffer = new byte[4096];
				int read;
				// read returns -1 at the end of the stream; the > 0 test also stops on a
				// zero-length read.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			}
		}
		return dir;
	}

	@Override
	public void onError(Exception e)
	{
		// An error only shows a toast; voice control stays in its current state.
		Toast.makeText(this, R.string.toast_voice_control_failed, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onKeyword()
	{
	}

	/**
	 * Turns a command of the grammar into a throw: "[single|double|triple] one..twenty",
	 * "[single] bull", "miss", "bouncer", "undo", "redo" or "okay".
	 */
	@Override
	public void onCommand(String recognizedText)
	{
		ThrowEventListener listener = getThrowEventListener();
		CommandSpeechRecognizer recognizer = appState.getSpeechRecognizer();
		if (recognizer != null) {
			// The recogniser returns to key-word listening before parsing, even when no listener
			// is set or the command turns out to be invalid.
			recognizer.switchSearch(CommandSpeechRecognizer.KWS_SEARCH);
		}
		if (listener == null) {
			return;
		}

		// The last word picks the target and the first word its modifier. Examples: "triple
		// twenty" gives 20 TRIPLE, "twenty" and "single twenty" give 20 OUTER, "bull" gives 25
		// DOUBLE and "single bull" gives 25 UNDEFINED. Empty text splits into one empty word,
		// which matches nothing and ends in onInvalid.
		List<String> words = Arrays.asList(recognizedText.trim().toLowerCase(Locale.US).split("\\s+"));
		String last = words.get(words.size() - 1);
		String first = words.get(0);
		switch (last) {
			case "miss":
				listener.OnMiss();
				return;
			case "bouncer":
				listener.OnBouncer();
				return;
			case "undo":
				listener.OnUndo();
				return;
			case "redo":
				listener.OnRedo();
				return;
			case "okay":
				listener.OnOK();
				return;
			case "bull":
				listener.OnThrowDart(25, "single".equals(first) ? DartRegion.UNDEFINED : DartRegion.DOUBLE);
				return;
		}

		// indexOf returns -1 for unknown words, so number is 0 exactly when the word is not one to
		// twenty.
		int number = NUMBER_WORDS.indexOf(last) + 1;
		if (number == 0) {
			onInvalid();
			return;
		}
		DartRegion region = DartRegion.OUTER;
		if ("double".equals(first)) {
			region = DartRegion.DOUBLE;
		} else if ("triple".equals(first)) {
			region = DartRegion.TRIPLE;
		}
		listener.OnThrowDart(number, region);
	}

	@Override
	public void onTimeout()
	{
	}

	@Override
	public void onInvalid()
	{
		Toast.makeText(this, R.string.toast_voice_command_not_understood, Toast.LENGTH_SHORT).show();
	}
}
