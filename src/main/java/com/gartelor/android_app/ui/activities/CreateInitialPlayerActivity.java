/*
 * Screen for creating the very first player. It opens the shared player dialog at once, and again
 * each time its button is pressed. Confirming creates and saves the player with the chosen icon,
 * makes it the current player, saves the app state and reloads the player list. Only when that
 * reload reports back does the home screen start and this screen close.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;

import javax.inject.Inject;

/**
 * First run: the user names the first player, who becomes the current player, and the home screen
 * opens.
 */
public class CreateInitialPlayerActivity extends AppCompatActivity {
    public static final String TAG = "CreateInitPlayerActvty";

    @Inject
    public StorageController storageController;
    @Inject
    public AppState appState;
    @Inject
    public GamePlayerFactory gamePlayerFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_create_initial_player);

        // Lets the user reopen the dialog after dismissing it, since nothing else on the screen
        // leads on.
        findViewById(R.id.btnCreateInitialPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Runs on every onCreate, so after a configuration change the recreated screen opens the
        // dialog again.
        showDialog();
    }

    /**
     * Cancelling leaves the user on this screen, whose button opens the dialog again.
     */
    public void showDialog() {
        PlayerManagementActivity.showPlayerDialog(getLayoutInflater(), this, appState,
                getString(R.string.listView_addPlayers), null, null, false,
                new PlayerManagementActivity.PlayerNameCallback() {
                    @Override
                    public void onComplete(String name, String icon) {
                        // The icon is set before save so that it is stored with the player, and
                        // the player exists before it becomes current.
                        GamePlayer player = gamePlayerFactory.create(name);
                        player.setIconName(icon);
                        player.save();
                        appState.setCurrentPlayer(player);
                        appState.save();

                        // The save runs on the database's queue, so the player list is reloaded
                        // behind it before the home screen opens.
                        appState.updatePlayers(new AppState.OnPlayersUpdatedListener() {
                            @Override
                            public void onPlayersUpdated() {
                                // The listener is not assumed to run on the main thread, so
                                // starting the next screen is posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(CreateInitialPlayerActivity.this, HomeActivity.class));
                                        // Finishing means back from the home screen does not
                                        // return to player creation.
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
    }
}
