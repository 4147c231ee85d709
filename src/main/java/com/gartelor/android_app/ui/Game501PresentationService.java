/*
 * Shows the 501 game presentation on a Cast remote display. The Cast framework calls
 * onCreatePresentation with the remote Display, and the service builds a Game501Presentation from
 * the players and activity stored earlier by the setters, so those must be set before the display
 * is created. onDismissPresentation and display failures tear it down through dismissPresentation.
 */
package com.gartelor.android_app.ui;

import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.GameModeActivity;
import com.gartelor.android_app.ui.presentations.Game501Presentation;

import java.util.List;

public class Game501PresentationService extends CastRemoteDisplayLocalService {

    public Game501Presentation presentation;

    /**
     * Used to open this presentation.
     */
    public List<GamePlayer> players;

    /**
     * Activity from which this presentation was opend.
     */
    public GameModeActivity gameModeActivity;

    public final void dismissPresentation() {
        if (presentation != null) {
            presentation.dismiss();
            presentation = null;
        }
    }

    public Game501Presentation getPresentation() {
        return presentation;
    }

    @Override
    public void onCreatePresentation(Display display) {
        // Any earlier presentation is closed first, so only one is ever attached;
        // dismissPresentation nulls the field, which makes repeated calls harmless.
        dismissPresentation();
        presentation = new Game501Presentation(this, display, getApplication(),
                players, gameModeActivity);
        // If the display is removed before show completes, the new presentation is dismissed and
        // getPresentation returns null.
        try {
            presentation.show();
        } catch (WindowManager.InvalidDisplayException ex) {
            Log.e("G501PresentationService", "Unable to show presentation, display was removed.", ex);
            dismissPresentation();
        }
    }

    @Override
    public void onDismissPresentation() {
        dismissPresentation();
    }

    public void setGameModeActivity(GameModeActivity gameModeActivity) {
        this.gameModeActivity = gameModeActivity;
    }

    public void setPlayers(List<GamePlayer> players) {
        this.players = players;
    }

}
