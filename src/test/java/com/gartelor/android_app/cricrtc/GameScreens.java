package com.gartelor.android_app.cricrtc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.App;
import com.gartelor.android_app.DaggerMainComponent;
import com.gartelor.android_app.Screens;
import com.gartelor.android_app.statistics.GamePlayer;
import com.gartelor.android_app.ui.activities.HomeActivity;
import com.gartelor.android_app.ui.adapters.DraggableGamePlayerAdapter;
import com.gartelor.android_app.ui.custom_views.AbstractCircleButtonInputView;
import com.gartelor.android_app.ui.fragments.home.StartGameFragment;
import com.woxthebox.draglistview.BoardView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Cricket and RTC screens as a player reaches them from Home. */
final class GameScreens {
    private GameScreens() {}

    static DaggerMainComponent component() {
        return (DaggerMainComponent) ((App) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** An AI player with its spreads for the inner single, outer single, double and triple. */
    static GamePlayer ai(String name, double inner, double outer, double dbl, double triple) {
        GamePlayer player = component().gamePlayerFactoryProvider.get().create(name, inner, outer, dbl, triple);
        player.save();
        component().appStateProvider.get().updatePlayers();
        return player;
    }

    /** Home's game tab, then the overview's button for the game. */
    static StartGameFragment openSetup(HomeActivity home, int gameButton) {
        StartGameFragment start = home.pagerAdapter.startGameFragment;
        home.pager.setCurrentItem(0);
        start.overviewFragment.getView().findViewById(gameButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** Taps every available player into the selected column, in the board's order. */
    static void selectAll(Activity activity, BoardView board, int players) throws Exception {
        Screens.await(activity, () -> board.getItemCount(0) == players + 1);
        for (int i = 0; i < players; i++) {
            ((DraggableGamePlayerAdapter) board.getAdapter(0)).listener.onPlayerClicked(0);
        }
    }

    /** The app is started again: a new object graph restores what the last one saved, and the launcher runs. */
    static HomeActivity restart() {
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        return (HomeActivity) Screens.launch();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return type.cast(Screens.start(shadowOf(from).getNextStartedActivity()));
    }

    /** Lets the AI player take its next dart (or confirm its visit) after its pause. */
    static void letAIPlay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** An AI visit: three darts and the confirmation. */
    static void aiVisit() {
        for (int i = 0; i < 4; i++) letAIPlay();
    }

    /** Touches the board image at a point of the 965 px source image; the centre is (482, 482). */
    static void touch(AbstractCircleButtonInputView board, double x, double y) {
        View image = board.imageView;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (float) (x * image.getWidth() / 965), (float) (y * image.getHeight() / 965), 0));
    }

    /** Taps a ring number, then picks the region (0 single, 1 double, 2 triple) in its popup. */
    static void throwOnRing(AbstractCircleButtonInputView board, int number, int region) {
        double angle = Math.toRadians(18 * indexOf(board.getNumbers(), number));
        touch(board, 482 + 430 * Math.cos(angle), 482 - 430 * Math.sin(angle));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(region);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int indexOf(int[] numbers, int number) {
        for (int i = 0; i < numbers.length; i++) if (numbers[i] == number) return i;
        throw new IllegalArgumentException();
    }

    /** A tap; the looper then runs, as ButterKnife's click debouncing waits for it. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
