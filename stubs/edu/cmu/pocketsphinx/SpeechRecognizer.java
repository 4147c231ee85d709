// Stand-in for PocketSphinx's SpeechRecognizer (a speech recogniser listening to a microphone). It keeps the
// searches and listeners it is given and hears no speech: a search with a timeout ends with onTimeout on the
// main looper, one without runs until stop(); no result is ever delivered by the recogniser itself.
package edu.cmu.pocketsphinx;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechRecognizer {
    private final File acousticModel;
    private final File dictionary;
    private final Map<String, Object> searches = new HashMap<>();
    private final List<RecognitionListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String searchName;
    private boolean listening;

    /**
     * The model and dictionary are only stored, unlike PocketSphinx, which loads them into a
     * decoder and opens the microphone.
     */
    SpeechRecognizer(File acousticModel, File dictionary) {
        this.acousticModel = acousticModel;
        this.dictionary = dictionary;
    }

    public void addListener(RecognitionListener listener) {
        listeners.add(listener);
    }

    public void addKeyphraseSearch(String name, String keyphrase) {
        searches.put(name, keyphrase);
    }

    public void addGrammarSearch(String name, File grammarFile) {
        searches.put(name, grammarFile);
    }

    public String getSearchName() {
        return searchName;
    }

    public boolean startListening(String searchName) {
        return startListening(searchName, -1);
    }

    public boolean startListening(String searchName, int timeout) {
        if (listening) return false;
        if (!searches.containsKey(searchName)) throw new IllegalArgumentException("No such search: " + searchName);
        this.searchName = searchName;
        listening = true;
        if (timeout != -1) {
            handler.postDelayed(() -> {
                listening = false;
                for (RecognitionListener listener : new ArrayList<>(listeners)) listener.onTimeout();
            }, timeout);
        }
        return true;
    }

    public boolean stop() {
        handler.removeCallbacksAndMessages(null);
        boolean wasListening = listening;
        listening = false;
        return wasListening;
    }
}
