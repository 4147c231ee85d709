/*
 * Runnable posted to the UI thread by PlayersUpdatedListener; it calls setupDrawer on that
 * listener's activity.
 */
package com.gartelor.android_app.ui.activities;

/**
 * Rebuild the activity's drawer.
 */
public class RefreshDrawerTask implements Runnable {
    public final PlayersUpdatedListener listener;

    public RefreshDrawerTask(PlayersUpdatedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.setupDrawer();
    }
}
