// Stand-in for PocketSphinx's Hypothesis (a speech recogniser): the text recognised.
package edu.cmu.pocketsphinx;

public class Hypothesis {
    private final String hypstr;

    /**
     * Score and probability are dropped, unlike PocketSphinx, where getBestScore and getProb
     * return them.
     */
    public Hypothesis(String hypstr, int bestScore, int prob) {
        this.hypstr = hypstr;
    }

    public String getHypstr() { return hypstr; }
}
