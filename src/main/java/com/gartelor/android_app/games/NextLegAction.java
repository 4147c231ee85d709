/*
 * Game action for finishing a leg that also reports its DartResult.
 */
package com.gartelor.android_app.games;

public interface NextLegAction extends GameAction {
    DartResult getResult();
}
