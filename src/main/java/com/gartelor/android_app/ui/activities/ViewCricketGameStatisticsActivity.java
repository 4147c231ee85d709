/*
 * Shows the stored statistics of one cricket game by hosting a CricketStatisticsFragment; the game
 * is named by the "game_id" extra of the starting intent. onCreate injects the factory, loads the
 * game, and then either recovers the fragment saved under "stats" or adds a new one. The
 * ShareStatsActivity overrides hand the loaded players, the game type and the fragment's image
 * configuration back to the superclass.
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.ui.fragments.cricket.CricketStatisticsFragment;

import java.util.List;

import javax.inject.Inject;

public class ViewCricketGameStatisticsActivity extends ShareStatsActivity {
    public static final String TAG = "CrtGameStatsActvty";

    public CricketStatisticsFragment statisticsFragment;
    @Inject
    public CricketGameStatisticsFactory gameStatisticsFactory;
    public GameStatistics gameStatistics;

    public ViewCricketGameStatisticsActivity() {
        // Passes this screen's layout to the superclass.
        super(R.layout.content_viewgamestatistics, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getApplication();
        // Injection runs after super.onCreate, so gameStatisticsFactory is null until this line
        // and must not be used earlier.
        app.getComponent().inject(this);

        ButterKnife.bind(this);

        // Requires the starting intent to carry extras; the whole extras bundle is later given to
        // the fragment as its arguments.
        Bundle bundle = getIntent().getExtras();
        String gameId = bundle.getString("game_id");
        try {
            gameStatistics = gameStatisticsFactory.findGameById(gameId);
        } catch (NotInDatabaseException e) {
            Toast.makeText(this, R.string.toast_couldNotLoadGame, Toast.LENGTH_SHORT).show();
            // When the lookup fails, the activity stays open with no fragment, and
            // statisticsFragment and gameStatistics stay null.
            return;
        }

        if(savedInstanceState != null) {
            // After re-creation the fragment manager has already restored the fragment; fetching
            // it by key avoids adding a second copy.
            statisticsFragment = (CricketStatisticsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "stats");
        } else {
            statisticsFragment = new CricketStatisticsFragment();
            // Set before the fragment is added, so it holds from the fragment's first lifecycle
            // call.
            statisticsFragment.setDone(true);
            statisticsFragment.setArguments(bundle);

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, statisticsFragment)
                    .commit();
        }
    }

    @Override
    public boolean isSingleGame() {
        return true;
    }

    @Override
    public boolean isIngame() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.view_cricket_stats_menu, menu);
        // This screen's items are inflated first, then the superclass receives the same menu;
        // returning true keeps the menu shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Covers the failed-load path, where no fragment was created.
        if (statisticsFragment != null) {
            getSupportFragmentManager().putFragment(outState, "stats", statisticsFragment);
        }
    }

    @Override
    public String getGameType() {
        return "cricket";
    }

    @Override
    public List<GamePlayer> getPlayers() {
        return gameStatistics.getPlayers();
    }

    @Override
    public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player) {
        return statisticsFragment.getStatsImageConfiguration(player);
    }
}
