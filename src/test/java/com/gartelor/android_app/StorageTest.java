/*
 * Tests storage, achievements and statistics without any screen, through a Core helper that
 * creates players, games and statistics gatherers. Games are played from dart strings with play.
 * c.flush is called before anything that reads back what a game saved, and gather runs a gatherer
 * over a game to produce its figures.
 */
package com.gartelor.android_app;

import static com.gartelor.android_app.Core.play;
import static com.gartelor.android_app.games.points_game.CheckoutType.DOUBLE_OUT;
import static org.junit.Assert.*;

import com.gartelor.android_app.achievements.Achievement;
import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.points_game.PointsGameStatsGatherer;
import com.gartelor.android_app.games.cricket.CricketGame;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.points_game.PointsGame;
import com.gartelor.android_app.games.rtc.RtcGame;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    final Core c = new Core();
    /**
     * JUnit creates a new instance for each test, so every test gets its own Core, Ann and Bob.
     */
    final GamePlayer ann = c.player("Ann"), bob = c.player("Bob");

    @Test
    public void playerCreatedSavedAndFoundAgain() {
        GamePlayer ai = c.players.get().create("Robo", 0.1, 0.2, 0.3, 0.4);
        ai.save(false);
        // Dropping both players from the cache makes findPlayerById read them back from storage,
        // so the assertions check what was saved, including the AI flag and the double spread of
        // 0.3.
        c.players.get().removeFromCache(ann.getId());
        c.players.get().removeFromCache(ai.getId());
        assertEquals("Ann", c.players.get().findPlayerById(ann.getId()).getName());
        GamePlayer found = c.players.get().findPlayerById(ai.getId());
        assertTrue(found.isAI());
        assertEquals(0.3, found.getStdDevDouble(), 0);
        // An id with no stored player yields a player named Unknown12345 rather than null or an
        // exception.
        assertEquals("Unknown12345", c.players.get().findPlayerById("gone-12345").getName());
    }

    @Test
    public void offlineAchievementUnlockedAndSaved() throws Exception {
        // Three double bulls in one visit, 150 points, in a single-leg 501 game with double out.
        play(c.x01(1, 501, DOUBLE_OUT, ann), "DB DB DB");
        c.flush();
        // The manager is created anew from Ann's id, so an unlocked stage here shows the unlock
        // was stored and not just held in memory.
        assertTrue(c.achievements.get().create(ann.getId()).getAchievement("bull").getStages().get(0).isUnlocked());
    }

    /** Taking back an event relocks only the stage that event unlocked. */
    @Test
    public void decrementRelocksOnlyTheStageItsEventUnlocked() {
        Achievement bull = c.managers.get(ann).getAchievement("bull");
        // The third event, d3, is the one that unlocks stage 0; taking back d1 leaves the stage
        // unlocked, while taking back d3 relocks it.
        for (String dart : new String[] {"d1", "d2", "d3"}) bull.increment(ann, null, dart);
        bull.decrement(ann, null, "d1");
        assertTrue(bull.getStages().get(0).isUnlocked());
        bull.decrement(ann, null, "d3");
        assertFalse(bull.getStages().get(0).isUnlocked());
    }

    /** Ann's throws from 101, 20 (bust) and 20 are finish attempts, her darts at 20 checkout attempts; the last ones succeed. */
    @Test
    public void gameStatisticsGatheredFromItsSavedDocuments() throws Exception {
        PointsGame g = c.x01(1, 101, DOUBLE_OUT, ann, bob);
        // Ann scores 81 and is left on 20.
        play(g, "T20 S20 S1");
        // Bob's 100 would leave him on 1, which double out cannot finish, so the visit busts and
        // counts for nothing.
        g.performCompleteThrow(100, 3);
        g.confirmThrow();
        // Ann's single 20 would reach 0 without a double, a bust after one dart, so she stays on
        // 20.
        play(g, "S20");
        g.performCompleteThrow(60, 3);
        g.confirmThrow();
        // D10 finishes Ann's 20. Bob threw 6 darts for 60 points in all; Ann threw 3 + 1 + 1 = 5
        // darts for 101.
        play(g, "D10");
        PointsGameStatsGatherer s = c.gather(c.d.pointsGameStatsGathererFactory().create(Arrays.asList(ann, bob), EnumSet.of(StatType.WON_LEGS)), g);
        assertEquals(Arrays.asList(1, 0), Arrays.asList(s.getWonLegs(0), s.getWonLegs(1)));
        assertEquals(Arrays.asList(5, 6), Arrays.asList(s.getThrownDarts(0), s.getThrownDarts(1)));
        assertEquals(Arrays.asList(101, 60), Arrays.asList(s.getScoredPoints(0), s.getScoredPoints(1)));
        // Ann made three finish attempts (from 101, from 20 with the bust, and from 20 with the
        // win), of which one succeeded. She threw two darts at the checkout, S20 and D10, and D10
        // succeeded.
        assertEquals(Arrays.asList(3, 1, 2, 1), Arrays.asList(s.getFinishAttempt(0), s.getFinishSuccess(0), s.getCheckoutAttempt(0), s.getCheckoutSuccess(0)));
    }

    /** Bob wins the leg Ann started; gathered for Bob alone, as his statistics screen does, it is his break. */
    @Test
    public void breaksCountForAGathererOfOnePlayer() throws Exception {
        List<GamePlayer> justBob = Collections.singletonList(bob);
        EnumSet<StatType> none = EnumSet.noneOf(StatType.class);
        CricketGame cricket = c.cricket(CricketGameMode.DEFAULT, Arrays.asList(20), ann, bob);
        // Ann misses three darts, then Bob's T20 closes the only number, 20, and wins.
        play(cricket, "M M M T20");
        // The gatherer holds only Bob, so his figures sit at index 0.
        assertEquals(1, c.gather(c.d.cricketStatsGathererFactory().create(justBob, none), cricket).getFinishBreak(0));
        RtcGame rtc = c.rtc(RtcGameMode.RANKOR, ann, bob);
        // Ann misses every dart, and Bob's third visit ends the game.
        play(rtc, "M M M T1 T4 T7 M M M T10 T13 T16 M M M T19");
        assertEquals(1, c.gather(c.d.rtcStatsGathererFactory().create(justBob, none), rtc).getFinishBreak(0));
        PointsGame x01 = c.x01(1, 40, DOUBLE_OUT, ann, bob);
        // Bob's D20 checks out 40 after Ann's three misses.
        play(x01, "M M M D20");
        assertEquals(1, c.gather(c.d.pointsGameStatsGathererFactory().create(justBob, none), x01).getFinishBreak(0));
    }

    @Test
    public void deletingAGameRemovesAllItsDocuments() throws Exception {
        PointsGame g = c.x01(1, 501, DOUBLE_OUT, ann, bob);
        play(g, "T20 T20 T20 S1");
        String gameId = g.getState().getGameStatistics().getId(), stateId = g.getState().getId();
        c.flush();
        // After the flush, the game's id appears on more than five rows.
        assertTrue(c.rows(gameId) > 5);
        c.accessor.get().deleteGame(gameId);
        assertEquals(0, c.rows(gameId));
        assertThrows(NotInDatabaseException.class, () -> c.storage.get().fetch(stateId));
        // Deleting the game leaves the players' documents in place; Ann's document still has her
        // name under "n".
        assertEquals("Ann", c.storage.get().fetch(ann.getId()).get("n"));
    }
}
