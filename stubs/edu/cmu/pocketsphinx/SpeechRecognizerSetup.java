// Stand-in for PocketSphinx's SpeechRecognizerSetup (a speech recogniser): keeps the model and dictionary files.
package edu.cmu.pocketsphinx;

import java.io.File;
import java.io.IOException;

public class SpeechRecognizerSetup {
    private File acousticModel;
    private File dictionary;

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup();
    }

    public SpeechRecognizerSetup setAcousticModel(File model) {
        acousticModel = model;
        return this;
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        this.dictionary = dictionary;
        return this;
    }

    public SpeechRecognizer getRecognizer() throws IOException {
        // This never throws and checks neither file, unlike PocketSphinx, which throws IOException
        // when the recorder cannot start.
        return new SpeechRecognizer(acousticModel, dictionary);
    }
}
