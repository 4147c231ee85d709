/*
 * Test harness over the app's Dagger component. It exposes the providers the tests need and
 * creates saved players, each with an achievement manager kept in managers. It builds x01, cricket
 * and round-the-clock games that share those managers, and plays darts written as short strings.
 * It runs a game's statistics query and waits on the database's asynchronous executor, which
 * gather and close do before they read or shut down. restart closes the database and returns a new
 * Core over a freshly built component.
 */
package com.gartelor.android_app;

import android.app.Application;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Query;
import com.gartelor.android_app.achievements.OfflineAchievementManager;
import com.gartelor.android_app.achievements.OfflineAchievementManagerFactory;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.database.StorageController;
import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.InputMethod;
import com.gartelor.android_app.games.cricket.CricketGame;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.points_game.*;
import com.gartelor.android_app.games.rtc.RtcFieldSelection;
import com.gartelor.android_app.games.rtc.RtcGame;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.GamePlayerFactory;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/** The core as the app's DaggerMainComponent wires it, with short names for the tests. */
public class Core {
    public final Application app = RuntimeEnvironment.getApplication();
    public final DaggerMainComponent d;
    public final Provider<StorageController> storage;
    public final Provider<StatisticsAccessor> accessor;
    public final Provider<OfflineAchievementManagerFactory> achievements;
    public final Provider<GamePlayerFactory> players;
    public final Provider<PointsGameFinishes> finishes;
    public final Map<GamePlayer, OfflineAchievementManager> managers = new HashMap<>();

    public Core() {
        // Takes the component that the Robolectric application has already built, so these
        // providers are the ones the app's screens use.
        this((DaggerMainComponent) ((App) RuntimeEnvironment.getApplication()).getComponent());
    }

    Core(DaggerMainComponent d) {
        this.d = d;
        storage = d.storageControllerProvider;
        accessor = d.statisticsAccessorProvider;
        achievements = d.offlineAchievementManagerFactoryProvider;
        players = d.gamePlayerFactoryProvider;
        finishes = d.pointsGameFinishesProvider;
    }

    /** The next start of the app: the database closed, and opened again by a new component. */
    public Core restart() throws Exception {
        close();
        // The same Application is kept; only the component, and with it every provider, is new.
        return new Core((DaggerMainComponent) DaggerMainComponent.builder().mainModule(new MainModule(app)).build());
    }

    /** An AI that hits what it aims at, built as Game501Fragment gets its factory. */
    public PointsGameAI ai() {
        return new PointsGameAIFactory(finishes).create(0, 0, 0, 0);
    }

    /** A saved player with an achievement manager, as AppState.setupAchievementManagers gives every profile. */
    public GamePlayer player(String name) {
        GamePlayer p = players.get().create(name);
        p.save(false);
        // Keyed by player, so the game builders below find each player's manager by passing the
        // whole map.
        managers.put(p, achievements.get().create(p.getId()));
        return p;
    }

    public PointsGame x01(int legs, int required, CheckoutType checkout, GamePlayer... ps) {
        // All three builders pass the same managers map, so a game made from players created
        // through player gets achievement managers for everyone.
        return d.pointsGameFactory().createPointsGame(managers, null, Arrays.asList(ps), 1, legs, required, checkout, InputMethod.KEYPAD);
    }

    public CricketGame cricket(CricketGameMode mode, List<Integer> fields, GamePlayer... ps) {
        return d.cricketGameFactory().createCricketGame(managers, null, Arrays.asList(ps), 1, 1, fields, mode, InputMethod.KEYPAD);
    }

    public RtcGame rtc(RtcGameMode mode, GamePlayer... ps) {
        return d.rtcGameFactory().createRtcGame(managers, null, Arrays.asList(ps), 1, 1, mode, RtcFieldSelection.ONE_THROUGH_TWENTY, InputMethod.KEYPAD);
    }

    /** Throws darts written "T20", "D8", "S5", "DB" (bull), "SB", "M" (miss), confirming each visit that ends; returns the last confirm's results. */
    public static EnumSet<DartResult> play(DartsGame g, String darts) {
        EnumSet<DartResult> r = null;
        for (String d : darts.split(" ")) {
            // The field is 0 for M, 25 for names ending in B, and otherwise the number after the
            // first letter, so T20 gives 20. The region is the DartRegion whose ordinal is the
            // index of the first letter in " DTS  M": D is 1, T is 2, S is 3 and M is 6.
            g.throwDart(d.equals("M") ? 0 : d.endsWith("B") ? 25 : Integer.parseInt(d.substring(1)),
                    DartRegion.values()[" DTS  M".indexOf(d.charAt(0))]);
            // Confirming as soon as it is allowed ends each visit. r keeps only the last confirm's
            // result, and stays null if no visit ended.
            if (g.canConfirmThrow()) r = g.confirmThrow();
        }
        return r;
    }

    /** The rows of a game's documents, as its statistics screens query them. */
    public Query gameRows(String gameId) {
        Query q = accessor.get().getAnythingInGamesView().createQuery();
        // Rows are keyed as lists that begin with the game id. The range runs from [gameId, null]
        // to [gameId], and prefix matching at level 1 takes in every row whose first key element
        // is gameId.
        q.setStartKey(Arrays.asList(gameId, null));
        q.setEndKey(Collections.singletonList(gameId));
        q.setPrefixMatchLevel(1);
        return q;
    }

    public int rows(String gameId) {
        try {
            return gameRows(gameId).run().getCount();
        } catch (CouchbaseLiteException e) {
            // Turns the checked query error into a failing test.
            throw new AssertionError(e);
        }
    }

    /** Gathers a game's statistics from its saved documents. */
    public <G extends StatsGatherer> G gather(G gatherer, DartsGame game) throws Exception {
        // The flush comes first so that documents saved asynchronously are present when the query
        // runs.
        flush();
        new QueryStatsCalculationAsyncTask(accessor.get(), null, gatherer) {
            @Override
            public boolean useData(Map<String, Object> data) {
                // Accepts every row, so the gatherer sees all of the game's documents.
                return true;
            }
        }.run(gameRows(game.getState().getGameStatistics().getId()));
        return gatherer;
    }

    /** Waits until the database has written everything saved asynchronously (its executor runs in order). */
    public void flush() throws Exception {
        // Queues an empty task behind all earlier writes; waiting on its future therefore waits
        // for them too.
        storage.get().getDatabase().runAsync(db -> { }).get();
    }

    /** Writes everything and closes the database, as when the app's process ends. */
    public void close() throws Exception {
        flush();
        // The manager is closed only after the flush, so no queued write is lost.
        storage.get().getDatabase().getManager().close();
    }
}
