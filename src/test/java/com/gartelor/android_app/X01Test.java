/*
 * Exercises the X01 engine through Core alone, with no screens. Games are made with c.x01, and
 * darts go in either as text through play or as whole visits through performCompleteThrow and
 * confirmThrow. Each step's EnumSet of DartResult values is asserted. State is then read back from
 * PointsGameState and from the current leg's statistics, which the leg helper reaches by walking
 * from state to set to leg. Separate tests cover checkout rules, undo and redo against storage,
 * the nine-dart flag, the AI's aim and the checkout tables of PointsGameFinishes.
 */
package com.gartelor.android_app;

import static com.gartelor.android_app.Core.play;
import static com.gartelor.android_app.games.DartResult.*;
import static com.gartelor.android_app.games.points_game.CheckoutType.*;
import static org.junit.Assert.*;

import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.points_game.PointsGame;
import com.gartelor.android_app.games.points_game.PointsGameFinishes;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.statistics.DartRegion;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.statistics.LegStatistics;
import com.gartelor.android_app.statistics.NotInDatabaseException;
import com.gartelor.android_app.statistics.points_game.PointsGameThrowStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class X01Test {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Core and
     * its own Ann and Bob.
     */
    final Core c = new Core();
    /**
     * The order in which players are passed to x01 is their turn order and their index, so Ann is
     * player 0 in every game below.
     */
    final GamePlayer ann = c.player("Ann"), bob = c.player("Bob");

    static LegStatistics leg(PointsGame g) {
        return g.getState().getGameStatistics().getCurrentSet().getCurrentLeg();
    }

    @Test
    public void legToADoubleOutWithABustAndAWholeVisit() {
        PointsGame g = c.x01(1, 101, DOUBLE_OUT, ann, bob);
        PointsGameState s = (PointsGameState) g.getState();
        // Ann scores 60 + 20 + 1 = 81, leaving 101 - 81 = 20.
        assertEquals(EnumSet.of(NEXT_PLAYER), play(g, "T20 S20 S1"));
        // Bob's 100 would leave 1, which no double can finish, so the visit is rejected as a bust.
        g.performCompleteThrow(100, 3);
        assertEquals(EnumSet.of(THROW_INVALID), g.confirmThrow());
        assertEquals(EnumSet.of(THROW_INVALID), play(g, "S20"));
        // After the two rejected entries Bob is still to throw; the whole visit of 60 is accepted
        // and passes the turn.
        g.performCompleteThrow(60, 3);
        assertEquals(EnumSet.of(NEXT_PLAYER), g.confirmThrow());
        // Points here count what each player has scored so far, so the 20 Ann still needs is taken
        // out by D10.
        assertEquals(81, s.getPointsForPlayer(ann));
        assertEquals(60, s.getPointsForPlayer(bob));
        assertEquals(EnumSet.of(GAME_OVER), play(g, "D10"));
        assertTrue(s.isFinished());
        // 0 is Ann's index as the first player given to x01.
        assertEquals(0, s.getGameStatistics().getWinner());
        assertEquals(0, leg(g).getWinner());
    }

    @Test
    public void checkoutRulesDecideBustsAndFinishes() {
        // 41 - 40 leaves 1, which is a bust under double out.
        assertEquals(EnumSet.of(THROW_INVALID), play(c.x01(1, 41, DOUBLE_OUT, ann), "S20 S20"));
        // The 60 overshoots the 40 that remain.
        assertEquals(EnumSet.of(THROW_INVALID), play(c.x01(1, 40, DOUBLE_OUT, ann), "T20"));
        // Master out allows no finish on 1 either.
        assertEquals(EnumSet.of(THROW_INVALID), play(c.x01(1, 41, MASTER_OUT, ann), "S20 S20"));
        // A treble is a valid last dart under master out.
        assertEquals(EnumSet.of(GAME_OVER), play(c.x01(1, 60, MASTER_OUT, ann), "T20"));
        assertEquals(EnumSet.of(GAME_OVER), play(c.x01(1, 41, ALL_ALLOWED, ann), "S20 S20 S1"));
        PointsGame dido = c.x01(1, 40, DOUBLE_IN_DOUBLE_OUT, ann);
        play(dido, "S20");
        // Before the double-in, the single 20 scores nothing and is reported as NO_SCORE instead
        // of as a bust.
        assertEquals(EnumSet.of(NO_SCORE), dido.getState().getLastDartResults());
        // The first D10 both opens scoring and counts, so 20 + 20 finishes the 40.
        assertEquals(EnumSet.of(GAME_OVER), play(dido, "D10 D10"));
    }

    @Test
    public void undoTakesBackADartAndRedoThrowsItAgain() throws Exception {
        PointsGame g = c.x01(1, 501, DOUBLE_OUT, ann);
        PointsGameState s = (PointsGameState) g.getState();
        play(g, "T20");
        String dart = leg(g).getLastThrowForPlayer(ann).getDarts().get(0).getId();
        g.undo();
        c.flush();
        assertEquals(0, s.getCurrentThrowPoints());
        assertEquals(0, s.getCurrentDart());
        // After undo and flush, the undone dart's id can no longer be fetched from storage.
        assertThrows(NotInDatabaseException.class, () -> c.storage.get().fetch(dart));
        g.redo();
        assertEquals(60, s.getCurrentThrowPoints());
    }

    /** The nine-dart chance is the leg's own: the nine darter unlocks in a leg before the last, and the next leg's whole visits keep the chance. */
    @Test
    public void nineDartChanceIsTheLegsOwn() {
        PointsGame g = c.x01(2, 501, DOUBLE_OUT, ann);
        // T20 × 7 = 420, T19 = 57 and D12 = 24 make 501 in nine darts; the game has a second leg
        // (first argument 2), so this ends the leg, not the game.
        assertEquals(EnumSet.of(LEG_OVER), play(g, "T20 T20 T20 T20 T20 T20 T20 T19 D12"));
        assertTrue(c.managers.get(ann).getAchievement("nine_darter").getStages().get(0).isUnlocked());
        // In the second leg two 180s leave 141 after six darts, so a nine-darter is still open.
        for (int visit = 0; visit < 2; visit++) {
            g.performCompleteThrow(180, 3);
            g.confirmThrow();
        }
        assertTrue(((PointsGameThrowStatistics) leg(g).getLastThrowForPlayer(ann)).is9DartPossible());
    }

    @Test
    public void aiAimsAtTheCheckoutAndOtherwiseAtTreble20() {
        PointsGame g = c.x01(1, 101, DOUBLE_OUT, ann);
        c.ai().throwDart(g);
        c.ai().throwDart(g);
        // T17 leaves 101 - 51 = 50, and the bull, recorded as DOUBLE25, finishes with the second
        // dart.
        assertEquals(EnumSet.of(DART_OK, LEG_OVER), g.getState().getLastDartResults());
        // Each dart is printed as its region followed by its points.
        assertEquals("[TRIPLE17, DOUBLE25]", leg(g).getLastThrowForPlayer(ann).getDarts().stream()
                .map(d -> d.getRegion() + "" + d.getPoints()).toList().toString());
        PointsGame far = c.x01(1, 501, DOUBLE_OUT, ann);
        c.ai().throwDart(far);
        // At 501 no finish is in reach, so the first dart goes at a treble.
        assertEquals(DartRegion.TRIPLE, leg(far).getLastThrowForPlayer(ann).getDarts().get(0).getRegion());
    }

    @Test
    public void suggestsCheckoutsPerRule() {
        PointsGameFinishes f = c.finishes.get();
        // 60 + 60 + 50 is the only finish listed for 170.
        assertEquals("[[3x20, 3x20, 2x25]]", String.valueOf(f.getFinishes(DOUBLE_OUT, 170)));
        assertEquals("[[2x20], [1x8, 2x16], [1x16, 2x12]]", String.valueOf(f.getFinishes(DOUBLE_OUT, 40)));
        // 159 has no three-dart double-out finish, so the table has no entry for it.
        assertNull(f.getFinishes(DOUBLE_OUT, 159));
        // Double in double out shares the very list object that double out uses.
        assertSame(f.getFinishes(DOUBLE_OUT, 99), f.getFinishes(DOUBLE_IN_DOUBLE_OUT, 99));
        assertEquals("[3x20]", f.getFinishes(MASTER_OUT, 60).get(0).toString());
        assertEquals("[1x1]", f.getFinishes(ALL_ALLOWED, 1).get(0).toString());
        // A game without a checkout has no table at all.
        assertNull(f.getFinishes(INFINITE_GAME, 40));
    }

    /** Each table holds exactly the scores its rule can finish in one visit, each with up to three valid finishes. */
    @Test
    public void tablesHoldEveryFinishableScoreAndOnlyValidFinishes() {
        PointsGameFinishes f = c.finishes.get();
        CheckoutType[] rules = {DOUBLE_OUT, MASTER_OUT, ALL_ALLOWED};
        // For double out this is 1 to 170 minus 1 and minus 159, 162, 163, 165, 166, 168 and 169.
        // For all allowed it is 1 to 180 minus the nine sums that no three darts reach.
        int[] finishable = {162, 170, 171};
        for (int r = 0; r < 3; r++) {
            int scores = 0;
            for (int n = 1; n <= 180; n++) {
                List<PointsGameFinishes.Finish> finishes = f.getFinishes(rules[r], n);
                if (finishes == null) continue;
                scores++;
                assertTrue(finishes.size() >= 1 && finishes.size() <= 3);
                for (PointsGameFinishes.Finish finish : finishes) {
                    int sum = 0;
                    for (PointsGameFinishes.SimpleDart d : finish.getDarts()) {
                        // Before each dart the remainder must not be 1, since only all allowed can
                        // finish on 1.
                        assertTrue(n - sum != 1 || rules[r] == ALL_ALLOWED);
                        sum += d.modifier * d.points;
                    }
                    int lastMod = finish.getDarts()[finish.getDarts().length - 1].modifier;
                    assertEquals(n, sum);
                    assertTrue(finish.getDarts().length <= 3);
                    // The last dart must be a double, or a treble under master out, unless any
                    // dart may finish.
                    assertTrue(rules[r] == ALL_ALLOWED || lastMod == 2 || (rules[r] == MASTER_OUT && lastMod == 3));
                }
            }
            assertEquals(finishable[r], scores);
        }
    }
}
