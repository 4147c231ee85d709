/*
 * Rule tests for cricket on fields 19 and 20 and for round the clock, played through Core.play
 * with Ann first and Bob second. They check points, winners and field progress in each mode. They
 * also check the hit statistics the gatherers compute from the saved documents, including after an
 * undo.
 */
package com.gartelor.android_app;

import static com.gartelor.android_app.Core.play;
import static com.gartelor.android_app.games.DartResult.*;
import static org.junit.Assert.*;

import com.gartelor.android_app.calculators.StatType;
import com.gartelor.android_app.calculators.cricket.CricketStatsGatherer;
import com.gartelor.android_app.calculators.rtc.RtcStatsGatherer;
import com.gartelor.android_app.games.cricket.CricketGame;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.games.rtc.RtcGame;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.cricket.CricketGameStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class CricketRtcTest {
    final Core c = new Core();
    final GamePlayer ann = c.player("Ann"), bob = c.player("Bob");

    CricketGame cricket(CricketGameMode mode) {
        return c.cricket(mode, Arrays.asList(19, 20), ann, bob);
    }

    /**
     * Default: Ann closes her last field with the dart that also takes her past Bob's points, and wins with it.
     * Killer: Ann's hits on a closed field charge Bob, who has it still open.
     */
    @Test
    public void cricketLegsInDefaultAndKillerMode() {
        CricketGame g = cricket(CricketGameMode.DEFAULT);
        // Ann misses three times. Bob's T20 closes 20, his S20 then scores 20 because Ann has 20
        // still open, and his miss ends the visit.
        play(g, "M M M T20 S20 M");
        assertEquals(20, ((CricketGameState) g.getState()).getPointsForPlayer(bob));
        // Ann's T20 closes 20 and her first T19 closes 19. Her second T19 scores 3 × 19 = 57,
        // which is more than Bob's 20 with all her fields closed.
        assertEquals(EnumSet.of(GAME_OVER), play(g, "T20 T19 T19"));
        // Winner 0 is the first player, Ann.
        assertEquals(0, g.getState().getGameStatistics().getWinner());
        assertEquals(57, ((CricketGameStatistics) g.getState().getGameStatistics()).getScoredPoints(ann));

        CricketGame killer = cricket(CricketGameMode.KILLER_CRICKET);
        play(killer, "T20 S20");
        // In killer mode, Ann's T20 closes 20. Her S20 on the closed field then costs Bob, who has
        // 20 open, 20 points, while Ann stays at 0.
        assertEquals(-20, ((CricketGameState) killer.getState()).getPointsForPlayer(bob));
        assertEquals(0, ((CricketGameState) killer.getState()).getPointsForPlayer(ann));
        // Her T19 closes her last field while she is ahead at 0 against -20, which ends the leg.
        assertEquals(EnumSet.of(GAME_OVER), play(killer, "T19"));
        assertEquals(0, killer.getState().getGameStatistics().getWinner());
    }

    /** A round's hits are its darts that hit; a miss, also one thrown and undone, is none. */
    @Test
    public void cricketMostHitsInARoundLeavesOutMisses() throws Exception {
        CricketGame g = cricket(CricketGameMode.DEFAULT);
        play(g, "T20 M");
        g.undo();
        play(g, "T20 M");
        CricketStatsGatherer s = c.gather(c.d.cricketStatsGathererFactory().create(Arrays.asList(ann, bob), EnumSet.noneOf(StatType.class)), g);
        // The undone miss must not count, so the visit is T20 T20 M: 2 hits, 2 as the round's
        // maximum, and 6 marks.
        assertEquals(Arrays.asList(2, 2, 6), Arrays.asList(s.getNumHits(0), s.getMaxHits(0), s.getMaxMarks(0)));
    }

    @Test
    public void roundTheClockLegFromOneToTwenty() {
        RtcGame g = c.rtc(RtcGameMode.DEFAULT, ann);
        play(g, "M");
        assertEquals(0, ((RtcGameState) g.getState()).getFieldNumForPlayer(ann));
        EnumSet<?> last = null;
        // Each single on the current field moves Ann on by one; the confirm after the twentieth
        // hit reports the game over.
        for (int field = 1; field <= 20; field++) last = play(g, "S" + field);
        assertEquals(EnumSet.of(GAME_OVER), last);
        assertTrue(g.getState().isFinished());
    }

    @Test
    public void roundTheClockUndoneHitLeavesTheThrowsHits() throws Exception {
        RtcGame g = c.rtc(RtcGameMode.DEFAULT, ann);
        play(g, "S1 S2");
        // The undo takes back S2. With M M the visit becomes S1 M M, one hit in total.
        g.undo();
        play(g, "M M");
        RtcStatsGatherer s = c.gather(c.d.rtcStatsGathererFactory().create(Arrays.asList(ann), EnumSet.noneOf(StatType.class)), g);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(s.getNumHits(0), s.getMaxHits(0)));
    }

    /** Which darts move a player on, per mode. */
    @Test
    public void roundTheClockModesCountTheirOwnRings() {
        RtcGame doubles = c.rtc(RtcGameMode.DOUBLE, ann), triples = c.rtc(RtcGameMode.TRIPLE, ann), rankor = c.rtc(RtcGameMode.RANKOR, ann);
        // In DOUBLE mode only D1 counts, so the S1 before it is ignored.
        play(doubles, "S1 D1");
        // In TRIPLE mode only T1 counts, so D1 does not move Ann.
        play(triples, "D1 T1");
        // In RANKOR mode, T1 followed by D4 leaves Ann on field 5.
        play(rankor, "T1 D4");
        assertEquals(1, ((RtcGameState) doubles.getState()).getFieldNumForPlayer(ann));
        assertEquals(1, ((RtcGameState) triples.getState()).getFieldNumForPlayer(ann));
        assertEquals(5, ((RtcGameState) rankor.getState()).getFieldNumForPlayer(ann));
    }
}
