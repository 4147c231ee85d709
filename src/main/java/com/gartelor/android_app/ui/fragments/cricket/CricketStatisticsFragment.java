/*
 * Shows cricket statistics for one game on three pages (text, charts1, charts2) and lets the user
 * narrow them through a spinner to the whole game, a set or a leg. onCreate loads the game and
 * builds the pager adapter. onCreateView starts a Couchbase Lite live query over the game's rows;
 * its callback, like update(), runs a TimeFrameStatsTask on the thread pool. The task filters rows
 * by the chosen time frame and hands a filled gatherer to onStatsCalculationFinished, which pushes
 * numbers into the child pages and rebuilds the spinner from the returned set and leg ids.
 * getSelectedTimeFrameId must run before each task is built, since it cancels the previous task,
 * hides the content and sets timeFrame.
 */
package com.gartelor.android_app.ui.fragments.cricket;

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
import com.gartelor.android_app.calculators.cricket.CricketStatsGatherer;
import com.gartelor.android_app.calculators.cricket.CricketStatsGathererFactory;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GameStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;
import com.gartelor.android_app.statistics.cricket.CricketGameStatisticsFactory;
import com.gartelor.android_app.ui.ResultsStatsCalculationAsyncTask;
import com.gartelor.android_app.ui.StatsCalculationAsyncTask;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.ShareStatsActivity;
import com.gartelor.android_app.ui.adapters.CricketStatisticsPagerAdapter;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrame;
import com.gartelor.android_app.ui.adapters.DisplayableTimeFrameAdapter;
import com.gartelor.android_app.ui.fragments.GameModeStatisticsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

public class CricketStatisticsFragment extends GameModeStatisticsFragment implements StatsCalculationAsyncTask.OnStatsCalculationFinishedListener {

    public static final String TAG = "CricketStatsFragment";

    /**
     * Read from the "game_id" argument in onCreate.
     */
    public String gameId;

    @Inject public CricketGameStatisticsFactory gameStatisticsFactory;
    @Inject public StatisticsAccessor statisticsAccessor;
    @Inject public CricketStatsGathererFactory statsGathererFactory;

    /**
     * Stays null when the game is not in the database; onCreateView and onSaveInstanceState then
     * skip their setup.
     */
    public GameStatistics game;

    @BindView(R.id.statSelector1) public Spinner timeFrameSelector1;
    @BindView(R.id.cricketStatisticsTabs) public TabLayout tabs;
    @BindView(R.id.cricketStatisticsPager) public ViewPager pager;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.container) public RelativeLayout container;

    public DisplayableTimeFrameAdapter timeFrameAdapter;

    public LiveQuery liveQuery;
    public TimeFrameStatsTask statsTask;

    public CricketStatisticsPagerAdapter pagerAdapter;

    /**
     * Time frame of the current selection; overwritten by getSelectedTimeFrameId and passed to
     * each new task.
     */
    public TimeFrame timeFrame = TimeFrame.GAME;
    /**
     * Id of the selected spinner entry: "" for the whole game, "-1" for the current set, "-2" for
     * the current leg, otherwise a concrete set or leg id. Used to restore the selection after the
     * spinner is rebuilt.
     */
    public String timeFrameId = "";
    /**
     * Replaced by each finished calculation; getSelectedTimeFrameId reads the last entries to
     * resolve "current set" and "current leg".
     */
    public Map<String, List<String>> setIdsByGame = new HashMap<>();
    public Map<String, List<String>> legIdsBySet = new HashMap<>();
    /**
     * When true the spinner offers no "current set" or "current leg" entries.
     */
    public boolean done = false;

    /**
     * Created with the fragment, so runnables posted by the task run on that thread's looper.
     */
    public Handler handler = new Handler();

    /**
     * The id is stored under "game_id", the key onCreate reads back.
     */
    public static CricketStatisticsFragment newInstance(String gameId) {
        CricketStatisticsFragment fragment = new CricketStatisticsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Combines the text page's whole view with the radar and points-histogram views for one
     * player; the pager adapter must already hold both child fragments.
     */
    public ShareStatsActivity.Configuration getStatsImageConfiguration(GamePlayer player) {
        return new ShareStatsActivity.Configuration(pagerAdapter.getTextStatisticsFragment().getView(),
                Arrays.asList(pagerAdapter.getCharts2Fragment().getDartRadarChartFragment().getViewForPlayer(player),
                pagerAdapter.getCharts2Fragment().getPointsHistogramFragment().getViewForPlayer(player)));
    }

    /**
     * Called when the fragment becomes active again; reports the current page to the activity.
     */
    public void onBecomeActive() {
        showScreen(pager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getActivity().getApplication();
        app.getComponent().inject(this);

        gameId = getArguments().getString("game_id");

        // On failure the method returns with game and pagerAdapter still null, which later
        // callbacks check for.
        try {
            game = gameStatisticsFactory.findGameById(gameId);
            List<GamePlayer> players = game.getPlayers();

            pagerAdapter = new CricketStatisticsPagerAdapter(getChildFragmentManager(), players, getActivity(),
                    ((CricketGameStatistics) game).getFields());
        } catch (NotInDatabaseException e) {
            Log.e(TAG, "Could not load game statistics!", e);
            Toast.makeText(getActivity(), "Could not load game statistics!", Toast.LENGTH_LONG).show();
            Crashlytics.logException(e);
            return;
        }

        // After a restore the child fragment manager already holds the old pages, so they are put
        // back into the new adapter under the keys onSaveInstanceState wrote.
        if(savedInstanceState != null) {
            pagerAdapter.setTextStatisticsFragment((CricketTextStatisticsFragment) getChildFragmentManager().getFragment(savedInstanceState, "text"));
            pagerAdapter.setCharts1Fragment((CricketCharts1Fragment) getChildFragmentManager().getFragment(savedInstanceState, "charts1"));
            pagerAdapter.setCharts2Fragment((CricketCharts2Fragment) getChildFragmentManager().getFragment(savedInstanceState, "charts2"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cricketstatistics, parent, false);
        ButterKnife.bind(this, view);

        // Without a loaded game no query or adapters are set up, leaving a bare layout.
        if (game == null) {
            return view;
        }

        // Starts empty; onStatsCalculationFinished fills it once the first result arrives.
        List<DisplayableTimeFrame> timeFrames = new ArrayList<>();
        timeFrameAdapter = new DisplayableTimeFrameAdapter(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, timeFrames);
        timeFrameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFrameSelector1.setAdapter(timeFrameAdapter);
        timeFrameSelector1.setSelection(0, false);

        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);
        // A limit of 2 keeps all three pages alive, so the chart fragments exist to receive
        // updates even while not visible.
        pager.setOffscreenPageLimit(2);    // text, charts1, charts2
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                showScreen(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        com.couchbase.lite.View anythingInGamesView = statisticsAccessor.getAnythingInGamesView();
        // Runs on each change of the query results; getSelectedTimeFrameId must come first because
        // it updates timeFrame, which the new task reads.
        liveQuery = statisticsAccessor.getLiveQuery(getActivity(), anythingInGamesView, iterator -> {
            // Recalculate the statistics whenever the query results change
            String selectedId = getSelectedTimeFrameId();

            statsTask = new TimeFrameStatsTask(this, game.getPlayers(), timeFrame, selectedId);
            try {
                statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, iterator);
            } catch (RejectedExecutionException e) {
                Crashlytics.logException(e);
            }
        });
        // Keys begin with the game id, so these start and end keys with prefix match level 1
        // select only this game's rows.
        liveQuery.setStartKey(Arrays.asList(game.getId(), null));
        liveQuery.setEndKey(Collections.singletonList(game.getId()));
        liveQuery.setPrefixMatchLevel(1);
        liveQuery.start();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing to save when onCreate failed to load the game.
        if (pagerAdapter == null) {
            return;
        }
        // The keys match those read in onCreate.
        getChildFragmentManager().putFragment(outState, "text", pagerAdapter.getTextStatisticsFragment());
        getChildFragmentManager().putFragment(outState, "charts1", pagerAdapter.getCharts1Fragment());
        getChildFragmentManager().putFragment(outState, "charts2", pagerAdapter.getCharts2Fragment());
    }

    @Override
    public void onStatsCalculationFinished(StatsGatherer rawStatsGatherer, List<String> rawMissingLegs,
                                           Map<String, List<String>> rawSetIdsByGame, Map<String, List<String>> rawLegIdsBySet) {
        CricketStatsGatherer statsGatherer = (CricketStatsGatherer) rawStatsGatherer;

        // The result may arrive after the fragment was detached; touching resources or views then
        // would fail.
        if (!isAdded()) {
            // Fragment is no longer attached
            return;
        }

        // playerIndex is both the position in game.getPlayers() and the player index the gatherer
        // uses.
        for(int playerIndex = 0; playerIndex < game.getPlayers().size(); ++playerIndex) {
            final GamePlayer player = game.getPlayers().get(playerIndex);
            // Averages are per three darts: 30 marks in 45 darts gives 30 * 3 / 45 = 2.0. With
            // zero thrown darts the double division yields NaN or Infinity instead of throwing.
            final double averageMarks = (double) statsGatherer.getNumMarks(playerIndex) * 3.0 / (double) statsGatherer.getThrownDarts(playerIndex);
            final double averagePoints = (double) statsGatherer.getScoredPoints(playerIndex) * 3.0 / (double) statsGatherer.getThrownDarts(playerIndex);
            final double averageHits = (double) statsGatherer.getNumHits(playerIndex) * 3.0 / (double) statsGatherer.getThrownDarts(playerIndex);

            CricketCharts1Fragment charts1Fragment = pagerAdapter.getCharts1Fragment();
            // A page may not exist yet; a missing page is logged and skipped while the others are
            // still updated.
            if (charts1Fragment != null) {
                charts1Fragment.updateAverageChart(player, statsGatherer.getLegThrows(playerIndex), statsGatherer.getLegMaxThrows(),
                        statsGatherer.getThrowAverageHistoryData(playerIndex));
                charts1Fragment.updatePerDartAverageChart(player, statsGatherer.getPerDartHitsData(playerIndex));
                charts1Fragment.updateMarksHistoryChart(player, statsGatherer.getLegThrows(playerIndex), statsGatherer.getLegMaxThrows(),
                        statsGatherer.getThrowNumHitsHistoryData(playerIndex), statsGatherer.getThrowAverageHistoryData(playerIndex),
                        (float) averageMarks);
            } else {
                Log.e(TAG, "Charts1 fragment not loaded!");
            }

            CricketCharts2Fragment charts2Fragment = pagerAdapter.getCharts2Fragment();
            if (charts2Fragment != null) {
                charts2Fragment.updatePointsHistogramChart(player, statsGatherer.getPointsHistogramData(playerIndex));
                charts2Fragment.updateInnerOuterHistogramChart(player, statsGatherer.getPointsHistogramData(playerIndex));
                charts2Fragment.updateDartRadarChart(player, statsGatherer.getPointsHistogramData(playerIndex));
            } else {
                Log.e(TAG, "Charts2 fragment not loaded!");
            }

            CricketTextStatisticsFragment textStatisticsFragment = pagerAdapter.getTextStatisticsFragment();
            if (textStatisticsFragment != null) {
                // Won legs have no meaning within a single leg, so -1 is passed for that time
                // frame.
                textStatisticsFragment.setWonLegs(player, timeFrame == TimeFrame.LEG ? -1 : statsGatherer.getWonLegs(playerIndex));
                textStatisticsFragment.setTotalPoints(player, statsGatherer.getScoredPoints(playerIndex));
                textStatisticsFragment.setTotalMarks(player, statsGatherer.getNumMarks(playerIndex));
                textStatisticsFragment.setTotalHits(player, statsGatherer.getNumHits(playerIndex));
                textStatisticsFragment.setTotalDarts(player, statsGatherer.getThrownDarts(playerIndex));
                textStatisticsFragment.setAverage(player, averagePoints);
                textStatisticsFragment.setAverageMarks(player, averageMarks);
                textStatisticsFragment.setAverageHits(player, averageHits);
                textStatisticsFragment.setDartTriples(player, statsGatherer.getDartTriples(playerIndex));
                textStatisticsFragment.setDartDoubles(player, statsGatherer.getDartDoubles(playerIndex));
                textStatisticsFragment.setDartMisses(player, statsGatherer.getDartMisses(playerIndex));
                textStatisticsFragment.setDartBouncers(player, statsGatherer.getDartBouncers(playerIndex));
                textStatisticsFragment.setFinishBreak(player, statsGatherer.getFinishBreak(playerIndex));
                textStatisticsFragment.setSectionFinish(player);
                textStatisticsFragment.setSectionThrows(player);
                textStatisticsFragment.setSectionDarts(player);
                textStatisticsFragment.setThrowMax(player, statsGatherer.getMaxPoints(playerIndex));
                textStatisticsFragment.setThrowMaxMarks(player, statsGatherer.getMaxMarks(playerIndex));
                textStatisticsFragment.setThrowMaxHits(player, statsGatherer.getMaxHits(playerIndex));

                // One row per field of this game's board, with marks and hits counted separately.
                for(Integer field : ((CricketGameStatistics) game).getFields()) {
                    textStatisticsFragment.setHit(player, field,
                            statsGatherer.getFieldMarks(playerIndex, field),
                            statsGatherer.getFieldHits(playerIndex, field));
                }
            } else {
                Log.e(TAG, "Text stats fragment not loaded!");
            }

            // Kept for getSelectedTimeFrameId, which resolves "current set" and "current leg" from
            // the last ids.
            setIdsByGame = rawSetIdsByGame;
            legIdsBySet = rawLegIdsBySet;

            // The spinner list is rebuilt from scratch; the fixed entries come first so their
            // positions are known: 0 whole game, and while not done 1 current set and 2 current
            // leg.
            timeFrameAdapter.clear();
            timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.GAME, getResources().getString(R.string.whole_game), ""));

            // selectorIndex is the position the first concrete set entry will take: 3 while the
            // game runs, 1 once done.
            int selectorIndex = 0;
            if (!done) {
                timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.SET, getResources().getString(R.string.current_set), "-1"));
                timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.LEG, getResources().getString(R.string.current_leg), "-2"));
                selectorIndex = 3;
            } else {
                selectorIndex = 1;
            }

            // Restores the previous selection when it was one of the fixed entries.
            if(timeFrameId.equals("")) {
                timeFrameSelector1.setSelection(0, false);
            } else if(timeFrameId.equals("-1")) {
                timeFrameSelector1.setSelection(1, false);
            } else if(timeFrameId.equals("-2")) {
                timeFrameSelector1.setSelection(2, false);
            }

            // Each set is followed by its legs, indented with "  - ". With two sets of two legs in
            // a running game the positions are 3 Set 1, 4 Leg 1, 5 Leg 2, 6 Set 2, 7 Leg 1, 8 Leg
            // 2; an entry whose id equals timeFrameId becomes selected.
            List<String> setIds = setIdsByGame.get(game.getId());
            if (setIds != null) {
                int setNumber = 1;
                for(String setId : setIds) {
                    timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.SET, String.format(getResources().getString(R.string.set_x), setNumber), setId));
                    if(timeFrameId.equals(setId)) {
                        timeFrameSelector1.setSelection(selectorIndex, false);
                    }
                    ++selectorIndex;

                    int legNumber = 1;
                    List<String> legIds = legIdsBySet.get(setId);
                    for(String legId : legIds) {
                        String format = new StringBuilder("  - ").append(getResources().getString(R.string.leg_x)).toString();
                        timeFrameAdapter.add(new DisplayableTimeFrame(TimeFrame.LEG, String.format(format, legNumber), legId));
                        if(timeFrameId.equals(legId)) {
                            timeFrameSelector1.setSelection(selectorIndex, false);
                        }
                        ++selectorIndex;

                        ++legNumber;
                    }

                    ++setNumber;
                }
            }
        }

        // Reverses what getSelectedTimeFrameId did before the task started.
        progressBar.setVisibility(View.INVISIBLE);
        container.setVisibility(View.VISIBLE);

        // getSelectedTimeFrameId removed this listener; it is set again only after the spinner has
        // been refilled and its selection restored.
        timeFrameSelector1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                update();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                return;
            }
        });
    }

    /**
     * Takes effect on the next rebuild of the spinner list.
     */
    public void setDone(boolean doneOverride) {
        done = doneOverride;
    }

    public void stopLiveQueries() {
        // liveQuery is null when onCreateView found no loaded game.
        if (liveQuery != null) {
            liveQuery.stop();
        }
        if (statsTask != null) {
            // cancel(true) also interrupts the worker thread if the task is running.
            statsTask.cancel(true);
        }
    }

    /**
     * Called when the spinner selection changes; runs the live query once and recalculates for the
     * new time frame.
     */
    @Override
    public void update() {
        // This call sets timeFrame, so it must precede building the task.
        String timeFrameId = getSelectedTimeFrameId();

        statsTask = new TimeFrameStatsTask(this, game.getPlayers(), timeFrame, timeFrameId);
        try {
            statsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, statisticsAccessor.runLiveQuery(liveQuery));
        } catch (NotInDatabaseException e) {
            throw new RuntimeException(e);
        } catch (RejectedExecutionException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reports the visible page to the activity: position 0 is the text page, 1 and 2 the chart
     * pages; any other position does nothing.
     */
    public final void showScreen(int screen) {
        switch(screen) {
            case 0:
                ((BaseActivity) getActivity()).setScreen(CricketTextStatisticsFragment.class);
                break;
            case 1:
                ((BaseActivity) getActivity()).setScreen(CricketCharts1Fragment.class);
                break;
            case 2:
                ((BaseActivity) getActivity()).setScreen(CricketCharts2Fragment.class);
                break;
        }
    }

    /**
     * Besides returning the id, this cancels the running task, shows the progress bar over hidden
     * content, detaches the spinner listener and stores timeFrame and timeFrameId. The returned id
     * defaults to the game id, which covers no selection and unknown sets or legs.
     */
    public final String getSelectedTimeFrameId() {
        if (statsTask != null) {
            statsTask.cancel(true);
            statsTask = null;
        }

        progressBar.setVisibility(View.VISIBLE);
        container.setVisibility(View.INVISIBLE);

        timeFrameSelector1.setOnItemSelectedListener(null);

        DisplayableTimeFrame selection = (DisplayableTimeFrame) timeFrameSelector1.getSelectedItem();
        String timeFrameId = game.getId();   // Include all

        timeFrame = TimeFrame.GAME;
        if (selection == null) {
            Log.w(TAG, "Nothing selected!");
        } else {
            timeFrame = selection.timeFrame;
            this.timeFrameId = selection.id;

            // "Current set" and "current leg" map to the last known set and its last leg: with
            // sets [s1, s2] and legs of s2 [l3, l4], "-1" gives s2 and "-2" gives l4.
            List<String> setIds = setIdsByGame.get(game.getId());
            if (setIds != null) {
                String lastSetId = setIds.get(setIds.size() - 1);
                List<String> legIds = legIdsBySet.get(lastSetId);
                if (legIds != null) {
                    String lastLegId = legIds.get(legIds.size() - 1);

                    // "" keeps the game id; any other value is already a concrete set or leg id.
                    switch (selection.id) {
                        case "":
                            break;
                        case "-1":  // Current set: use last set
                            timeFrameId = lastSetId;
                            break;
                        case "-2":  // Current leg: use last leg of last set
                            timeFrameId = lastLegId;
                            break;
                        default:
                            timeFrameId = selection.id;
                            break;
                    }
                } else {
                    // Both logs record the maps so the missing entries can be seen; the game id is
                    // returned in these cases.
                    Crashlytics.logException(new Throwable(String.format("No leg in set: %d %s %s", setIds.size(),
                            setIdsByGame, legIdsBySet)));
                }
            } else {
                Crashlytics.logException(new Throwable(String.format("No set in game: %s %s",
                        setIdsByGame, legIdsBySet)));
            }
        }

        return timeFrameId;
    }

    /**
     * Non-static, so it uses the fragment's accessor, gatherer factory, handler and progress bar.
     * The gatherer is built for the listed stat types only.
     */
    public class TimeFrameStatsTask extends ResultsStatsCalculationAsyncTask {

        public final TimeFrame timeFrame;
        public final String selectedId;

        public TimeFrameStatsTask(OnStatsCalculationFinishedListener listener, List<GamePlayer> players,
                           TimeFrame timeFrame, String selectedId) {
            super(CricketStatisticsFragment.this.statisticsAccessor, listener, statsGathererFactory.create(players,
                    EnumSet.of(StatType.POINTS_HISTOGRAM, StatType.THROWN_DARTS, StatType.WON_LEGS,
                            StatType.WON_SETS, StatType.CRICKET_PER_DART_HITS,
                            StatType.CRICKET_THROW_AVERAGE_HISTORY, StatType.CRICKET_THROW_NUM_HITS_HISTORY)));
            // Fixed at construction, so a later change of the selection does not affect a running
            // task.
            this.timeFrame = timeFrame;
            this.selectedId = selectedId;
        }

        @Override
        public void onCountReceived(int count) {
            // Progress reports are relayed through the handler so the progress bar is changed on
            // the fragment's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setMax(count);
                }
            });
        }

        @Override
        public void updateProgress(int progress) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progress);
                }
            });
        }

        @Override
        public boolean useData(Map<String, Object> data) {
            if (this.timeFrame == TimeFrame.GAME) {
                return true;
            }

            Object setId = data.get("sid");
            Object legId = data.get("lid");
            if (this.timeFrame == TimeFrame.SET && !this.selectedId.equals(setId)) {
                return false;
            }
            if (this.timeFrame == TimeFrame.LEG && !this.selectedId.equals(legId)) {
                return false;
            }
            return true;
        }
    }
}
