// Stand-in for the RateThisApp library (a rate-this-app prompt): it counts launches, keeps the first launch's
// date, and once the app was launched 10 times or first launched 7 days ago asks the user to rate it.
// "Later" starts the count again; "No, thanks" and "Rate now" stop the prompts for good.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final int CRITERIA_LAUNCH_TIMES = 10;
    private static final long CRITERIA_INSTALL_MILLIS = TimeUnit.DAYS.toMillis(7);

    private RateThisApp() {
    }

    /** Records a launch; the first one also records the date. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    /** Shows the rate dialog if a threshold is met and the user did not opt out; returns whether it did. */
    public static boolean showRateDialogIfNeeded(final Context context) {
        SharedPreferences prefs = prefs(context);
        boolean due = prefs.getInt(KEY_LAUNCH_TIMES, 0) >= CRITERIA_LAUNCH_TIMES
                || System.currentTimeMillis() - prefs.getLong(KEY_INSTALL_DATE, System.currentTimeMillis()) >= CRITERIA_INSTALL_MILLIS;
        if (prefs.getBoolean(KEY_OPT_OUT, false) || !due) return false;
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    optOut(context);
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Log.w(PREFS, "No app store to open", e);
                    }
                })
                .setNeutralButton("Later", (dialog, which) -> later(context))
                .setNegativeButton("No, thanks", (dialog, which) -> optOut(context))
                .setOnCancelListener(dialog -> later(context))
                .show();
        return true;
    }

    private static void later(Context context) {
        prefs(context).edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis()).putInt(KEY_LAUNCH_TIMES, 0).apply();
    }

    private static void optOut(Context context) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
