package com.gartelor.android_app;

import android.app.Application;

import com.gartelor.android_app.achievements.*;
import com.gartelor.android_app.calculators.cricket.*;
import com.gartelor.android_app.calculators.rtc.*;
import com.gartelor.android_app.database.*;
import com.gartelor.android_app.games.cricket.*;
import com.gartelor.android_app.games.points_game.*;
import com.gartelor.android_app.games.rtc.*;
import com.gartelor.android_app.statistics.*;
import com.gartelor.android_app.statistics.cricket.*;
import com.gartelor.android_app.statistics.points_game.*;
import com.gartelor.android_app.statistics.rtc.*;

import org.robolectric.RuntimeEnvironment;

import com.gartelor.android_app.games.DartResult;
import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.InputMethod;

import com.couchbase.lite.Query;
import com.gartelor.android_app.calculators.StatsGatherer;
import com.gartelor.android_app.ui.QueryStatsCalculationAsyncTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/** The core wired the way DaggerMainComponent.initialize wires it, from the same _Factory and module classes. */
public class Core {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Provider<StorageController> storage = DoubleCheck.provider(
            DatabaseModule_ProvideStorageControllerFactory.create(new DatabaseModule(), () -> app, () -> "statistics"));
    public final Provider<StatisticsAccessor> accessor = StatisticsAccessor_Factory.create(storage);
    public final Provider<OfflineAchievementManagerFactory> achievements = OfflineAchievementManagerFactory_Factory.create(
            storage, AchievementFactory_Factory.create(AchievementStageFactory_Factory.create()), AchievementStageFactory_Factory.create());
    public final Provider<GamePlayerFactory> players = DoubleCheck.provider(StatisticsModule_ProvideGamePlayerFactoryFactory.create(
            new StatisticsModule(), GamePlayerFactoryImplementation_Factory.create(storage)));
    public final Provider<PointsGameFinishes> finishes = DoubleCheck.provider(PointsGameFinishes_Factory.create(() -> app));
    public final Map<GamePlayer, OfflineAchievementManager> managers = new HashMap<>();

    // X01
    final PointsGameStatisticsModule pm = new PointsGameStatisticsModule();
    public final Provider<PointsGameDartStatisticsFactory> pDart = PointsGameStatisticsModule_ProvideDartStatisticsFactoryFactory.create(pm,
            PointsGameDartStatisticsFactoryImplementation_Factory.create(players, storage));
    public final Provider<PointsGameThrowStatisticsFactory> pThrow = PointsGameStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(pm,
            PointsGameThrowStatisticsFactoryImplementation_Factory.create(pDart, players, storage));
    public final Provider<PointsGameLegStatisticsFactory> pLeg = PointsGameStatisticsModule_ProvideLegStatisticsFactoryFactory.create(pm,
            PointsGameLegStatisticsFactoryImplementation_Factory.create(storage, players, pThrow));
    public final Provider<PointsGameSetStatisticsFactory> pSet = PointsGameStatisticsModule_ProvideSetStatisticsFactoryFactory.create(pm,
            PointsGameSetStatisticsFactoryImplementation_Factory.create(storage, players, pLeg));
    public final Provider<PointsGameGameStatisticsFactory> pGame = PointsGameStatisticsModule_ProvideGameStatisticsFactoryFactory.create(pm,
            PointsGameGameStatisticsFactoryImplementation_Factory.create(storage, players, pSet));
    final PointsGameModule pgm = new PointsGameModule();
    public final Provider<PointsGameStateFactory> pointsStates = PointsGameModule_ProvidePointsGameStateFactoryFactory.create(pgm,
            PointsGameStateFactoryImplementation_Factory.create(players, pGame, pSet, pLeg, storage));
    public final Provider<PointsGameFactory> points = PointsGameModule_ProvidePointsGameFactoryFactory.create(pgm,
            PointsGameFactoryImplementation_Factory.create(pointsStates,
                    PointsGameModule_ProvidePointsGameThrowDartActionFactoryFactory.create(pgm, PointsGameThrowDartActionFactoryImplementation_Factory.create(pThrow, pDart)),
                    PointsGameModule_ProvidePointsGameInvalidThrowActionFactoryFactory.create(pgm, PointsGameInvalidThrowActionFactoryImplementation_Factory.create()),
                    PointsGameModule_ProvidePointsGameNextLegActionFactoryFactory.create(pgm, PointsGameNextLegActionFactoryImplementation_Factory.create(pLeg, pSet)),
                    PointsGameModule_ProvidePointsGameNextPlayerActionFactoryFactory.create(pgm, PointsGameNextPlayerActionFactoryImplementation_Factory.create()),
                    PointsGameModule_ProvidePointsGameInputCompleteThrowActionFactoryFactory.create(pgm, PointsGameInputCompleteThrowActionFactoryImplementation_Factory.create(pThrow))));
    public final Provider<PointsGameAIFactory> pointsAis = PointsGameAIFactory_Factory.create(finishes);

    // Cricket
    final CricketStatisticsModule cm = new CricketStatisticsModule();
    public final Provider<CricketDartStatisticsFactory> cDart = CricketStatisticsModule_ProvideDartStatisticsFactoryFactory.create(cm,
            CricketDartStatisticsFactoryImplementation_Factory.create(players, storage));
    public final Provider<CricketThrowStatisticsFactory> cThrow = CricketStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(cm,
            CricketThrowStatisticsFactoryImplementation_Factory.create(cDart, players, storage));
    public final Provider<CricketLegStatisticsFactory> cLeg = CricketStatisticsModule_ProvideLegStatisticsFactoryFactory.create(cm,
            CricketLegStatisticsFactoryImplementation_Factory.create(storage, players, cThrow));
    public final Provider<CricketSetStatisticsFactory> cSet = CricketStatisticsModule_ProvideSetStatisticsFactoryFactory.create(cm,
            CricketSetStatisticsFactoryImplementation_Factory.create(storage, players, cLeg));
    public final Provider<CricketGameStatisticsFactory> cGame = CricketStatisticsModule_ProvideGameStatisticsFactoryFactory.create(cm,
            CricketGameStatisticsFactoryImplementation_Factory.create(storage, players, cSet));
    final CricketModule cgm = new CricketModule();
    public final Provider<CricketGameStateFactory> cricketStates = CricketModule_ProvideCricketGameStateFactoryFactory.create(cgm,
            CricketGameStateFactoryImplementation_Factory.create(players, cGame, cSet, cLeg, storage));
    public final Provider<CricketGameFactory> cricket = CricketModule_ProvideCricketGameFactoryFactory.create(cgm,
            CricketGameFactoryImplementation_Factory.create(cricketStates,
                    CricketModule_ProvideCricketThrowDartActionFactoryFactory.create(cgm, CricketThrowDartActionFactoryImplementation_Factory.create(cThrow, cDart)),
                    CricketModule_ProvideCricketNextLegActionFactoryFactory.create(cgm, CricketNextLegActionFactoryImplementation_Factory.create(cLeg, cSet)),
                    CricketModule_ProvideCricketNextPlayerActionFactoryFactory.create(cgm, CricketNextPlayerActionFactoryImplementation_Factory.create())));
    public final CricketStatsGathererFactory cricketGatherers = new CricketStatsGathererFactory(cDart, cThrow, cLeg, cSet, cGame,
            CricketThrowNumHitsHistoryCalculatorFactory_Factory.create(), CricketThrowAverageHistoryCalculatorFactory_Factory.create(),
            CricketPerDartHitsCalculatorFactory_Factory.create());

    // Round the clock
    final RtcStatisticsModule rm = new RtcStatisticsModule();
    public final Provider<RtcDartStatisticsFactory> rDart = RtcStatisticsModule_ProvideDartStatisticsFactoryFactory.create(rm,
            RtcDartStatisticsFactoryImplementation_Factory.create(players, storage));
    public final Provider<RtcThrowStatisticsFactory> rThrow = RtcStatisticsModule_ProvideThrowStatisticsFactoryFactory.create(rm,
            RtcThrowStatisticsFactoryImplementation_Factory.create(rDart, players, storage));
    public final Provider<RtcLegStatisticsFactory> rLeg = RtcStatisticsModule_ProvideLegStatisticsFactoryFactory.create(rm,
            RtcLegStatisticsFactoryImplementation_Factory.create(storage, players, rThrow));
    public final Provider<RtcSetStatisticsFactory> rSet = RtcStatisticsModule_ProvideSetStatisticsFactoryFactory.create(rm,
            RtcSetStatisticsFactoryImplementation_Factory.create(storage, players, rLeg));
    public final Provider<RtcGameStatisticsFactory> rGame = RtcStatisticsModule_ProvideGameStatisticsFactoryFactory.create(rm,
            RtcGameStatisticsFactoryImplementation_Factory.create(storage, players, rSet));
    final RtcModule rgm = new RtcModule();
    public final Provider<RtcGameStateFactory> rtcStates = RtcModule_ProvideRtcGameStateFactoryFactory.create(rgm,
            RtcGameStateFactoryImplementation_Factory.create(players, rGame, rSet, rLeg, storage));
    public final Provider<RtcGameFactory> rtc = RtcModule_ProvideRtcGameFactoryFactory.create(rgm,
            RtcGameFactoryImplementation_Factory.create(rtcStates,
                    RtcModule_ProvideRtcThrowDartActionFactoryFactory.create(rgm, RtcThrowDartActionFactoryImplementation_Factory.create(rThrow, rDart)),
                    RtcModule_ProvideRtcNextLegActionFactoryFactory.create(rgm, RtcNextLegActionFactoryImplementation_Factory.create(rLeg, rSet)),
                    RtcModule_ProvideRtcNextPlayerActionFactoryFactory.create(rgm, RtcNextPlayerActionFactoryImplementation_Factory.create())));
    public final RtcStatsGathererFactory rtcGatherers = new RtcStatsGathererFactory(rDart, rThrow, rLeg, rSet, rGame,
            RtcThrowNumHitsHistoryCalculatorFactory_Factory.create(), RtcThrowAverageHistoryCalculatorFactory_Factory.create(),
            RtcPerDartHitsCalculatorFactory_Factory.create());

    /** A new AppState, which restores what the last one saved. */
    public AppState appState() {
        return AppState_Factory.create(() -> app, accessor, achievements, players, pointsStates, points, cricketStates, cricket, rtcStates, rtc).get();
    }

    /** A saved player with an achievement manager, as AppState.setupAchievementManagers gives every profile. */
    public GamePlayer player(String name) {
        GamePlayer p = players.get().create(name);
        p.save(false);
        managers.put(p, achievements.get().create(p.getId()));
        return p;
    }

    public PointsGame x01(int legs, int required, CheckoutType checkout, GamePlayer... ps) {
        return points.get().createPointsGame(managers, null, Arrays.asList(ps), 1, legs, required, checkout, InputMethod.KEYPAD);
    }

    /** Throws darts written "T20", "D8", "S5", "DB" (bull), "SB", "M" (miss), confirming each visit that ends; returns the last confirm's results. */
    public static EnumSet<DartResult> play(DartsGame g, String darts) {
        EnumSet<DartResult> r = null;
        for (String d : darts.split(" ")) {
            g.throwDart(d.equals("M") ? 0 : d.endsWith("B") ? 25 : Integer.parseInt(d.substring(1)),
                    DartRegion.values()[" DTS  M".indexOf(d.charAt(0))]);
            if (g.canConfirmThrow()) r = g.confirmThrow();
        }
        return r;
    }

    /** The rows of a game's documents, as its statistics screens query them. */
    public Query gameRows(String gameId) {
        Query q = accessor.get().getAnythingInGamesView().createQuery();
        q.setStartKey(Arrays.asList(gameId, null));
        q.setEndKey(Collections.singletonList(gameId));
        q.setPrefixMatchLevel(1);
        return q;
    }

    /** Gathers a game's statistics from its saved documents. */
    public <G extends StatsGatherer> G gather(G gatherer, DartsGame game) throws Exception {
        flush();
        new QueryStatsCalculationAsyncTask(accessor.get(), null, gatherer) {
            @Override
            public boolean useData(Map<String, Object> data) {
                return true;
            }
        }.run(gameRows(game.getState().getGameStatistics().getId()));
        return gatherer;
    }

    /** Waits until the database has written everything saved asynchronously (its executor runs in order). */
    public void flush() throws Exception {
        storage.get().getDatabase().runAsync(db -> { }).get();
    }

    /** Writes everything and closes the database, as when the app's process ends. */
    public void close() throws Exception {
        flush();
        storage.get().getDatabase().getManager().close();
    }
}
