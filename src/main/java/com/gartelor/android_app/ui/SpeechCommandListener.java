package com.gartelor.android_app.ui;

/**
 * A listener that will be notified by {@link CommandSpeechRecognizer}
 * of speech recognition results.
 */
public interface SpeechCommandListener {
    /**
     * Triggered when an error occurs.
     * @param e The exception that occurred.
     */
    void onError(Exception e);

    /**
     * Triggered if keyword was captured.
     */
    void onKeyword();

    /**
     * Triggered if some commands captured.
     * @param recognizedText The captured text.
     */
    void onCommand(String recognizedText);

    /**
     * Triggered if timeout occurs and no commands has been captured after
     * the keyword was found.
     */
    void onTimeout();

    /**
     * Triggered if no commands has been captured.
     */
    void onInvalid();
}
