/*
 * The routing decision rests on one null check of AppState's current player, made right after
 * injection inside onCreate.
 */
package com.gartelor.android_app.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelor.android_app.App;
import com.gartelor.android_app.AppState;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;

import javax.inject.Inject;

/**
 * The launcher. It shows nothing itself: without a player it opens the first-run screen, else the
 * home screen, and finishes.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "MainActivity";

    @Inject
    public StorageController storageController;
    @Inject
    public StatisticsAccessor statisticsAccessor;
    @Inject
    public AppState appState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);

        // Injection must come before this line, since appState is null until inject(this) runs.
        Class<?> next = appState.getCurrentPlayer() == null ? CreateInitialPlayerActivity.class : HomeActivity.class;
        startActivity(new Intent(this, next));
        // Finishing keeps this blank activity out of the back stack, so Back from the next screen
        // does not return here.
        finish();
    }
}
