package com.gartelor.android_app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gartelor.android_app.R;

import app.ui.dialog.listeners.RecordAudioPermissionListener;

import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;
import edu.cmu.pocketsphinx.SpeechRecognizer;
import edu.cmu.pocketsphinx.SpeechRecognizerSetup;

import java.io.File;
import java.io.IOException;

/**
 * Listens for a keyword and afterwards recognizes commands using
 * PocketSphinx.
 */
public class CommandSpeechRecognizer implements RecognitionListener {

    /* Used for logs. */
    public static final String TAG = "CmdSpeechRecognizer";
    /* Names of the different searches. */
    public static final String KWS_SEARCH = "wakeup";
    public static final String FIELD_SEARCH = "field";
    /* Keyword we are listening for to activate the recognizer. */
    public static final String KEYWORD = "lsd";
    /* The recognizer, */
    public final SpeechRecognizer recognizer;

    /**
     * Used to transmit results that we recognized.
     */
    public SpeechCommandListener listener = null;

    /**
     * Whether this speech recognizer is halted.
     */
    public boolean halted = false;

    /**
     * Expects "en-us-ptm", "words.dict" and "commands.gram" under assetsDir. Both searches are
     * registered here, so startSearch can later select either one by name. Registering this object
     * as listener routes every recognizer callback to the handlers below.
     */
    public CommandSpeechRecognizer(File assetsDir) throws IOException {
        recognizer = SpeechRecognizerSetup.defaultSetup().setAcousticModel(new File(assetsDir, "en-us-ptm"))
                .setDictionary(new File(assetsDir, "words.dict"))
                .getRecognizer();
        recognizer.addListener(this);

        // Create keyword-activation search.
        recognizer.addKeyphraseSearch(KWS_SEARCH, KEYWORD);

        // Create grammar-based search for the commands
        File menuGrammar = new File(assetsDir, "commands.gram");
        recognizer.addGrammarSearch(FIELD_SEARCH, menuGrammar);
    }

    /**
     * Asks for the audio recording permission.
     * @param currentCaller The activity from which the request is made.
     * @param requestCode The request code to identify this permission
     *                    request.
     * @param onSuccess Will be invoked if the permission is already granted.
     */
    public static void requestPermission(Activity currentCaller,
                                         int requestCode,
                                         OnPermissionGrantedListener onSuccess) {
        // When the permission is already granted, onSuccess runs immediately. Otherwise onSuccess
        // is never called from here: the outcome arrives in the activity's
        // onRequestPermissionsResult with requestCode.
        if (ContextCompat.checkSelfPermission(currentCaller,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(currentCaller,
                    Manifest.permission.RECORD_AUDIO)) {
                // The rationale dialog cannot be cancelled, so the user has to press OK, which is
                // handled by RecordAudioPermissionListener.
                new AlertDialog.Builder(currentCaller)
                        .setMessage(currentCaller.getString(R.string.popUp_commandSpeech)
                                + currentCaller.getString(R.string.popUp_commandSpeech2))
                        .setTitle(R.string.popUp_commandSpeechTitle)
                        .setPositiveButton("OK",
                                new RecordAudioPermissionListener(currentCaller, requestCode))
                        .setCancelable(false)
                        .create().show();
            } else {
                ActivityCompat.requestPermissions(currentCaller,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        requestCode);
            }
        } else {
            onSuccess.onPermissionGranted();
        }
    }

    /**
     * Halt the search.
     */
    public void haltSearch() {
        // Set before stopping so that any callback reached during the stop that calls startSearch
        // does nothing until resumeSearch clears the flag.
        halted = true;
        stopSearch();
    }

    /**
     * No action here; searches are switched on partial and final results instead.
     */
    @Override
    public void onBeginningOfSpeech() {
    }

    /**
     * We stop recognizer here to get a final result. Only call this method
     * after we initiated the recognizer.
     */
    @Override
    public void onEndOfSpeech() {
        // The keyword search has no timeout and is left running. Only the command search is
        // stopped, so that it delivers its final result to onResult.
        if (!recognizer.getSearchName().equals(KWS_SEARCH)) {
            stopSearch();
        }
    }

    /**
     * Called if an internal error occurs in the PocketSphinx recognizer
     * @param e The exception that occurded.
     */
    @Override
    public void onError(Exception e) {
        Log.e(TAG, "Got error: ", e);
        if (listener != null) {
            listener.onError(e);
        }
    }

    /**
     * Called if a partial result is present.
     * @param hypothesis The partial result.
     */
    @Override
    public void onPartialResult(Hypothesis hypothesis) {
        if (hypothesis == null)
            return;

        String text = hypothesis.getHypstr();
        // Switches to the command search as soon as a partial result equals the keyword, without
        // waiting for end of speech.
        if (KEYWORD.equals(text)) {
            switchSearch(FIELD_SEARCH);
            if (listener != null) {
                listener.onKeyword();
            }
        }
    }

    /**
     * Called if the actual result is here.
     * If we found the wakeup keyword, continue search, otherwise give
     * a command.
     * @param hypothesis The result.
     */
    @Override
    public void onResult(Hypothesis hypothesis) {
        if (hypothesis != null) {
            String text = hypothesis.getHypstr();

            // onPartialResult has already switched to the command search for this case, so nothing
            // is left to do.
            if (KEYWORD.equals(text)) {
                // LSD recognized, we are already looking for commands.
            } else {
                if (listener != null) {
                    listener.onCommand(text);
                }
            }
        } else {
            // A null final result means no command was recognized. Return to keyword listening
            // first, then notify.
            startSearch(KWS_SEARCH);
            if (listener != null) {
                listener.onInvalid();
            }
        }
    }

    /**
     * Called if the recognition timed out. Go back to waiting for the keyword.
     */
    @Override
    public void onTimeout() {
        if (listener != null) {
            listener.onTimeout();
        }
        // The listener is notified before the search switches back to keyword listening.
        switchSearch(KWS_SEARCH);
    }

    /**
     * Resume the search, if we previously issued a halt.
     */
    public void resumeSearch() {
        halted = false;
        startSearch(KWS_SEARCH);
    }

    /**
     * Set the object that will be noted of speech recognition results.
     * @param listener The object to be notified.
     */
    public void setListener(SpeechCommandListener listener) {
        this.listener = listener;
    }

    /**
     * Start listening from the given search.
     * @param searchName The name of the search to use.
     */
    public void startSearch(String searchName) {
        // While halted no search starts, including restarts from onResult and switchSearch.
        // resumeSearch clears the flag before calling this.
        if (halted)
            return;

        // The keyword search runs until stopped. The command search gets a 10000 ms (10 s) limit,
        // after which onTimeout fires.
        if (KWS_SEARCH.equals(searchName)) {
            // Start infinite search for keyphrase
            recognizer.startListening(searchName);
        } else {
            // stop after 10 seconds and give result for command
            recognizer.startListening(searchName, 10000);
        }
        halted = false;
    }

    /**
     * Stops the currently running search.
     */
    public void stopSearch() {
        recognizer.stop();
    }

    /**
     * Stops the current search before starting the named one. While halted, this only stops.
     */
    public void switchSearch(String searchName) {
        stopSearch();
        startSearch(searchName);
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
}
