/*
 * onCreate injects, resolves the player from the intent and fills in the name and icon at once. It
 * then starts ProfileStatsTask on a view query over that player's X01 rows. The task gathers the
 * chosen stat types and reports back through onStatsCalculationFinished, which formats the figures
 * into six TextViews.
 */
package com.gartelor.android_app.ui.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.couchbase.lite.Query;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGatherer;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.DataExporter;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.adapters.IconAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Profile of the player given by the "player_id" extra: name, icon and the X01 figures gathered
 * from all of the player's games.
 */
public class ProfileActivity extends BaseActivity
        implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener {
    public static final String TAG = "ProfileActivity";

    /**
     * This field is kept apart from the base-class factory, and onCreate uses it to look up the
     * player.
     */
    @Inject
    public GamePlayerFactory gamePlayerFactory2;
    @Inject
    public DataExporter dataExporter;
    @Inject
    public PointsGameStatsGathererFactory statsGathererFactory;
    @Inject
    public StatisticsAccessor statisticsAccessor;

    public GamePlayer player;

    public ProfileActivity() {
        super(R.layout.content_profile, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).getComponent().inject(this);

        // Expects a "player_id" extra in the intent; player is then read directly on the following
        // lines.
        player = gamePlayerFactory2.findPlayerById(getIntent().getExtras().getString("player_id"));
        // AI players always get the "ai" icon, and human players without an icon name get
        // "default". All of these names are used as keys into IconAdapter.drawables.
        String iconName = player.isAI() ? "ai" : player.getIconName() == null ? "default" : player.getIconName();
        ((ImageView) findViewById(R.id.profileIcon)).setImageResource(IconAdapter.drawables.get(iconName));
        ((TextView) findViewById(R.id.playerName)).setText(player.getName());

        // Keys are [playerId, time]; [id, null] to [id] with prefix level 1 selects this player's rows.
        Query query = statisticsAccessor.get501PlayerGameDataView().createQuery();
        query.setStartKey(Arrays.asList(player.getId(), null));
        query.setEndKey(Collections.singletonList(player.getId()));
        query.setPrefixMatchLevel(1);
        // The task is built only now, after injection and after player is set, because its
        // constructor reads both.
        new ProfileStatsTask().execute(query);
    }

    @Override
    public void onStatsCalculationFinished(StatsGatherer statsGatherer, List<String> gameIds,
                                           Map<String, List<String>> gameScores,
                                           Map<String, List<String>> setLegs) {
        PointsGameStatsGatherer stats = (PointsGameStatsGatherer) statsGatherer;
        // This is a three-dart average: points per dart times three, with invalid darts counted as
        // thrown. For example, 450 points over 27 thrown and 3 invalid darts gives 450 * 3 / 30 =
        // 45.0.
        double average = stats.getScoredPoints(0) * 3.0 / (double) (stats.getThrownDarts(0) + stats.getInvalidDarts(0));
        setText(R.id.profileGames, getString(R.string.profile_games, stats.getWonGames(0), stats.getPlayedGames(0)));
        setText(R.id.profileLegs, getString(R.string.profile_legs, stats.getWonLegs(0), stats.getPlayedLegs(0)));
        // With no darts at all, 0 * 3.0 / 0 is NaN, and 0 is shown instead.
        setText(R.id.profileAverage, getString(R.string.profile_average, Double.isNaN(average) ? 0 : average));
        setText(R.id.profileHighestScore, getString(R.string.profile_highest_score, stats.getThrowMax(0)));
        setText(R.id.profile180s, getString(R.string.profile_180s, stats.getThrow180(0)));
        setText(R.id.profileHighestFinish, getString(R.string.profile_highest_finish, stats.getFinishMax(0)));
    }

    /**
     * Assumes the id belongs to a TextView in the current layout.
     */
    public final void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /**
     * Inner class so it can use the injected accessor and factory; create it only after injection.
     */
    public class ProfileStatsTask extends QueryStatsCalculationAsyncTask {
        public ProfileStatsTask() {
            // The gatherer gets a one-element player list, which is why every result is read at
            // index 0. It is also limited to the five listed stat types.
            super(ProfileActivity.this.statisticsAccessor, ProfileActivity.this, statsGathererFactory.create(
                    Collections.singletonList(player),
                    EnumSet.of(StatType.THROWN_DARTS, StatType.WON_LEGS, StatType.WON_GAMES,
                            StatType.POINTS_GAME_SCORED_POINTS, StatType.POINTS_GAME_INVALID_DARTS)));
        }

        @Override
        public boolean useData(Map<String, Object> data) {
            // Every row the query returns is used, since the key range already limits the rows to
            // this player.
            return true;
        }
    }
}
