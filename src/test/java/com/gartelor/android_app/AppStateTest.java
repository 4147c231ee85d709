/*
 * Checks that a running game kept in AppState survives a restart. Each game is played partway and
 * saved with Bob as the current player. Core is then restarted, so a new component reopens the
 * database. The restored state is checked for scores, turn position and further play. The last
 * test plants preference keys that name a game which does not exist, and expects no game and a
 * toast.
 */
package com.gartelor.android_app;

import static com.gartelor.android_app.Core.play;
import static com.gartelor.android_app.games.points_game.CheckoutType.DOUBLE_OUT;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;

import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.cricket.CricketGameState;
import com.gartelor.android_app.games.points_game.PointsGameState;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.games.rtc.RtcGameState;
import com.gartelor.android_app.statistics.GamePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    Core c = new Core();
    final GamePlayer ann = c.player("Ann"), bob = c.player("Bob");

    /** Saves the running game, then restores it as the next start of the app does. */
    DartsGame saveAndRestore(DartsGame game, String type) throws Exception {
        AppState state = c.d.appStateProvider.get();
        state.setGame(game);
        state.setGameType(type);
        state.setCurrentPlayer(bob);
        state.save();
        // c is replaced so that everything after this uses the new component; the old component's
        // database has already been closed.
        c = c.restart();
        AppState restored = c.d.appStateProvider.get();
        assertEquals("Bob", restored.getCurrentPlayer().getName());
        assertEquals(2, restored.getPlayers().size());
        return restored.getGame();
    }

    @Test
    public void runningGameSavedAndRestoredThroughAppState() throws Exception {
        DartsGame g = c.x01(1, 501, DOUBLE_OUT, ann, bob);
        play(g, "T20 T20 S5 S20");
        DartsGame restored = saveAndRestore(g, "points");
        PointsGameState s = (PointsGameState) restored.getState();
        // Ann's first visit of T20 T20 S5 gives 60 + 60 + 5 = 125. Bob's S20 then makes him player
        // 1 on dart 1 with 20 points in the throw.
        assertEquals(125, s.getPointsForPlayer(s.getPlayers().get(0)));
        assertEquals(1, s.getCurrentPlayer());
        assertEquals(1, s.getCurrentDart());
        assertEquals(20, s.getCurrentThrowPoints());
        play(restored, "S20 S20");
        // s is the restored state object that the game keeps updating. Bob's 20 plus two more
        // single 20s ends his visit at 60.
        assertEquals(60, s.getPointsForPlayer(s.getPlayers().get(1)));
    }

    @Test
    public void cricketAndRoundTheClockRestoreToo() throws Exception {
        DartsGame cricket = c.cricket(CricketGameMode.DEFAULT, Arrays.asList(19, 20), ann, bob);
        play(cricket, "D20");
        // A double 20 counts as two hits on field 20 for Ann, the first player.
        assertEquals(2, ((CricketGameState) saveAndRestore(cricket, "cricket").getState()).getFieldHitCount(cricket.getState().getPlayers().get(0), 20));
        DartsGame rtc = c.rtc(RtcGameMode.DEFAULT, ann, bob);
        play(rtc, "S1 S2");
        // Ann hits 1 and then 2, which moves her field number from 0 to 2.
        assertEquals(2, ((RtcGameState) saveAndRestore(rtc, "rtc").getState()).getFieldNumForPlayer(ann));
    }

    @Test
    public void aMissingGameIsReportedAndNotRestored() throws Exception {
        // These are the keys under which AppState looks for the running game at start; the id
        // names no stored game.
        PreferenceManager.getDefaultSharedPreferences(c.app).edit().putString("runningGameId", "gone").putString("runningGameType", "points").commit();
        assertNull(c.restart().d.appStateProvider.get().getGame());
        assertEquals(c.app.getString(R.string.toast_couldNotRestoreGameState), ShadowToast.getTextOfLatestToast());
    }
}
