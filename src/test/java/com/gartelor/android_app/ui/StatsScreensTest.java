/*
 * Checks the statistics screens against games played through Core. Each test plays a short game,
 * flushes it, opens a statistics activity under Robolectric and waits for its progress bar to
 * hide. The shown text is read by flattening the view tree with texts and matched as runs of
 * "|"-joined values, so the order of views matters. The screens show the current player's games,
 * and the instance initializer sets that player to Ann. Further tests cover comparing players, the
 * list of games with opening and deleting, a game's time frames and sharing as an image.
 */
package com.gartelor.android_app.ui;

import static com.gartelor.android_app.Core.play;
import static org.junit.Assert.*;
import static com.gartelor.android_app.Screens.await;
import static com.gartelor.android_app.Screens.clickDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartelor.android_app.AppState;
import com.gartelor.android_app.Core;
import com.gartelor.android_app.R;
import com.gartelor.android_app.games.DartsGame;
import com.gartelor.android_app.games.cricket.CricketGameMode;
import com.gartelor.android_app.games.points_game.CheckoutType;
import com.gartelor.android_app.games.rtc.RtcGameMode;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.CompareX01StatsActivity;
import com.gartelor.android_app.ui.activities.CricketStatsActivity;
import com.gartelor.android_app.ui.activities.Game501StatsActivity;
import com.gartelor.android_app.ui.activities.ListOfGamesActivity;
import com.gartelor.android_app.ui.activities.RtcStatsActivity;
import com.gartelor.android_app.ui.activities.ViewCricketGameStatisticsActivity;
import com.gartelor.android_app.ui.activities.ViewGame501GameStatisticsActivity;
import com.gartelor.android_app.ui.activities.ViewRtcGameStatisticsActivity;
import com.gartelor.android_app.ui.fragments.game_501.Game501StatisticsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsScreensTest {
    final Core c = new Core();
    /**
     * The state is taken from the Core's own component, and switching its current player below
     * changes what a screen shows.
     */
    final AppState state = c.d.appStateProvider.get();
    final GamePlayer bob = c.player("Bob"), ann = c.player("Ann");

    {
        // Players are reloaded after Core has added Ann and Bob; then Ann becomes the current
        // player whose games the screens show.
        state.updatePlayers();
        state.setCurrentPlayer(ann);
    }

    static String texts(View v) {
        // A TextView ends the walk on its branch, and its text gets a leading "|" so that
        // neighbouring values stay apart.
        if (v instanceof TextView) return "|" + ((TextView) v).getText();
        StringBuilder s = new StringBuilder();
        // Views that are neither text nor groups add nothing; groups add their children in order,
        // depth first.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Holds the screen's background tasks until it is laid out, as a device's first frame comes before their 200 ms. */
    static <T extends Activity> T start(Class<T> screen) {
        List<Runnable> held = new ArrayList<>();
        // During setup every AsyncTask that is started is only collected, not run.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        T a = Robolectric.buildActivity(screen).setup().get();
        // The normal executor is put back before the held tasks run, so any tasks they start are
        // not held again.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        return a;
    }

    /** Ann finishes a 101 double-out leg against Bob in four darts: 101 points, average 75.75. */
    String x01Game() throws Exception {
        // Ann's T20 S20 S1 leaves 20, Bob throws S5 S5 S5 for 15, and Ann's D10 finishes; 101 over
        // four darts gives 101 / 4 × 3 = 75.75.
        return played(c.x01(1, 101, CheckoutType.DOUBLE_OUT, ann, bob), "T20 S20 S1 S5 S5 S5 D10");
    }

    /** Ann hits 1 and 2, then misses 3. */
    String rtcGame() throws Exception {
        // M is a miss, so the three darts make one round with two hits and none on 3.
        return played(c.rtc(RtcGameMode.DEFAULT, ann), "S1 S2 M");
    }

    /** Ann hits two triple 20s and misses. */
    String cricketGame() throws Exception {
        // The fields are 20 down to 15 plus 25; two treble 20s give six marks from two hits.
        return played(c.cricket(CricketGameMode.DEFAULT, Arrays.asList(20, 19, 18, 17, 16, 15, 25), ann), "T20 T20 M");
    }

    String played(DartsGame game, String darts) throws Exception {
        play(game, darts);
        // Flushing first means the game is in storage before any screen loads it.
        c.flush();
        // The list and the single-game screen are checked against this game id.
        return game.getState().getGameStatistics().getId();
    }

    Game501StatsActivity x01Stats() throws Exception {
        x01Game();
        Game501StatsActivity a = start(Game501StatsActivity.class);
        // The hidden progress bar marks the end of loading.
        await(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        return a;
    }

    @Test
    public void x01StatsShowTheCurrentPlayersGames() throws Exception {
        Game501StatsActivity a = x01Stats();
        String text = texts(a.pagerAdapter.getGame501StatsTextFragment().getView());
        // Ann won the only leg of her one game.
        assertTrue(text, text.contains("|Won legs|1/1 (100.0%)|"));
        assertTrue(text, text.contains("|Points|101|Thrown darts|4|Scorer average|81.00|3-dart average|75.75|"));
        assertNotNull(a.pagerAdapter.getGame501StatsBoardFragment().getDartRadarChartFragment().radarCharts.get(ann).getData());
        state.setCurrentPlayer(bob);
        // The screen is told about the new current player and reloads, now showing Bob, who lost
        // that leg.
        a.onLocalPlayerChange();
        await(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertTrue(texts(a.pagerAdapter.getGame501StatsTextFragment().getView()).contains("|Bob|Won legs|0/1 (0.0%)|"));
    }

    @Test
    public void rtcStatsShowTheCurrentPlayersGames() throws Exception {
        rtcGame();
        RtcStatsActivity a = start(RtcStatsActivity.class);
        await(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        String text = texts(a.pagerAdapter.getRtcStatsTextFragment().getView());
        // Two hits in one round of three darts give 2.00 per round.
        assertTrue(text, text.contains("|Hits|2|Thrown darts|3|Hits per round|2.00|"));
        assertTrue(text, text.contains("|Hits on 3|0/1 (0.0%)|"));
    }

    @Test
    public void cricketStatsShowTheCurrentPlayersGames() throws Exception {
        cricketGame();
        CricketStatsActivity a = start(CricketStatsActivity.class);
        await(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        String text = texts(a.pagerAdapter.getCricketStatsTextFragment().getView());
        assertTrue(text, text.contains("|Hits|2|Marks|6|Thrown darts|3|"));
        // The six marks on 20 come from its two trebles.
        assertTrue(text, text.contains("|Marks on 20|6 (2)|"));
    }

    @Test
    public void compareShowsTheChosenPlayersSideBySide() throws Exception {
        x01Game();
        CompareX01StatsActivity a = Robolectric.buildActivity(CompareX01StatsActivity.class).setup().get();
        // Accepting the player dialog as it opens shows Ann and Bob side by side; Bob's 15 came in
        // 3 darts.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        String text = texts(a.pagerAdapter.getGame501StatsTextFragment().getView());
        assertTrue(text, text.contains("|Players|Ann|Bob|Won legs|1/1 (100.0%)|0/1 (0.0%)|"));
        assertTrue(text, text.contains("|Points|101|15|Thrown darts|4|3|"));
    }

    @Test
    public void listOpensEveryGameNewestFirstAndDeletesOne() throws Exception {
        // The games are made oldest to newest: X01, Cricket, then Round the Clock.
        String x01 = x01Game(), cricket = cricketGame(), rtc = rtcGame();
        ListOfGamesActivity a = Robolectric.buildActivity(ListOfGamesActivity.class).setup().get();
        // The list loads in the background, so the wait is for all three rows.
        await(() -> a.gamesAdapter.getCount() == 3);
        // Newest first, each row opens the statistics activity of its own kind with its own id.
        String[][] expected = {{rtc, ViewRtcGameStatisticsActivity.class.getName()},
                {cricket, ViewCricketGameStatisticsActivity.class.getName()}, {x01, ViewGame501GameStatisticsActivity.class.getName()}};
        for (int i = 0; i < 3; i++) {
            // A click with position i and no view is enough to reach the list's item listener.
            a.listView.performItemClick(null, i, 0);
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(expected[i][0], open.getStringExtra("game_id"));
            assertEquals(expected[i][1], open.getComponent().getClassName());
        }
        // Position 2 is the oldest game, the X01 one, and the confirm dialog deletes it.
        a.listView.getOnItemLongClickListener().onItemLongClick(a.listView, null, 2, 0);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The wait covers both the list shrinking to two rows and the X01 rows leaving storage.
        await(() -> a.gamesAdapter.getCount() == 2 && c.rows(x01) == 0);

        Intent deleted = new Intent(RuntimeEnvironment.getApplication(), ViewGame501GameStatisticsActivity.class).putExtra("game_id", x01);
        // The screen is built and recreated for the deleted id; loading fails and a toast says so.
        Robolectric.buildActivity(ViewGame501GameStatisticsActivity.class, deleted).setup().recreate();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_couldNotLoadGame), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGamesStatisticsFollowTheChosenTimeFrame() throws Exception {
        // The two legs are 60 + 20 + 1 + 20 = 101 in four darts, then 60 + 1 + 40 = 101 in three,
        // so 202 in seven.
        String id = played(c.x01(2, 101, CheckoutType.DOUBLE_OUT, ann), "T20 S20 S1 D10 T20 S1 D20");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewGame501GameStatisticsActivity.class).putExtra("game_id", id);
        ViewGame501GameStatisticsActivity a = Robolectric.buildActivity(ViewGame501GameStatisticsActivity.class, open).setup().get();
        Game501StatisticsFragment stats = a.statisticsFragment;
        await(() -> stats.progressBar.getVisibility() == View.INVISIBLE);
        assertTrue(texts(stats.pagerAdapter.getTextStatisticsFragment().getView()).contains("|Points|202|Thrown darts|7|"));
        // Option 3 of the time-frame picker narrows the view to the second leg, 101 in three
        // darts, where won legs and won sets show "---".
        stats.timeFrameSelector1.setSelection(3);
        await(() -> stats.progressBar.getVisibility() == View.INVISIBLE);
        assertTrue(texts(stats.pagerAdapter.getTextStatisticsFragment().getView()).contains("|Won legs|---|Won sets|---|Points|101|Thrown darts|3|"));
    }

    @Test
    public void shareSendsTheStatisticsAsAPng() throws Exception {
        // The share runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Game501StatsActivity a = x01Stats();
        shadowOf(a).clickMenuItem(R.id.share_statistics);
        // The grant of write access is delivered by calling the permission callback directly.
        a.onRequestPermissionsResult(2, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The started intent wraps the ACTION_SEND intent as its EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must decode as a bitmap through the content resolver, which shows that
        // real image data was written.
        assertNotNull(BitmapFactory.decodeStream(a.getContentResolver().openInputStream(png)));
    }
}
