/*
 * Marker type for a GameAction that records one complete throw.
 */
package com.gartelor.android_app.games;

public interface InputCompleteThrowAction extends GameAction {
}
