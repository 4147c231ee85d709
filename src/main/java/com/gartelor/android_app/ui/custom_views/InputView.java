package com.gartelor.android_app.ui.custom_views;

import com.gartelor.android_app.ui.ThrowEventListener;

/**
 * Shared input surface for a game screen; the screen pushes game state in and gets darts back
 * through a ThrowEventListener.
 */
public interface InputView {
    /**
     * Sets the current player score.
     * @param position the current player's score
     */
    public void setPlayerScore(int position);

    /**
     * The required points for the game.
     * @param points The points required for the game
     */
    public void setRequiredPoints(int points);

    /**
     * Sets the throwComplete flag
     */
    public void setThrowComplete(boolean isWaiting);

    /**
     * Sets the gameFinished flag
     */
    public void setGameFinished(boolean gameFinished);
    /**
     * Sets the listener for throw/undo/redo events
     *
     * @param listener object that will receive throw notifications
     */
    public void setThrowEventListener(ThrowEventListener listener);

    /**
     * Interface for notifying when the InputView resource (image) has loaded
     */
    public interface ImageLoadedListener {
        /**
         * Called once the view's image is ready; views without an image never call it.
         */
        public void onImageLoaded();
    }

    /**
     * Sets the listener for image loaded events
     *
     * @param listener object that will be notified
     */
    public void setImageLoadedListener(ImageLoadedListener listener);

    /**
     * Trigger updating InputView based on the current game state.
     * @return true if ready to be visible
     */
    public boolean selectImage();
}
