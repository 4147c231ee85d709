/*
 * Robolectric tests that drive the Settings screen, opened from another screen's drawer, through
 * CSV export, backup and re-import, refusal of a foreign backup file, database compaction and the
 * analytics switch. openSettings stores the activity and its preference fragment in fields that
 * run and grant then use, so each test calls it first. grant must follow a click that has just
 * asked for a permission, because it checks that request's code before answering it. Background
 * work is awaited by polling until the activity's task field is cleared.
 */
package com.gartelor.android_app;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragment;

import com.gartelor.android_app.ui.DataExporter;
import com.gartelor.android_app.ui.activities.BaseActivity;
import com.gartelor.android_app.ui.activities.Game501Activity;
import com.gartelor.android_app.ui.activities.ListOfGamesActivity;
import com.gartelor.android_app.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.gartelor.android_app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by openSettings and read by run and grant; both stay null until openSettings has been
     * called.
     */
    SettingsActivity settings;
    PreferenceFragment prefs;

    /** Opens Settings from the drawer of the given screen. */
    void openSettings(BaseActivity from) {
        // Storage is marked mounted before Settings opens, because every test here reads or writes
        // files under DataExporter.createAppDir().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        settings = (SettingsActivity) drawer(from, BaseActivity.ITEM_SETTINGS);
        // The framework FragmentManager is used, not the support one, and the fragment is found by
        // its "settings" tag.
        prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentByTag("settings");
    }

    /** Clicks the preference and grants the storage permission it asks for. */
    void run(String key, int requestCode) {
        prefs.findPreference(key).performClick();
        grant(requestCode);
    }

    void grant(int requestCode) {
        // A click that requested a different permission, or none at all, fails here rather than
        // being granted.
        assertEquals(requestCode, shadowOf(settings).getLastRequestedPermission().requestCode);
        // Takes the pending started-activity intent off the shadow's queue so it does not linger
        // for later checks.
        shadowOf(settings).getNextStartedActivity();
        // Hands the activity a granted result directly, as if the user had approved
        // WRITE_EXTERNAL_STORAGE.
        settings.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void csvExportWritesTheGamesAndPlayers() throws Exception {
        openSettings(startX01());
        run("csvExport", SettingsActivity.REQUEST_CSV_SDCARD_WRITE);
        File dir = DataExporter.createAppDir();
        List<String> games = Files.readAllLines(new File(dir, "games.csv").toPath());
        // One header line plus one row for the single game started by startX01 gives 2 lines.
        assertEquals(2, games.size());
        assertTrue(games.get(1).contains(settings.appState.getGame().getState().getGameStatistics().getId()));
        assertTrue(Files.readAllLines(new File(dir, "players.csv").toPath()).get(1).contains("Anna"));
        // The toast must end with a space, the export directory and a full stop.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" " + dir + "."));
    }

    @Test
    public void backupIsImportedIntoAFreshDatabaseWhoseGamesShow() throws Exception {
        Game501Activity game = startX01();
        String gameId = game.appState.getGame().getState().getGameStatistics().getId();
        openSettings(game);
        run("backupData", SettingsActivity.REQUEST_BACKUP_SDCARD_WRITE);
        // The backup runs in exportTask, and the field becomes null once it finishes.
        await(() -> settings.exportTask == null);
        assertEquals(1, DataExporter.createAppDir().list((d, name) -> name.matches("backup-.*\\.bin")).length);

        // The current database name is kept so the test can show that import switched to a new
        // database.
        String oldName = settings.storageController.getDatabase().getName();
        prefs.findPreference("importData").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the permission request exists before grant checks it.
        idle();
        grant(SettingsActivity.REQUEST_IMPORT_SDCARD_READ);
        await(() -> settings.importTask == null);
        assertNotEquals(oldName, settings.storageController.getDatabase().getName());
        // The old database must be gone, not just replaced as the current one.
        assertNull(settings.storageController.getDatabase().getManager().getExistingDatabase(oldName));
        assertEquals("Anna", settings.appState.getPlayers().get(0).getName());
        assertEquals(2, shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());

        // The games list is opened from the imported state, and the single backed-up game must
        // appear with its original id.
        ListOfGamesActivity list = (ListOfGamesActivity) drawer(settings, BaseActivity.ITEM_LISTOFGAMES);
        await(() -> list.gamesAdapter.getCount() == 1);
        assertEquals(gameId, list.gamesAdapter.getItem(0).getId());
    }

    @Test
    public void backupHoldingOtherClassesIsRefusedAndNotReportedRestored() throws Exception {
        // Starts from firstRun instead of a game, so the database holds only the player Anna.
        openSettings(firstRun("Anna"));
        Map<String, Object> doc = new HashMap<>();
        doc.put("_id", "foreign");
        doc.put("written", new Date());
        // Writes a backup-named file by hand: two ints, an empty map, a count of 1 and one
        // document whose "written" value is a java.util.Date.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
                new File(DataExporter.createAppDir(), "backup-foreign.bin")))) {
            out.writeInt(1);
            out.writeInt(2);
            out.writeObject(new HashMap<String, Object>());
            out.writeInt(1);
            out.writeObject(doc);
        }

        String oldName = settings.storageController.getDatabase().getName();
        prefs.findPreference("importData").performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        grant(SettingsActivity.REQUEST_IMPORT_SDCARD_READ);
        await(() -> settings.importTask == null);
        // An unchanged name shows the refused import left the current database in place.
        assertEquals(oldName, settings.storageController.getDatabase().getName());
        assertEquals(settings.getString(R.string.import_error_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        // No notifications means the failed import was not reported as restored.
        assertTrue(shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void compactsTheDatabaseAndSwitchesAnalytics() throws Exception {
        openSettings(firstRun("Anna"));
        prefs.findPreference("compactDatabase").performClick();
        // Compaction runs in compactTask, and the toast is checked only after that field is
        // cleared.
        await(() -> settings.compactTask == null);
        assertEquals(settings.getString(R.string.toast_compactionFinished), ShadowToast.getTextOfLatestToast());

        // The click turns the analytics preference off, so the stored value reads false even with
        // a default of true.
        prefs.findPreference("firebaseAnalytics").performClick();
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals("collection disabled", log.get(log.size() - 1).msg);
        assertFalse(prefs.getPreferenceManager().getSharedPreferences().getBoolean("firebaseAnalytics", true));
    }
}
