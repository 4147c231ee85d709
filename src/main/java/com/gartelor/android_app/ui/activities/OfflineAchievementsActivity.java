/*
 * onCreate injects, finds the list view and then calls onLocalPlayerChange. The first display and
 * every later player switch therefore take the same path: a fresh AchievementsAdapter over the
 * current player's achievements.
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.widget.ListView;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.achievements.Achievement;
import com.gartelor.android_app.ui.adapters.AchievementsAdapter;

import java.util.ArrayList;

/**
 * The current player's achievements with their stages; a player switch in the drawer shows the
 * new player's list.
 */
public class OfflineAchievementsActivity extends BaseActivity {
    public static final String TAG = "OfflAchievementsActvty";

    public ListView achievementsListView;

    public OfflineAchievementsActivity() {
        super(R.layout.content_offline_achievements, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);
        achievementsListView = findViewById(R.id.achievementsListView);
        onLocalPlayerChange();
    }

    @Override
    public void onLocalPlayerChange() {
        // A new adapter is built each time instead of updating the old one. The achievements are
        // copied into a new ArrayList, so the adapter holds its own list rather than the manager's
        // collection.
        achievementsListView.setAdapter(new AchievementsAdapter(this, R.layout.listitem_achievement,
                R.id.stages_container, new ArrayList<Achievement>(
                appState.getAchievementManager(appState.getCurrentPlayer()).getAchievements())));
    }
}
