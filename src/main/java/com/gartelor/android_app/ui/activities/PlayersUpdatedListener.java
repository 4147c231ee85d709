package com.gartelor.android_app.ui.activities;

import com.gartelor.android_app.AppState;

/**
 * When the application state updates the game-player profiles, the drawer UI must be refreshed.
 */
public class PlayersUpdatedListener implements AppState.OnPlayersUpdatedListener {
    public final PlayerManagementActivity activity;

    public PlayersUpdatedListener(PlayerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayersUpdated() {
        this.activity.runOnUiThread(new RefreshDrawerTask(this));
    }
}
