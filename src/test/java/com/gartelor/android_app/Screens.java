/*
 * Drives the app under Robolectric as a user would. launch resolves the launcher intent, and
 * follow keeps starting whatever each activity started, so callers land on the screen a user would
 * see. firstRun and startX01 build on these to reach Home or a running X01 game from a fresh
 * install. await, idle and letAIPlay advance the database queue and the main looper that the
 * screens wait on. Every helper reaches the objects it needs through the application's Dagger
 * component, so all of them share one object graph.
 */
package com.gartelor.android_app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.CreateInitialPlayerActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.activities.IntroActivity;
import com.gartelor.android_app.ui.adapters.DraggableGamePlayerAdapter;
import com.gartelor.android_app.ui.custom_views.AbstractCircleButtonInputView;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment;
import com.gartelor.android_app.ui.fragments.home.start_game.Setup501Fragment;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.woxthebox.draglistview.BoardView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the app as the launcher does, follows the screens it opens and acts on them as a user. */
public final class Screens {
    private Screens() {}

    public static DaggerMainComponent component() {
        // Cast to the generated Dagger class so tests can call its providers and factories
        // directly.
        return (DaggerMainComponent) ((App) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** Runs the manifest's MAIN/LAUNCHER activity and follows what it starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the activity declared for the launcher, so the
        // app starts where a tap on its icon would start it.
        return follow(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
    }

    public static Activity start(Intent intent) {
        try {
            // The class named by the intent's component is built together with the intent itself,
            // so any extras reach the activity. setup takes it through create, start and resume. A
            // class that cannot be loaded fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts every activity that the given one (and then each started one) started; returns the last. */
    public static Activity follow(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) activity = start(next);
        return activity;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes just the one next started intent, unlike follow, and the cast fails if that
        // activity is not of the expected type.
        return type.cast(start(shadowOf(from).getNextStartedActivity()));
    }

    /** The app is started again: a new object graph restores what the last one saved, and the launcher runs. */
    public static HomeActivity restart() throws Exception {
        await(() -> true); // pending saves reach the database before the process "ends"
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        return (HomeActivity) launch();
    }

    /** A fresh install's first run: the first player is named and Home opens, with the introduction over it. */
    public static HomeActivity firstRun(String name) throws Exception {
        Activity first = launch();
        assertTrue("fresh start should reach the first-run screen", first instanceof CreateInitialPlayerActivity);
        // The first-run screen shows its name dialog on launch. Confirming the dialog starts Home
        // later, hence the wait; peeking leaves the intent in place for next to take.
        confirmName(name);
        await(() -> shadowOf(first).peekNextStartedActivity() != null);
        HomeActivity home = next(first, HomeActivity.class);
        assertEquals("a fresh install shows the introduction over Home once",
                IntroActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        return home;
    }

    /** From the first run: the drawer's X01 entry, the player (and AI opponents that never miss) on the board, and the game started. */
    public static Game501Activity startX01(String... opponents) throws Exception {
        HomeActivity home = (HomeActivity) drawer(firstRun("Anna"), BaseActivity.ITEM_501);
        // Zero spreads make an opponent that always hits its aim. Each opponent is saved and the
        // player list updated before the board is filled.
        for (String opponent : opponents) ai(opponent, 0, 0, 0, 0);
        Setup501Fragment setup = home.pagerAdapter.getStartGameFragment().game501Fragment;
        // One slot for Anna plus one per opponent; with no opponents, n is 1.
        selectAll(setup.playerSelectionBoard, 1 + opponents.length);
        click(setup.getView().findViewById(R.id.btnStartGame));
        return next(home, Game501Activity.class);
    }

    /** Taps a drawer entry of the screen and returns the screen it opens. */
    public static Activity drawer(BaseActivity from, int item) {
        from.drawer.getOnDrawerItemClickListener().onItemClick(null, 0, new PrimaryDrawerItem().withIdentifier(item));
        return follow(from);
    }

    /** Home's game tab, then the overview's button for the game. */
    public static StartGameFragment openSetup(HomeActivity home, int gameButton) {
        StartGameFragment start = home.pagerAdapter.startGameFragment;
        home.pager.setCurrentItem(0);
        click(start.overviewFragment.getView().findViewById(gameButton));
        return start;
    }

    /** Waits for the setup board's players, then taps the first n available ones into the game. */
    public static void selectAll(BoardView board, int n) throws Exception {
        // Column 0 must hold n + 1 items before any tap, which is 2 for startX01 with no
        // opponents.
        await(() -> board.getItemCount(0) == n + 1);
        // Each of the n taps goes through the adapter's listener at position 0 of column 0,
        // bypassing touch handling; idle then runs the work the taps posted.
        for (int i = 0; i < n; i++) ((DraggableGamePlayerAdapter) board.getAdapter(0)).listener.onPlayerClicked(0);
        idle();
    }

    /** An AI player with its spreads for the inner single, outer single, double and triple (0 never misses). */
    public static GamePlayer ai(String name, double inner, double outer, double dbl, double triple) {
        GamePlayer player = component().gamePlayerFactoryProvider.get().create(name, inner, outer, dbl, triple);
        // The player is saved first and then the app state's player list is refreshed, so screens
        // that read the list see the new player.
        player.save();
        component().appStateProvider.get().updatePlayers();
        return player;
    }

    /** Runs the database queue and the main looper (its clock too) until the condition holds. */
    public static void await(BooleanSupplier condition) throws Exception {
        // Wall-clock deadline of 30 s, after which the assertion below fails the test instead of
        // letting it hang.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Waiting on an empty task means every database task queued before it has run.
            component().storageControllerProvider.get().getDatabase().runAsync(db -> { }).get(30, TimeUnit.SECONDS);
            // Advancing the looper clock by 10 ms also runs delayed messages that are now due; the
            // condition is checked only after both steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets an AI player take its next dart (or confirm its visit) after its pause. */
    public static void letAIPlay() {
        // One second of looper time covers a single pause, so playing several darts takes several
        // calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap; the looper then runs, as ButterKnife takes one click per frame. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void clickDialog(int which) {
        // Acts on the most recent dialog, which must be an AlertDialog; which is a DialogInterface
        // button constant such as BUTTON_POSITIVE.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Types the name into the latest player dialog and confirms it. */
    public static void confirmName(String name) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.playerName)).setText(name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Touches a board image at an angle (degrees, counter-clockwise from 3 o'clock) and radius of its 965 px source. */
    public static void touch(View image, double angle, double radius) {
        // 482 is the centre of the 965 px source, and the result is scaled to the view's measured
        // size. Y is subtracted because screen y grows downward while the angle turns
        // counter-clockwise. Example: angle 90 and radius 430 on a 965 px view give x 482 and y
        // 52, straight above the centre.
        float x = (float) ((482 + radius * Math.cos(Math.toRadians(angle))) * image.getWidth() / 965);
        float y = (float) ((482 - radius * Math.sin(Math.toRadians(angle))) * image.getHeight() / 965);
        // Only an ACTION_DOWN is sent, with time 0 and no meta state.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
    }

    /** Taps a ring number, then picks the region (0 single, 1 double, 2 triple) in its popup. */
    public static void throwOnRing(AbstractCircleButtonInputView board, int number, int region) {
        // Ring numbers sit 18 degrees apart, so a number's index in getNumbers times 18 is its
        // angle; index 5 gives 90 degrees, the top. The tap is made at radius 430.
        touch(board.imageView, 18 * Arrays.stream(board.getNumbers()).boxed().toList().indexOf(number), 430);
        // The tap opens a list dialog, and the region index picks the item.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(region);
        idle();
    }
}
