/*
 * Chooses, from a version code saved in the default shared preferences, between the licence text
 * on first launch and the release notes the user has not yet seen, and shows the result in an
 * AlertDialog. The constructor fills a map from version code to text. show() reads the saved code,
 * picks and joins the matching notes, and calls markCurrentVersionSeen() to record the current
 * code so the same notes do not return. The Activity passed in must be live, because both dialogs
 * are built on it and the licence dialog may finish it.
 */
package com.gartelor.android_app.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.appcompat.app.AlertDialog;

import com.gartelor.android_app.R;

import java.util.ArrayList;
import java.util.Collections;

public class SimpleEula {
    /**
     * Used for string lookup, for the preference store and for building dialogs; it is finished
     * when the licence is declined.
     */
    public Activity activity;

    /**
     * Keys are version codes. SparseArray keeps its keys sorted, so keyAt walks them in ascending
     * order.
     */
    public SparseArray<String> versionNotes;

    public SimpleEula(Activity activity) {
        this.activity = activity;
        versionNotes = new SparseArray<>();
        // Key 0 holds the licence message rather than a release note; show() fetches it directly
        // when no version was saved.
        versionNotes.put(0, this.activity.getString(R.string.eula_Message));
        // Each further entry is one release. It is shown only to users whose saved code is below
        // its key, and only while its key is below the current code checked in show().
        versionNotes.put(635, "v0.5.4:\n" +
                "  - Fixes some crashes.");
        versionNotes.put(676, "v0.8:\n" +
                "  - You can now enter your scores with a keypad! Note that this does not allow you to view " +
                "detailed statistics per dart. You can find the option in the menu of the setup screen.\n" +
                "  - The X01 screen now uses less space in order to give the overview table more room.\n" +
                "  - The app now also suggests ways to finish the game in master mode and all allowed mode.");
        versionNotes.put(694, "v0.9:\n" +
                "  - You can now add and play against bots (AI) with variable difficulty\n" +
                "  - The E.P.I.C. is now better accessible on smartphones with hardware buttons.\n" +
                "  - Fixes some crashes.");
        versionNotes.put(709, "v0.9.1:\n" +
                "  - Fixes a crash when using AI in Cricket.");
        versionNotes.put(713, "v0.9.2:\n" +
                "  - Fixes a bug when playing multiple legs/sets of Cricket.");
        versionNotes.put(823, "v0.9.8:\n" +
                "  - Cricket Statistics\n" +
                "  - New game mode: Around the Clock\n" +
                "  - Possibility to share statistics with friends\n" +
                "  - New Burndown-Diagram\n" +
                "  - Allow playing cricket with any custom selection of numbers\n" +
                "  - 'Scorer-Average' in 501-Statistics\n" +
                "  - Backup and restore statistics and settings to external storage\n" +
                "  - Allow renaming of players\n" +
                "  - Lots of Bugfixes and UI improvements");
        versionNotes.put(861, "v0.9.12:\n" +
                "  - Fixes issues with backup and restore on Android 5.1 or lower\n" +
                "  - Fixes issues with the AI in Double In Double Out games\n" +
                "  - Fixes issues with saving default games\n" +
                "  - Some small layout adjustments");
        versionNotes.put(955, "v0.9.13:\n" +
                "  - Arrange players via drag&drop in game setup screens\n" +
                "  - UI adjustments for tablets\n" +
                "  - You can now change the starting player of the current leg during a game\n" +
                "  - AI opponents now choose better finishes in Straight Out games\n" +
                "  - We now gather anonymous usage statistics with Google Firebase in order to improve the app. " +
                "You can opt out at any time in the settings.\n" +
                "  - Performance improvements\n" +
                "  - Many bugfixes");
        versionNotes.put(969, "v0.9.14:\n" +
                "  - Fixes some bugs and crashes");
        versionNotes.put(1066, "v1.0.0:\n" +
                "  - You can now stream live match statistics to a Chromecast device\n" +
                "  - You can now set profile pictures for users\n" +
                "  - Voice input (experimental)\n" +
                "  - New help section\n" +
                "  - Quick facts in Home Screen\n" +
                "  - Many bugfixes");
        versionNotes.put(1103, "v1.0.9:\n" +
                "  - We removed the Cast Tokens from the app, so that casting to a Chromecast device is now simpler. " +
                    "If you previously purchased Cast Tokens, you can send us an email, " +
                    "so that we can refund the order.\n" +
                "  - Some bugfixes");
        versionNotes.put(1126, "v1.1.1:\n" +
                "  - We added a graphical interface for selecting the input method in the menu of the X01 setup screen\n" +
                "  - You can now enter your scores via single buttons and regions. " +
                    "You can find the option in the new graphical input method selection\n" +
                "  - Some bugfixes");
        versionNotes.put(1171, "v1.2.0:\n" +
                "  - We added a new input method which resembles an actual dart board and " +
                    "lets you enter darts with just one click. " +
                    "You can find the option in the graphical input method selection in the setup screens.\n" +
                "  - Performance improvements\n" +
                "  - Some bugfixes");
    }

    public void show() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // -1 is the default when nothing was saved, so it marks a first run;
        // markCurrentVersionSeen is the writer here and stores the current code.
        int oldVersion = preferences.getInt("old_version", -1);
        // Stays null when no note is newer than the saved code, and that null later suppresses the
        // news dialog.
        String text = null;
        if(oldVersion == -1) {
            text = versionNotes.get(0);
        } else {
            // 1303 is the current version code
            ArrayList<Integer> oldVersionsToDisplay = new ArrayList<>();
            for(int i = 0; i < versionNotes.size(); i++) {
                int version = versionNotes.keyAt(i);
                // Both bounds are strict: the note for the saved code itself was already seen, and
                // the current code is excluded. Example: with a saved 969, the notes at 1066,
                // 1103, 1126 and 1171 are kept.
                if(version > oldVersion && version < 1303)
                    oldVersionsToDisplay.add(version);
            }
            // keyAt already yields ascending keys, so the sort keeps them ascending; the reverse
            // then puts the newest release first.
            Collections.sort(oldVersionsToDisplay);
            Collections.reverse(oldVersionsToDisplay);
            for(int i = 0; i < oldVersionsToDisplay.size(); i++) {
                int version = oldVersionsToDisplay.get(i);
                String str = versionNotes.get(version);
                // Notes are joined with a blank line between them; with a saved 969 the text runs
                // 1171, 1126, 1103, 1066.
                if(text == null) {
                    text = str;
                } else {
                    text = text + "\n\n" + str;
                }
            }
        }
        // Nothing is shown when the saved code already equals or exceeds the current one.
        if(1303 > oldVersion) {
            if(oldVersion == -1) {
                // First run shows the licence dialog. Only its OK button records the version, so
                // declining leaves -1 stored and the licence appears again on the next call.
                Dialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.eula_Title))
                        .setMessage(text)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                markCurrentVersionSeen(preferences);
                                dialog.dismiss();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            // A back press, or an outside tap through setCanceledOnTouchOutside
                            // below, closes the host activity, the same as the cancel button.
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                activity.finish();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                        .create();
                // Makes an outside tap count as a cancel, which runs the cancel listener and so
                // finishes the activity.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                // The version is recorded before the news is shown and whether or not it is shown,
                // so each note appears at most once even if the dialog is left without OK.
                markCurrentVersionSeen(preferences);

                // text is null when no stored note lies between the saved code and the current
                // one, e.g. with a saved 1171; then only the version is updated.
                if(text != null) {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.news))
                            .setMessage(text)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            }
        }
    }

    /**
     * Stores the current code under the key show() reads. apply() updates the in-memory value at
     * once and writes to disk in the background.
     */
    public final void markCurrentVersionSeen(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("old_version", 1303);
        editor.apply();
    }


}
