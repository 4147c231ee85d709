/*
 * Single callback through which a game reports a change of the current player.
 */
package com.gartelor.android_app.ui;

public interface GameEventListener {
	public void onPlayerChange();
}
