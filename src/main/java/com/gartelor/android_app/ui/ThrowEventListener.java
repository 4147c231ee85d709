package com.gartelor.android_app.ui;

import com.gartelor.android_app.statistics.DartRegion;

/**
 * Callbacks from the score entry keyboard to the game screen. Method names start with upper-case
 * "On", and implementations must match them exactly. OnOK's return value decides whether the next
 * screen is shown.
 */
public interface ThrowEventListener {
	/**
	 * Triggered when a dart is thrown from Keyboard.
	 */
 	public void OnThrowDart(int number, DartRegion region);

	/**
	 * Triggered when user should select a different player
	 * as next player (even if everybody scored on this target)
	 */
	public void OnBouncer();

	/**
	 * Trigger when game is won and no players remain.
	 */
	public void OnFinish();

	/**
	 *  Trigger when a throw has been performed.
	 *  @param timeInbetweenThrowValue A value which is inversly proportional
	 *  to the time inbetween throws.
	 *  @param timeToNextPlayerValue A value which is inversly proportional
	 *  to the time one needs to get to the next player.
	 */
	public void OnPerformThrow(int timeInbetweenThrowValue,
			int timeToNextPlayerValue);

	/**
	 * Triggered when OK was clicked while throw incorrectly was selected.
	 * Should clear scores and/or reset the throw.
	 */
	public void OnIncorrectUsage();

	/**
	 * Triggered if MISS or NOTHING button is clicked.
	 */
	public void OnMiss();

	/**
	 * Triggered if the UNDO button is clicked.
	 */
	public void OnUndo();

	/**
	 * Triggered if the REDO button is clicked.
	 */
	public void OnRedo();

	/**
	 * Triggered when OK is clicked and a valid score was entered.
	 * @return true if the next screen should be shown, false otherwise.
	 */
	public boolean OnOK();

	/**
	 * Triggered when the capture-selection-dialog is shown.
	 */
	public void OnPopupShown();

	/**
	 * Triggered when the capture-selection-dialog is hidden.
	 */
	public void OnPopupHidden();

}
