package com.gartelor.android_app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.ui.activities.CreateInitialPlayerActivity;
import com.gartelor.android_app.ui.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the app as the launcher does and follows the screens it opens. */
public final class Screens {
    private Screens() {}

    /** Runs the manifest's MAIN/LAUNCHER activity and follows what it starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return follow(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts every activity that the given one (and then each started one) started; returns the last. */
    public static Activity follow(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    /** Runs the database queue and the main looper until the condition holds. */
    public static void await(Activity activity, BooleanSupplier condition) throws Exception {
        AppState appState = ((DaggerMainComponent) ((App) activity.getApplication()).getComponent()).appStateProvider.get();
        for (int i = 0; i < 50; i++) {
            appState.statisticsAccessor.storageController.getDatabase().runAsync(db -> { }).get(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Types the name into the latest player dialog and confirms it. */
    public static void confirmName(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playerName)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A fresh install's first run: the first player is named and Home opens. */
    public static HomeActivity firstRun(String name) throws Exception {
        Activity first = launch();
        assertTrue("fresh start should reach the first-run screen", first instanceof CreateInitialPlayerActivity);
        confirmName(name);
        await(first, () -> shadowOf(first).peekNextStartedActivity() != null);
        return (HomeActivity) follow(first);
    }
}
