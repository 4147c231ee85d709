/*
 * Shows the statistics of one 501 game in three tabs (text, first charts, second charts) and
 * copies part of them to a cast presentation when the host activity has one. onCreate loads the
 * game by the id in its arguments, and onCreateView wires the pager, the time-frame spinner and a
 * Couchbase live query limited to that game. Both the live-query callback and update() call
 * resolveSelectedId, which cancels the running task, shows the progress bar and turns the spinner
 * entry into a set, leg or game id, before starting a Game501ResultsTask on the thread pool. The
 * task filters rows through useData and reports to onStatsCalculationFinished, which fills the
 * child fragments, rebuilds the spinner and re-attaches its listener. The fields timeFrame,
 * selectedTimeFrameId, setIdsByGame, legIdsBySet and statsTask carry state between these calls.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.app.Presentation;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.couchbase.lite.LiveQuery;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.App;
import com.gartelor.android_app.R;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.calculators.TimeFrame;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGatherer;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.points_game.PointsGameDartStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatistics;
import com.gartelor.android_app.statistics.points_game.PointsGameGameStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameLegStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameSetStatisticsFactory;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatisticsFactory;
import com.gartelor.android_app.ui.ResultsStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.ShareStatsActivity;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrame;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrameAdapter;
import com.gartelor.android_app.ui.adapters.Game501StatisticsPagerAdapter;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastChartsFragment;
import com.gartelor.android_app.ui.fragments.cast.Game501CastTextStatisticsFragment;
import com.gartelor.android_app.ui.presentations.Game501Presentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

public class Game501StatisticsFragment extends GameModeStatisticsFragment implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener {

    public static final String TAG = "G501StatsFragment";
    /**
     * Bundle keys under which onSaveInstanceState stores the three child tab fragments and
     * onCreate reads them back; the two uses must keep the same keys.
     */
    private static final String STATE_TAB_TEXT = "text";
    private static final String STATE_TAB_CHARTS1 = "charts1";
    private static final String STATE_TAB_CHARTS2 = "charts2";

    @Inject
    public StatisticsAccessor statisticsAccessor;
    @Inject
    public PointsGameGameStatisticsFactory gameStatisticsFactory;
    @Inject
    public PointsGameDartStatisticsFactory dartStatisticsFactory;
    @Inject
    public PointsGameThrowStatisticsFactory throwStatisticsFactory;
    @Inject
    public PointsGameLegStatisticsFactory legStatisticsFactory;
    @Inject
    public PointsGameSetStatisticsFactory setStatisticsFactory;
    @Inject
    public PointsGameStatsGathererFactory statsGathererFactory;
    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.game501StatisticsPager)
    public ViewPager pager;
    @BindView(R.id.game501StatisticsTabs)
    public TabLayout tabs;
    @BindView(R.id.statSelector1)
    public Spinner timeFrameSelector1;

    /**
     * Read from the "game_id" argument in onCreate.
     */
    public String gameId;
    public GameStatistics gameStatistics;
    public Game501StatisticsPagerAdapter pagerAdapter;
    public LiveQuery liveQuery;
    /**
     * Time frame of the last resolved selection, written by resolveSelectedId and read when
     * filling the won legs and sets texts.
     */
    public TimeFrame timeFrame = TimeFrame.GAME;
    /**
     * Id of the spinner entry chosen last: "" for the whole game, "-1" for the current set, "-2"
     * for the current leg, or a real set or leg id. It is used to select the same entry again
     * after the spinner list is rebuilt.
     */
    public String selectedTimeFrameId = "";
    /**
     * Set ids per game and leg ids per set, as delivered by the last finished calculation.
     * resolveSelectedId reads them to map "-1" and "-2" to the last set and the last leg.
     */
    public Map<String, List<String>> setIdsByGame = new HashMap<>();
    public Map<String, List<String>> legIdsBySet = new HashMap<>();
    /**
     * When true, the rebuilt spinner omits the "current set" and "current leg" entries.
     */
    public boolean done = false;
    /**
     * The calculation that is running now, if any. It is replaced each time a new calculation
     * starts, and it is cancelled by resolveSelectedId and stopLiveQueries.
     */
    public Game501ResultsTask statsTask;
    /**
     * Created together with the fragment and bound to that thread's looper. Game501ResultsTask
     * posts progress bar changes through it.
     */
    public Handler handler = new Handler();
    public DisplayableTimeFrameAdapter timeFrameAdapter;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param gameId The id of the game.
     */
    public static Game501StatisticsFragment newInstance(String gameId) {
        // Stores the id under "game_id", the key onCreate reads.
        Game501StatisticsFragment fragment = new Game501StatisticsFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gets the image configuration that represents the statistics screen
     * which can be used to generate an image of the statistics screen
     *
     * @param gamePlayer - the game player
     * @return the image configuration
     */
    public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer gamePlayer) {
        // The configuration holds the root view of the text tab and this player's views from the
        // dart radar chart and the points histogram in the second charts tab. The pager adapter
        // and both of those child fragments must already exist.
        return new ShareStatsActivity.Configuration(
                pagerAdapter.getTextStatisticsFragment().getView(),
                Arrays.asList(
                        pagerAdapter.getCharts2Fragment().getDartRadarChartFragment().getViewForPlayer(gamePlayer),
                        pagerAdapter.getCharts2Fragment().getPointsHistogramFragment().getViewForPlayer(gamePlayer)
                )
        );
    }

    /**
     * Runs code when fragment becomes active.
     */
    public void onBecomeActive() {
        // Reports the tab that is currently visible to setScreen again.
        showScreen(pager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getActivity().getApplication()).getComponent().inject(this);

        gameId = getArguments().getString("game_id");

        try {
            // findGameById throws NotInDatabaseException when the id is unknown. The catch below
            // handles that case.
            gameStatistics = gameStatisticsFactory.findGameById(gameId);
            List<GamePlayer> gamePlayers = gameStatistics.getPlayers();
            pagerAdapter = new Game501StatisticsPagerAdapter(getChildFragmentManager(), gamePlayers, getContext());
        } catch (NotInDatabaseException e) {
            Log.e(TAG, "Could not load game statistics!", e);
            Toast.makeText(getActivity(), R.string.toast_couldNotLoadGameStats, Toast.LENGTH_LONG).show();
            Crashlytics.logException(e);
            // Returns with pagerAdapter still null. The lifecycle callbacks that use it or
            // liveQuery skip them while they are null.
            return;
        }

        // After recreation, the child fragment manager has already restored the tab fragments. The
        // adapter is given those same instances so that the results reach the fragments that are
        // shown.
        if (savedInstanceState != null) {
            pagerAdapter.setTextStatisticsFragment((Game501TextStatisticsFragment) getChildFragmentManager().getFragment(savedInstanceState, STATE_TAB_TEXT));
            pagerAdapter.setCharts1Fragment((Game501Charts1Fragment) getChildFragmentManager().getFragment(savedInstanceState, STATE_TAB_CHARTS1));
            pagerAdapter.setCharts2Fragment((Game501Charts2Fragment) getChildFragmentManager().getFragment(savedInstanceState, STATE_TAB_CHARTS2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View root = inflater.inflate(R.layout.fragment_game501statistics, container, false);

        ButterKnife.bind(this, root);

        // Loading failed in onCreate, so the layout is returned without an adapter, a spinner list
        // or a live query.
        if (gameStatistics == null) {
            return root;
        }

        // Adapter of the select box.
        List<DisplayableTimeFrame> displayableTimeFrames = new ArrayList<>();
        timeFrameAdapter = new DisplayableTimeFrameAdapter(
                getContext(),
                android.R.layout.simple_spinner_item,
                android.R.id.text1,
                displayableTimeFrames
        );
        timeFrameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFrameSelector1.setAdapter(timeFrameAdapter);
        timeFrameSelector1.setSelection(0, false);

        // Set the correct adapter.
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        // With three tabs, a limit of two keeps every tab's fragment alive, so the chart and text
        // fragments can take results while another tab is shown.
        pager.setOffscreenPageLimit(2);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showScreen(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        com.couchbase.lite.View gamesView = statisticsAccessor.getAnythingInGamesView();
        // Each time the query results change, the previous calculation is cancelled and a new one
        // runs over the new rows for the currently resolved time frame. A rejected execution is
        // logged, and no result is delivered for that change.
        liveQuery = statisticsAccessor.getLiveQuery(getActivity(), gamesView, iterator -> {
            // Recalculate the stats with the new query results.
            String selectedId = resolveSelectedId();
            this.statsTask = new Game501ResultsTask(
                    this,
                    gameStatistics.getPlayers(),
                    timeFrame,
                    selectedId
            );
            try {
                this.statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, iterator);
            } catch (RejectedExecutionException e) {
                Crashlytics.logException(e);
            }
        });
        // The start key [gameId, null], the end key [gameId] and prefix match level 1 limit the
        // rows to keys whose first element is this game's id.
        liveQuery.setStartKey(Arrays.asList(gameStatistics.getId(), null));
        liveQuery.setEndKey(Collections.singletonList(gameStatistics.getId()));
        liveQuery.setPrefixMatchLevel(1);
        liveQuery.start();

        return root;
    }

    @Override
    public void onResume() {
        // The query is null when loading failed or no view was created. Starting it here resumes
        // updates that onStop stopped.
        if (liveQuery != null) {
            liveQuery.start();
        }

        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing to save when the game could not be loaded in onCreate.
        if (pagerAdapter == null) {
            return;
        }
        getChildFragmentManager().putFragment(outState, STATE_TAB_TEXT, pagerAdapter.getTextStatisticsFragment());
        getChildFragmentManager().putFragment(outState, STATE_TAB_CHARTS1, pagerAdapter.getCharts1Fragment());
        getChildFragmentManager().putFragment(outState, STATE_TAB_CHARTS2, pagerAdapter.getCharts2Fragment());
    }

    @Override
    public void onStatsCalculationFinished(StatsGatherer statsGather, List<String> gameIds, Map<String, List<String>> setIds, Map<String, List<String>> legIds) {
        // The gatherer comes from statsGathererFactory in Game501ResultsTask, which is why the
        // points-game cast holds for results of this fragment's tasks.
        PointsGameStatsGatherer statsGatherer = (PointsGameStatsGatherer) statsGather;

        // If the fragment is not added to its activity.
        if (!isAdded()) {
            return;
        }

        for (int i = 0; i < this.gameStatistics.getPlayers().size(); i++) {
            GamePlayer player = this.gameStatistics.getPlayers().get(i);

            // === Chart 1 ===

            Game501Charts1Fragment charts1Fragment = pagerAdapter.getCharts1Fragment();
            // Average per three darts, counting invalid darts as thrown. For example, 300 points
            // with 9 thrown and 1 invalid dart gives 300 * 3.0 / 10 = 90.0. With no darts the
            // divisor is 0.0, so the result is NaN or infinity rather than an exception.
            double average = statsGatherer.getScoredPoints(i) * 3.0 / (double) (statsGatherer.getThrownDarts(i) + statsGatherer.getInvalidDarts(i));
            // Same three-dart formula over the scorer points, scorer darts and scorer invalid
            // darts.
            double scorerAverage = statsGatherer.getPlayerScorerPoints(i) * 3.0 / (double) (statsGatherer.getPlayerScorerDarts(i) + statsGatherer.getPlayerScorerInvalidDarts(i));
            // Each child fragment is null-checked on its own, so a missing tab only skips its own
            // part and is logged.
            if (charts1Fragment != null) {
                charts1Fragment.updateAverageChart(
                        player,
                        statsGatherer.getLegThrows(i),
                        statsGatherer.getLegMaxThrows(),
                        statsGatherer.getThrowAverageHistoryData(i)
                );
                // The burndown chart also needs the game's required points as its starting value,
                // which only the points-game statistics type exposes.
                charts1Fragment.updateBurndownChart(
                        player,
                        statsGatherer.getLegThrows(i),
                        statsGatherer.getLegMaxThrows(),
                        statsGatherer.getBurndownData(i),
                        ((PointsGameGameStatistics) gameStatistics).getRequiredPoints()
                );
                charts1Fragment.updatePerDartAverageChart(
                        player,
                        statsGatherer.getPerDartAverageData(i)
                );
                charts1Fragment.updateThrowSumPointsChart(
                        player,
                        statsGatherer.getLegThrows(i),
                        statsGatherer.getLegMaxThrows(),
                        statsGatherer.getThrowSumPointsHistoryData(i),
                        statsGatherer.getThrowAverageHistoryData(i),
                        (float) average
                );
            } else {
                Log.e(TAG, "Charts1 fragment not loaded!");
            }

            // === Chart 2 ===

            Game501Charts2Fragment charts2Fragment = pagerAdapter.getCharts2Fragment();
            if (charts2Fragment != null) {
                charts2Fragment.updatePointsHistogramChart(
                        player,
                        statsGatherer.getPointsHistogramData(i)
                );
                charts2Fragment.updateInnerOuterHistogramChart(
                        player,
                        statsGatherer.getPointsHistogramData(i)
                );
                charts2Fragment.updateDartRadarChart(
                        player,
                        statsGatherer.getPointsHistogramData(i)
                );
            } else {
                Log.e(TAG, "Charts2 fragment not loaded!");
            }

            // === Text statistics ===

            Game501TextStatisticsFragment statsFragment = pagerAdapter.getTextStatisticsFragment();
            if (statsFragment != null) {
                statsFragment.setAverage(
                        player,
                        average
                );
                statsFragment.setScorerAverage(player, scorerAverage);
                // Won legs are replaced by -1 when the time frame is a single leg.
                statsFragment.setWonLegs(
                        player,
                        timeFrame == TimeFrame.LEG ? -1 : statsGatherer.getWonLegs(i)
                );
                // Won sets are only given as a count for the whole game; set and leg frames get
                // -1.
                statsFragment.setWonSets(
                        player,
                        timeFrame == TimeFrame.GAME ? statsGatherer.getWonSets(i) : -1
                );
                statsFragment.setTotalPoints(
                        player,
                        statsGatherer.getScoredPoints(i)
                );
                statsFragment.setTotalDarts(
                        player,
                        statsGatherer.getThrownDarts(i)
                );
                statsFragment.setThrowAbove100(
                        player,
                        statsGatherer.getThrowAbove100(i)
                );
                statsFragment.setThrowAbove140(
                        player,
                        statsGatherer.getThrowAbove140(i)
                );
                statsFragment.setThrow180(
                        player,
                        statsGatherer.getThrow180(i)
                );
                statsFragment.setThrowAbove0(
                        player,
                        statsGatherer.getThrowAbove0(i)
                );
                statsFragment.setThrowAbove20(
                        player,
                        statsGatherer.getThrowAbove20(i)
                );
                statsFragment.setThrowAbove40(
                        player,
                        statsGatherer.getThrowAbove40(i)
                );
                statsFragment.setThrowAbove60(
                        player,
                        statsGatherer.getThrowAbove60(i)
                );
                statsFragment.setThrowAbove80(
                        player,
                        statsGatherer.getThrowAbove80(i)
                );
                statsFragment.setThrowAbove162(
                        player,
                        statsGatherer.getThrowAbove162(i)
                );
                statsFragment.setThrow26(
                        player,
                        statsGatherer.getThrow26(i)
                );
                statsFragment.setThrowMax(
                        player,
                        statsGatherer.getThrowMax(i)
                );
                statsFragment.setDartTriples(
                        player,
                        statsGatherer.getDartTriples(i)
                );
                statsFragment.setDartDoubles(
                        player,
                        statsGatherer.getDartDoubles(i)
                );
                statsFragment.setDartMisses(
                        player,
                        statsGatherer.getDartMisses(i)
                );
                statsFragment.setDartBouncers(
                        player,
                        statsGatherer.getDartBouncers(i)
                );
                statsFragment.setFinishAbove100(
                        player,
                        statsGatherer.getFinishAbove100(i)
                );
                statsFragment.setFinishMax(
                        player,
                        statsGatherer.getFinishMax(i)
                );
                statsFragment.setFinishBreak(
                        player,
                        statsGatherer.getFinishBreak(i)
                );
                // Finish and checkout rates are handed over as attempt and success counts, and the
                // fragment forms the rate from them.
                statsFragment.setFinishRateFinish(
                        player,
                        statsGatherer.getFinishAttempt(i),
                        statsGatherer.getFinishSuccess(i)
                );
                statsFragment.setFinishRateCheckout(
                        player,
                        statsGatherer.getCheckoutAttempt(i),
                        statsGatherer.getCheckoutSuccess(i)
                );

                // Called after all values for this player are set.
                statsFragment.setSectionFinish(player);
                statsFragment.setSectionThrows(player);
                statsFragment.setSectionDarts(player);

            } else {
                Log.e(TAG, "Text stats fragment not loaded!");
            }

            // === Cast screen ===
            if (getActivity() instanceof Game501Activity) {
                Presentation presentation = ((Game501Activity) getActivity()).getPresentation();
                if (presentation != null) {
                    Game501Presentation game501Presentation = (Game501Presentation) presentation;

                    Game501CastTextStatisticsFragment castTextStatisticsFragment = game501Presentation.getTextStatisticsFragment();

                    // The cast screen gets a subset of the text values and of the charts, using
                    // the same average values as the phone tabs.
                    castTextStatisticsFragment.setAverage(player, average);
                    castTextStatisticsFragment.setScorerAverage(player, scorerAverage);

                    castTextStatisticsFragment.setThrowAbove100(player, statsGatherer.getThrowAbove100(i));
                    castTextStatisticsFragment.setThrowAbove140(player, statsGatherer.getThrowAbove140(i));
                    castTextStatisticsFragment.setThrowAbove162(player, statsGatherer.getThrowAbove162(i));
                    castTextStatisticsFragment.setThrow180(player, statsGatherer.getThrow180(i));
                    castTextStatisticsFragment.setThrowAbove80(player, statsGatherer.getThrowAbove80(i));
                    castTextStatisticsFragment.setThrowMax(player, statsGatherer.getThrowMax(i));

                    castTextStatisticsFragment.setFinishAbove100(player, statsGatherer.getFinishAbove100(i));
                    castTextStatisticsFragment.setFinishMax(player, statsGatherer.getFinishMax(i));

                    castTextStatisticsFragment.setFinishRateFinish(player, statsGatherer.getFinishAttempt(i), statsGatherer.getFinishSuccess(i));
                    castTextStatisticsFragment.setFinishRateCheckout(player, statsGatherer.getCheckoutAttempt(i), statsGatherer.getCheckoutSuccess(i));

                    // === Chart ===
                    Game501CastChartsFragment castChartsFragment = game501Presentation.getChartsFragment();

                    castChartsFragment.updateBurndownChart(
                            player,
                            statsGatherer.getLegThrows(i),
                            statsGatherer.getLegMaxThrows(),
                            statsGatherer.getBurndownData(i),
                            ((PointsGameGameStatistics) gameStatistics).getRequiredPoints()
                    );
                    castChartsFragment.updateThrowSumPointsChart(
                            player,
                            statsGatherer.getLegThrows(i),
                            statsGatherer.getLegMaxThrows(),
                            statsGatherer.getThrowSumPointsHistoryData(i),
                            statsGatherer.getThrowAverageHistoryData(i),
                            (float) average
                    );

                    // === Points histogram ===
                    game501Presentation.getPointsHistogramFragment().updateChart(
                            player,
                            statsGatherer.getPointsHistogramData(i)
                    );
                }
            }

            // === Selection box ===

            this.setIdsByGame = setIds;
            this.legIdsBySet = legIds;

            // Add every possible time frame to the selection box.
            timeFrameAdapter.clear();
            // position is the adapter index of the next entry to add, so a stored set or leg id
            // can be re-selected. For example, with done false and two sets of two legs each, the
            // entries are Game 0, current set 1, current leg 2, Set 1 at 3, its legs at 4 and 5,
            // Set 2 at 6, its legs at 7 and 8.
            int position = 0;
            timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.GAME, getResources().getString(R.string.whole_game), ""));
            position++;
            if (!done) {
                timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.SET, getResources().getString(R.string.current_set), "-1"));
                position++;
                timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.LEG, getResources().getString(R.string.current_leg), "-2"));
                position++;
            }
            // The fixed entries are matched by their fixed ids. Real set and leg ids are matched
            // while the entries below are added.
            if (selectedTimeFrameId.equals("")) {
                timeFrameSelector1.setSelection(0, false);
            } else if (selectedTimeFrameId.equals("-1")) {
                timeFrameSelector1.setSelection(1, false);
            } else if (selectedTimeFrameId.equals("-2")) {
                timeFrameSelector1.setSelection(2, false);
            }
            // Sets and legs are numbered from 1 in the order their ids appear in the maps. No
            // entries are added when the game has no set list.
            List<String> gameSetIds = setIds.get(gameStatistics.getId());
            if (gameSetIds != null) {
                int setNo = 1;
                for (String setId : gameSetIds) {
                    timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.SET, String.format(getResources().getString(R.string.set_x), setNo), setId));
                    if (selectedTimeFrameId.equals(setId)) {
                        timeFrameSelector1.setSelection(position, false);
                    }
                    position++;
                    if (legIds.containsKey(setId)) {
                        int legNo = 1;
                        for (String legId : legIds.get(setId)) {
                            // The "  - " prefix is part of the format string, which indents each
                            // leg entry under its set.
                            timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.LEG, String.format("  - " + getResources().getString(R.string.leg_x), legNo), legId));
                            if (selectedTimeFrameId.equals(legId)) {
                                timeFrameSelector1.setSelection(position, false);
                            }
                            position++;
                            legNo++;
                        }
                    }
                    setNo++;
                }
            }
        }

        // Reverses what resolveSelectedId showed when the calculation started.
        progressBar.setVisibility(View.INVISIBLE);
        this.container.setVisibility(View.VISIBLE);
        // The listener is attached again only after the list and the selection are rebuilt.
        // resolveSelectedId removes it, so that rebuilding the spinner does not call update and
        // start another calculation.
        timeFrameSelector1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onStop() {
        // Stops the live query and cancels any running calculation while the fragment is not
        // visible. onResume starts the query again.
        stopLiveQueries();

        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Takes effect the next time the spinner list is rebuilt in onStatsCalculationFinished.
     */
    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Stops the couchbase live query and cancels the running stats calculation.
     */
    public void stopLiveQueries() {
        if (liveQuery != null) {
            // Both fields can be null: the query when loading failed, the task before any
            // calculation started.
            liveQuery.stop();
        }
        if (this.statsTask != null) {
            this.statsTask.cancel(true);
        }
    }

    /**
     * Updates by finding the time frame id and launching a new stats calculation.
     */
    @Override
    public void update() {
        // Calling resolveSelectedId first cancels the previous task and shows the progress bar, so
        // only the new task's result updates the screen.
        String selectedTimeFrameId = resolveSelectedId();

        this.statsTask = new Game501ResultsTask(
                this,
                gameStatistics.getPlayers(),
                timeFrame,
                selectedTimeFrameId
        );
        try {
            // The task works on the rows returned by running the live query once.
            // NotInDatabaseException is rethrown unchecked, while a rejected execution is only
            // logged.
            this.statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, statisticsAccessor.runLiveQuery(liveQuery));
        } catch (NotInDatabaseException e) {
            throw new RuntimeException(e);
        } catch (RejectedExecutionException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps a pager index to the fragment class passed to setScreen. Indexes other than 0, 1 and 2
     * are ignored.
     */
    public final void showScreen(int position) {
        switch (position) {
            case 0:
                setScreen(Game501TextStatisticsFragment.class);
                break;
            case 1:
                setScreen(Game501Charts1Fragment.class);
                break;
            case 2:
                setScreen(Game501Charts2Fragment.class);
                break;
        }
    }

    /**
     * Resolves the selected time frame id.
     */
    public final String resolveSelectedId() {
        if (this.statsTask != null) {
            this.statsTask.cancel(true);
            this.statsTask = null;
        }

        this.progressBar.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.INVISIBLE);

        timeFrameSelector1.setOnItemSelectedListener(null);

        // The default is the game id. It is returned when nothing is selected, when "" is
        // selected, or when no set or leg data is known yet.
        String selectedTimeFrameId = gameStatistics.getId();

        DisplayableTimeFrame selectedTimeFrame = (DisplayableTimeFrame) timeFrameSelector1.getSelectedItem();
        // timeFrame stays GAME only when the spinner has no selected item.
        timeFrame = TimeFrame.GAME;
        if (selectedTimeFrame == null) {
            Log.w(TAG, "Nothing selected!");
        } else {
            timeFrame = selectedTimeFrame.timeFrame;
            this.selectedTimeFrameId = selectedTimeFrame.id;

            // "-1" and "-2" resolve to the last set of the game and the last leg of that set. For
            // example, sets [s1, s2] with legs [l3, l4] in s2 give s2 for "-1" and l4 for "-2".
            // When the game has no set list, or the last set has no leg list, the game id is
            // returned and a Throwable is logged, while timeFrame keeps the selected entry's
            // frame.
            List<String> gameSetIds = setIdsByGame.get(gameStatistics.getId());
            if (gameSetIds != null) {
                String lastSetId = gameSetIds.get(gameSetIds.size() - 1);
                List<String> lastSetLegIds = legIdsBySet.get(lastSetId);
                if (lastSetLegIds != null) {
                    String lastLegId = lastSetLegIds.get(lastSetLegIds.size() - 1);
                    switch (selectedTimeFrame.id) {
                        case "": // Game
                            break;
                        case "-1": // Current Set
                            selectedTimeFrameId = lastSetId;
                            break;
                        case "-2": // Current Leg
                            selectedTimeFrameId = lastLegId;
                            break;
                        default: // Selected Set or Leg
                            selectedTimeFrameId = selectedTimeFrame.id;
                            break;
                    }
                } else {
                    Crashlytics.logException(new Throwable(String.format("No leg in set: %d %s %s", gameSetIds.size(), setIdsByGame, legIdsBySet)));
                }
            } else {
                Crashlytics.logException(new Throwable(String.format("No set in game: %s %s", setIdsByGame, legIdsBySet)));
            }
        }
        return selectedTimeFrameId;
    }

    /**
     * An inner class, so it uses the fragment's accessor, gatherer factory, handler and progress
     * bar. Its gatherer is created with only the stat types listed here.
     */
    public class Game501ResultsTask extends ResultsStatsCalculationAsyncTask {

        public final TimeFrame timeFrame;
        public final String selectedId;

        public Game501ResultsTask(StatsCalculationAsyncTask.OnStatsCalculationFinishedListener onStatsCalculationFinishedListener, List<GamePlayer> gamePlayers, TimeFrame timeFrame, String selectedId) {
            // The outer class's statisticsAccessor is named explicitly. The gatherer is created
            // here for the given players.
            super(Game501StatisticsFragment.this.statisticsAccessor, onStatsCalculationFinishedListener, statsGathererFactory.create(gamePlayers, EnumSet.of(
                    StatType.POINTS_HISTOGRAM,
                    StatType.THROWN_DARTS,
                    StatType.WON_LEGS,
                    StatType.WON_SETS,
                    StatType.POINTS_GAME_THROW_AVERAGE_HISTORY,
                    StatType.POINTS_GAME_PER_DART_AVERAGE,
                    StatType.POINTS_GAME_SCORED_POINTS,
                    StatType.POINTS_GAME_INVALID_DARTS,
                    StatType.POINTS_GAME_THROW_SUM_POINTS_HISTORY,
                    StatType.POINTS_GAME_BURNDOWN
            )));
            this.timeFrame = timeFrame;
            this.selectedId = selectedId;
        }

        @Override
        public void onCountReceived(final int count) {
            // The count is posted through the fragment's handler, so the progress bar is changed
            // on the handler's thread and not on the thread that reports the count.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setMax(count);
                }
            });
        }

        @Override
        public void updateProgress(final int count) {
            // Posted through the handler in the same way as onCountReceived.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(count);
                }
            });
        }

        @Override
        public boolean useData(Map<String, Object> data) {
            // For a whole-game frame every row is used; the live query's key range already limits
            // the rows to this game.
            if (timeFrame == TimeFrame.GAME) {
                return true;
            }

            Object sid = data.get("sid");
            Object lid = data.get("lid");

            // For a set frame, only rows whose "sid" equals selectedId are used; for a leg frame,
            // only rows whose "lid" equals it. A row that lacks the key gives null, which never
            // equals the id, so it is dropped. If resolveSelectedId fell back to the game id, it
            // is the game id that is compared.
            if (timeFrame == TimeFrame.SET && !selectedId.equals(sid)) {
                return false;
            }

            if (timeFrame == TimeFrame.LEG && !selectedId.equals(lid)) {
                return false;
            }

            return true;
        }

    }

}
