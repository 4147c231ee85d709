/*
 * Shows statistics for one game on a pager with text and chart pages, and lets the user narrow
 * them to the whole game, a set or a leg through a spinner. A Couchbase live query over the game's
 * rows calls startCalculation whenever they change, and spinner changes call update. Both resolve
 * the selected entry to an id through resolveTimeFrameId and start a TimeFrameStatsTask that keeps
 * only the documents matching that id. The task reports to onStatsCalculationFinished, which
 * pushes per-player figures into the child fragments, rebuilds the spinner from the set and leg
 * ids it received, and reattaches the spinner listener that resolveTimeFrameId detached. None of
 * this runs unless onCreate loads the game.
 */
package com.gartelor.android_app.ui.fragments.rtc;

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
import com.gartelor.android_app.calculators.rtc.RtcStatsGatherer;
import com.gartelor.android_app.calculators.rtc.RtcStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.rtc.RtcGameStatisticsFactory;
import com.gartelor.android_app.ui.ResultsStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.ShareStatsActivity;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrame;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrameAdapter;
import com.gartelor.android_app.ui.adapters.RtcStatisticsPagerAdapter;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

/**
 * Acts as the listener for its own calculation tasks, so every finished calculation comes back to
 * onStatsCalculationFinished on this instance.
 */
public class RtcStatisticsFragment extends GameModeStatisticsFragment implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener {

    public static final String TAG = "RtcStatsFragment";

    /**
     * The view fields are assigned by ButterKnife.bind in onCreateView, so they are null until the
     * view exists.
     */
    @BindView(R.id.statSelector1)
    Spinner timeFrameSelector1;
    @BindView(R.id.rtcStatisticsTabs)
    TabLayout tabs;
    @BindView(R.id.rtcStatisticsPager)
    ViewPager pager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Stays null when the game failed to load in onCreate; it holds the page fragments that
     * receive every update.
     */
    RtcStatisticsPagerAdapter pagerAdapter;

    /**
     * Its entries sit at fixed positions: 0 is the whole game, then 1 current set and 2 current
     * leg while not done, then each set followed by its legs.
     */
    DisplayableTimeFrameAdapter timeFrameAdapter;

    GameStatistics gameStatistics;
    String gameId;
    LiveQuery liveQuery;
    /**
     * Set by resolveTimeFrameId from the selected entry; onStatsCalculationFinished reads it to
     * decide whether won legs apply.
     */
    TimeFrame timeFrame = TimeFrame.GAME;
    /**
     * Id of the last chosen entry: -1 for current set, -2 for current leg, the empty id for the
     * whole game, otherwise a real set or leg id; it is used to reselect that entry after the list
     * is rebuilt.
     */
    String selectedTimeFrameId = "";
    /**
     * Both maps are replaced by those from the last finished calculation, and the last element of
     * each list is treated as the current set or leg.
     */
    Map<String, List<String>> setIdsByGame = new HashMap<>();
    Map<String, List<String>> legIdsBySet = new HashMap<>();
    /**
     * Only one task is tracked, and any running one is cancelled before a new one starts.
     */
    TimeFrameStatsTask statsTask;
    /**
     * When true, the current set and current leg entries are left out of the rebuilt spinner.
     */
    boolean done = false;
    /**
     * Created while the fragment is constructed, so it posts to the looper of the constructing
     * thread; the task's progress callbacks touch the progress bar through it.
     */
    Handler handler = new Handler();

    @Inject
    RtcGameStatisticsFactory gameStatisticsFactory;

    @Inject
    StatisticsAccessor statisticsAccessor;

    @Inject
    RtcStatsGathererFactory statsGathererFactory;

    /**
     * Keeps the game id in the arguments bundle so it survives recreation; onCreate reads it back
     * under the same key.
     */
    public static RtcStatisticsFragment newInstance(String gameId) {
        RtcStatisticsFragment fragment = new RtcStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the page fragments to exist with their views created; it collects the text page view
     * plus the player's radar and points histogram views for sharing.
     */
    public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player) {
        return new ShareStatsActivity.Configuration(
                pagerAdapter.getTextStatisticsFragment().getView(),
                Arrays.asList(
                        pagerAdapter.getCharts2Fragment().getDartRadarChartFragment().getViewForPlayer(player),
                        pagerAdapter.getCharts2Fragment().getPointsHistogramFragment().getViewForPlayer(player))
        );
    }

    public void onBecomeActive() {
        showScreenForPage(pager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getComponent().inject(this);
        gameId = getArguments().getString("game_id");
        List<GamePlayer> players;
        try {
            gameStatistics = gameStatisticsFactory.findGameById(gameId);
            players = gameStatistics.getPlayers();
            pagerAdapter = new RtcStatisticsPagerAdapter(getChildFragmentManager(), players, getActivity());
        } catch (NotInDatabaseException e) {
            // The method returns early here, leaving gameStatistics and pagerAdapter null;
            // onCreateView and onSaveInstanceState check for that.
            Log.e(TAG, "Could not load game statistics!", e);
            Toast.makeText(getActivity(), "Could not load game statistics!", Toast.LENGTH_LONG).show();
            Crashlytics.logException(e);
            return;
        }

        // After recreation the child fragment manager already holds restored page fragments;
        // handing them to the new adapter makes updates reach those live instances.
        if (savedInstanceState != null) {
            pagerAdapter.setTextStatisticsFragment((RtcTextStatisticsFragment) getChildFragmentManager().getFragment(savedInstanceState, "text"));
            pagerAdapter.setCharts1Fragment((RtcCharts1Fragment) getChildFragmentManager().getFragment(savedInstanceState, "charts1"));
            pagerAdapter.setCharts2Fragment((RtcCharts2Fragment) getChildFragmentManager().getFragment(savedInstanceState, "charts2"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rtcstatistics, container, false);

        ButterKnife.bind(this, view);

        // Without loaded statistics the bare layout is returned, with no pager, spinner entries or
        // live query.
        if (gameStatistics == null) {
            return view;
        }

        // The list starts empty and is filled only when the first calculation finishes.
        List<DisplayableTimeFrame> timeFrameEntries = new ArrayList<>();

        timeFrameAdapter = new DisplayableTimeFrameAdapter(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, timeFrameEntries);
        timeFrameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFrameSelector1.setAdapter(timeFrameAdapter);
        // No item listener is attached yet, so this selection starts no calculation.
        timeFrameSelector1.setSelection(0, false);

        // The offscreen limit of 2 keeps pages within two positions of the current one alive, so
        // none of the three pages mapped in showScreenForPage is dropped and all can take updates.
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);

        // Keep the neighbouring pages loaded.
        pager.setOffscreenPageLimit(2);

        // Reports each newly selected page to the hosting activity; the scroll callbacks are
        // unused.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showScreenForPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        com.couchbase.lite.View anythingInGamesView = statisticsAccessor.getAnythingInGamesView();

        // Each time the results change, startCalculation runs on the new rows. The start key [id,
        // null] and end key [id] with prefix match level 1 cover every row whose key begins with
        // this game's id.
        liveQuery = statisticsAccessor.getLiveQuery(getActivity(), anythingInGamesView, this::startCalculation);
        liveQuery.setStartKey(Arrays.asList(gameStatistics.getId(), null));
        liveQuery.setEndKey(Collections.singletonList(gameStatistics.getId()));
        liveQuery.setPrefixMatchLevel(1);
        liveQuery.start();

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pagerAdapter == null) {
            return;
        }
        getChildFragmentManager().putFragment(outState, "text", pagerAdapter.getTextStatisticsFragment());
        getChildFragmentManager().putFragment(outState, "charts1", pagerAdapter.getCharts1Fragment());
        getChildFragmentManager().putFragment(outState, "charts2", pagerAdapter.getCharts2Fragment());
    }

    @Override
    public void onStatsCalculationFinished(StatsGatherer gatherer, List<String> rowIds,
            Map<String, List<String>> setIdsByGame, Map<String, List<String>> legIdsBySet) {
        RtcStatsGatherer rtcStatsGatherer = (RtcStatsGatherer) gatherer;

        // A task can finish after the fragment is detached, when getResources and the views are
        // unusable, so the result is dropped.
        if (!isAdded()) {
            return;
        }

        for (int pIndex = 0; pIndex < gameStatistics.getPlayers().size(); ++pIndex) {
            GamePlayer gamePlayer = gameStatistics.getPlayers().get(pIndex);
            // Average hits per three-dart throw: 12 hits over 30 darts gives 3 * 12 / 30 = 1.2.
            // With zero darts the double division gives NaN rather than throwing.
            double averageHits = 3d * rtcStatsGatherer.getNumHits(pIndex) / rtcStatsGatherer.getThrownDarts(pIndex);

            // A page fragment may not exist yet; that page is skipped with a log entry and the
            // other pages are still updated.
            RtcCharts1Fragment charts1Fragment = pagerAdapter.getCharts1Fragment();
            if (charts1Fragment != null) {
                charts1Fragment.updateAverageChart(
                        gamePlayer,
                        rtcStatsGatherer.getLegThrows(pIndex),
                        rtcStatsGatherer.getLegMaxThrows(),
                        rtcStatsGatherer.getThrowAverageHistoryData(pIndex)
                );
                charts1Fragment.updatePerDartAverageChart(
                        gamePlayer,
                        rtcStatsGatherer.getPerDartHitsData(pIndex)
                );
                charts1Fragment.updateHitsHistoryChart(
                        gamePlayer,
                        rtcStatsGatherer.getLegThrows(pIndex),
                        rtcStatsGatherer.getLegMaxThrows(),
                        rtcStatsGatherer.getThrowNumHitsHistoryData(pIndex),
                        rtcStatsGatherer.getThrowAverageHistoryData(pIndex),
                        (float) averageHits
                );
            } else {
                Log.e(TAG, "Charts1 fragment not loaded!");
            }

            RtcCharts2Fragment charts2Fragment = pagerAdapter.getCharts2Fragment();
            if (charts2Fragment != null) {
                charts2Fragment.updatePointsHistogramChart(gamePlayer, rtcStatsGatherer.getPointsHistogramData(pIndex));
                charts2Fragment.updateInnerOuterHistogramChart(gamePlayer, rtcStatsGatherer.getPointsHistogramData(pIndex));
                charts2Fragment.updateDartRadarChart(gamePlayer, rtcStatsGatherer.getPointsHistogramData(pIndex));
            } else {
                Log.e(TAG, "Charts2 fragment not loaded!");
            }

            RtcTextStatisticsFragment textStatisticsFragment = pagerAdapter.getTextStatisticsFragment();
            if (textStatisticsFragment != null) {
                // Won legs mean nothing within one leg, so -1 is passed in place of the count.
                textStatisticsFragment.setWonLegs(gamePlayer, timeFrame == TimeFrame.LEG ? -1 : rtcStatsGatherer.getWonLegs(pIndex));
                textStatisticsFragment.setTotalHits(gamePlayer, rtcStatsGatherer.getNumHits(pIndex));
                textStatisticsFragment.setTotalDarts(gamePlayer, rtcStatsGatherer.getThrownDarts(pIndex));
                textStatisticsFragment.setAverageHits(gamePlayer, averageHits);
                textStatisticsFragment.setDartTriples(gamePlayer, rtcStatsGatherer.getDartTriples(pIndex));
                textStatisticsFragment.setDartDoubles(gamePlayer, rtcStatsGatherer.getDartDoubles(pIndex));
                textStatisticsFragment.setDartMisses(gamePlayer, rtcStatsGatherer.getDartMisses(pIndex));
                textStatisticsFragment.setDartBouncers(gamePlayer, rtcStatsGatherer.getDartBouncers(pIndex));
                textStatisticsFragment.setFinishBreak(gamePlayer, rtcStatsGatherer.getFinishBreak(pIndex));
                textStatisticsFragment.setSectionFinish(gamePlayer);
                textStatisticsFragment.setSectionThrows(gamePlayer);
                textStatisticsFragment.setSectionDarts(gamePlayer);

                // Field 25 is set first. The loop increments sec before use, so it covers fields 1
                // through 20.
                textStatisticsFragment.setHit(gamePlayer, 25, rtcStatsGatherer.getFieldHits(pIndex, 25), rtcStatsGatherer.getFieldAttempts(pIndex, 25));
                for (int sec = 0; sec < 20; ) {
                    ++sec;
                    textStatisticsFragment.setHit(gamePlayer, sec, rtcStatsGatherer.getFieldHits(pIndex, sec), rtcStatsGatherer.getFieldAttempts(pIndex, sec));
                }
                textStatisticsFragment.setThrowMaxHits(gamePlayer, rtcStatsGatherer.getMaxHits(pIndex));
            } else {
                Log.e(TAG, "Text stats fragment not loaded!");
            }

            // resolveTimeFrameId uses these maps on the next selection to turn current set and
            // current leg into real ids.
            this.setIdsByGame = setIdsByGame;
            this.legIdsBySet = legIdsBySet;

            // The list is rebuilt from scratch inside the player loop, so the last pass decides
            // its contents; counter tracks each entry's position so the saved selection can be
            // found again.
            timeFrameAdapter.clear();

            int counter = 0;

            DisplayableTimeFrame times0 = new DisplayableTimeFrame(TimeFrame.GAME, getResources().getString(R.string.whole_game), "");
            timeFrameAdapter.add(times0);
            ++counter;

            // While the game is running, position 1 holds the current set (-1) and position 2 the
            // current leg (-2), and a saved selection of either is restored to its slot.
            if (done == false) {
                DisplayableTimeFrame times1 = new DisplayableTimeFrame(TimeFrame.SET, getResources().getString(R.string.current_set), "-1");
                timeFrameAdapter.add(times1);
                if (this.selectedTimeFrameId.equals("")) {
                    timeFrameSelector1.setSelection(0, false);
                } else if (this.selectedTimeFrameId.equals("-1")) {
                    timeFrameSelector1.setSelection(counter, false);
                }
                ++counter;

                DisplayableTimeFrame times2 = new DisplayableTimeFrame(TimeFrame.LEG, getResources().getString(R.string.current_leg), "-2");
                timeFrameAdapter.add(times2);
                if (this.selectedTimeFrameId.equals("-2")) {
                    timeFrameSelector1.setSelection(counter, false);
                }
                ++counter;
            } else {
                // When done, those two entries are not added, but a saved -1 or -2 still selects
                // fixed position 1 or 2.
                if (this.selectedTimeFrameId.equals("")) {
                    timeFrameSelector1.setSelection(0, false);
                } else if (this.selectedTimeFrameId.equals("-1")) {
                    timeFrameSelector1.setSelection(1, false);
                } else if (this.selectedTimeFrameId.equals("-2")) {
                    timeFrameSelector1.setSelection(2, false);
                }
            }

            // Each set is followed by its legs, which are indented with a dash. With one set
            // holding legs a and b and not done: 0 whole game, 1 current set, 2 current leg, 3 Set
            // 1, 4 Leg 1, 5 Leg 2, so a saved id b reselects 5.
            List<String> setIds = setIdsByGame.get(gameStatistics.getId());
            if (setIds != null) {
                int setNo = 1;
                for (String setId : setIds) {
                    DisplayableTimeFrame times = new DisplayableTimeFrame(TimeFrame.SET, String.format(getResources().getString(R.string.set_x), setNo), setId);
                    timeFrameAdapter.add(times);
                    if (this.selectedTimeFrameId.equals(setId)) {
                        timeFrameSelector1.setSelection(counter, false);
                    }
                    ++counter;

                    int legNo = 1;
                    for (String legId : legIdsBySet.get(setId)) {
                        String text = String.format(new StringBuilder("  - ")
                                .append(getResources().getString(R.string.leg_x)).toString(), legNo);
                        DisplayableTimeFrame timesLeg = new DisplayableTimeFrame(TimeFrame.LEG, text, legId);
                        timeFrameAdapter.add(timesLeg);
                        if (this.selectedTimeFrameId.equals(legId)) {
                            timeFrameSelector1.setSelection(counter, false);
                        }
                        ++counter;
                        ++legNo;
                    }
                    ++setNo;
                }
            }
        }
        // Shows the results that resolveTimeFrameId hid and then reattaches the listener it
        // cleared; attaching it only now keeps the setSelection calls above from starting another
        // calculation.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        container.setVisibility(RelativeLayout.VISIBLE);
        timeFrameSelector1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                RtcStatisticsFragment.this.update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Takes effect at the next spinner rebuild and does not start one.
     */
    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * liveQuery is only set in onCreateView, and only for loaded statistics.
     */
    public void stopLiveQueries() {
        if (liveQuery != null) {
            liveQuery.stop();
        }
        if (statsTask != null) {
            // Cancelling with true may also interrupt the task's worker thread.
            statsTask.cancel(true);
        }
    }

    @Override
    public void update() {
        final String timeFrameId = resolveTimeFrameId();

        // Unlike startCalculation, which is given the live query's rows, this re-runs the query to
        // get fresh rows for the new time frame.
        statsTask = new TimeFrameStatsTask(this, gameStatistics.getPlayers(), timeFrame, timeFrameId);
        try {
            statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    statisticsAccessor.runLiveQuery(liveQuery));
        } catch (NotInDatabaseException e) {
            // A game missing at this point is treated as unrecoverable.
            throw new RuntimeException(e);
        } catch (RejectedExecutionException e) {
            // A refused task is only logged, so the progress bar stays up and the spinner listener
            // stays detached until a later calculation finishes.
            Crashlytics.logException(e);
        }
    }

    /**
     * Requires the host to be a BaseActivity; positions outside 0 to 2 leave its screen unchanged.
     */
    private void showScreenForPage(int position) {
        switch (position) {
            case 0:
                ((BaseActivity) getActivity()).setScreen(RtcTextStatisticsFragment.class);
                break;
            case 1:
                ((BaseActivity) getActivity()).setScreen(RtcCharts1Fragment.class);
                break;
            case 2:
                ((BaseActivity) getActivity()).setScreen(RtcCharts2Fragment.class);
                break;
        }
    }

    /**
     * Gathers statistics for the given players over only the documents matching one time frame,
     * requesting a fixed set of stat types from the gatherer factory.
     */
    private class TimeFrameStatsTask extends ResultsStatsCalculationAsyncTask {

        private final TimeFrame timeFrame;
        private final String timeFrameId;

        public TimeFrameStatsTask(OnStatsCalculationFinishedListener listener,
                List<GamePlayer> players, TimeFrame timeFrame, String timeFrameId) {
            super(RtcStatisticsFragment.this.statisticsAccessor,
                    listener,
                    statsGathererFactory.create(players,
                            EnumSet.of(
                                    StatType.POINTS_HISTOGRAM,
                                    StatType.THROWN_DARTS,
                                    StatType.WON_LEGS,
                                    StatType.WON_SETS,
                                    StatType.RTC_PER_DART_HITS,
                                    StatType.RTC_THROW_AVERAGE_HISTORY,
                                    StatType.RTC_THROW_NUM_HITS_HISTORY)));
            this.timeFrame = timeFrame;
            this.timeFrameId = timeFrameId;
        }

        @Override
        public void onCountReceived(final int count) {
            // Posting through the handler applies the progress bar change on the handler's looper
            // thread, whichever thread reports it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setMax(count);
                }
            });
        }

        @Override
        public void updateProgress(final int counter) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(counter);
                }
            });
        }

        /**
         * For a game every document counts; otherwise its sid or lid must equal the resolved id,
         * and a missing key fails equals and excludes it. With SET and id s1, {sid s1, lid l2} is
         * kept and {sid s2} is dropped.
         */
        @Override
        public boolean useData(Map<String, Object> doc) {
            if (timeFrame == TimeFrame.GAME) {
                return true;
            }
            Object setId = doc.get("sid");
            Object legId = doc.get("lid");
            if (timeFrame == TimeFrame.SET && !timeFrameId.equals(setId)) {
                return false;
            }
            if (timeFrame == TimeFrame.LEG && !timeFrameId.equals(legId)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Prepares a new calculation and returns the id to filter on. It cancels any running task,
     * hides the results behind the progress bar and detaches the spinner listener so the later
     * rebuild cannot re-enter update. As a side effect it sets timeFrame and selectedTimeFrameId.
     */
    private String resolveTimeFrameId() {

        if (statsTask != null) {
            statsTask.cancel(true);
            statsTask = null;
        }

        progressBar.setVisibility(ProgressBar.VISIBLE);
        container.setVisibility(RelativeLayout.INVISIBLE);
        timeFrameSelector1.setOnItemSelectedListener(null);

        // Element to hold the true time frame ID. The input one is resolved below and then assigned to the variable.
        String timeFrameId = this.gameStatistics.getId();

        DisplayableTimeFrame times = (DisplayableTimeFrame) timeFrameSelector1.getSelectedItem();
        // Before the first result the spinner is empty, so the whole game is used with the game
        // id.
        if (times == null) {
            timeFrame = TimeFrame.GAME;
            Log.w(TAG, "Nothing selected!");
        } else {
            timeFrame = times.timeFrame;
            selectedTimeFrameId = times.id;
            // Current set is the last set id and current leg is that set's last leg. With sets
            // [s1, s2] and s2 holding [l3, l4], -1 maps to s2 and -2 to l4; real ids pass through
            // and the whole game keeps the game id.
            List<String> setIds = setIdsByGame.get(gameStatistics.getId());
            if (setIds != null) {
                String lastSetId = setIds.get(setIds.size() - 1);
                List<String> legIds = legIdsBySet.get(lastSetId);
                if (legIds != null) {
                    String lastLegId = legIds.get(legIds.size() - 1);
                    switch (times.id) {
                        case "":
                            break;
                        case "-1":
                            timeFrameId = lastSetId;
                            break;
                        case "-2":
                            timeFrameId = lastLegId;
                            break;
                        default:
                            timeFrameId = times.id;
                            break;
                    }
                } else {
                    // When the maps lack these entries, the game id is returned while timeFrame
                    // keeps the selected kind, and the maps are logged.
                    Crashlytics.logException(new Throwable(
                            String.format("No leg in set: %d %s %s", setIds.size(), setIdsByGame, legIdsBySet)));
                }
            } else {
                Crashlytics.logException(new Throwable(
                        String.format("No set in game: %s %s", setIdsByGame, legIdsBySet)));
            }
        }
        return timeFrameId;
    }

    /**
     * Live query callback: it runs each time the game's rows change and recalculates the current
     * selection over the rows it is given.
     */
    private void startCalculation(Iterator<Map<String, Object>> results) {
        final String timeFrameId = resolveTimeFrameId();

        statsTask = new TimeFrameStatsTask(this, gameStatistics.getPlayers(), timeFrame, timeFrameId);
        try {
            statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, results);
        } catch (RejectedExecutionException e) {
            Crashlytics.logException(e);
        }
    }
}
