/*
 * Writes the app's statistics into a folder on external storage, either as CSV files or as PNG
 * screenshots. createAppDir finds or creates that folder and both writers depend on it. store
 * saves a Bitmap there and returns a FileProvider content Uri so the image can be shared.
 * exportData reads each document type through the injected StatisticsAccessor and writes one CSV
 * per type. The export needs WRITE_EXTERNAL_STORAGE, so callers go through requestPermission
 * first.
 */
package com.gartelor.android_app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;

import au.com.bytecode.opencsv.CSVWriter;

import com.couchbase.lite.View;
import com.gartelor.android_app.R;
import com.gartelor.android_app.database.StatisticsAccessor;
import com.gartelor.android_app.statistics.NotInDatabaseException;

import app.ui.dialog.listeners.DataExportPermissionListener;

import ui.format.FormatHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Built by injection with a StatisticsAccessor; only exportData and requestPermission use the
 * instance, while createAppDir and store are static.
 */
public class DataExporter {

    public static final String TAG = "DataExporter";
    /**
     * Source of the views and row iterators that exportData reads; assigned by the constructor.
     */
    public StatisticsAccessor statisticsAccessor;

    @Inject
    public DataExporter(StatisticsAccessor statisticsAccessor) {
        super();
        this.statisticsAccessor = statisticsAccessor;
    }

    /**
     * Get the app directory on external storage.
     * @return The {@link File} to store in or null if media not mounted
     *         or not writable.
     */
    public static File createAppDir() {
        // Check that the SDCard is mounted
        boolean mExternalStorageWritable = false;
        // Only MEDIA_MOUNTED counts as writable; a read-only mount and every other state leave the
        // flag false and end in null.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageWritable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageWritable = false;
        }

        if (!mExternalStorageWritable) {
            return null;
        }

        // Get path for the file on external storage.
        File extDir = Environment.getExternalStorageDirectory();

        // The folder path is the external storage root, the platform separator and the fixed name
        // LiveStatisticsDarts, so exports and screenshots share one parent folder.
        File outDir = new File(
                FormatHelper.appendTwoStrings(
                        new StringBuilder().append(extDir),
                        File.separator,
                        "LiveStatisticsDarts"
                )
        );
        // An existing directory is reused; if it is missing and mkdirs fails, the caller gets null
        // rather than a path it cannot use.
        if (!outDir.isDirectory()) {
            if (!outDir.mkdirs()) {
                return null;
            }
        }
        // Even an existing folder can be unwritable, so this last check keeps callers from getting
        // a directory they would fail to write into.
        if (!outDir.canWrite()) {
            return null;
        }

        return outDir;
    }

    /**
     * Stores the given {@link Bitmap} on disk and returns the corresponding
     * {@link Uri}.
     * @param context A valid {@link Context}
     * @param bitmap The image to store.
     * @param fileName The filename to use within the app directory.
     * @return The {@link Uri} of the stored file.
     */
    public static Uri store(Context context, Bitmap bitmap, String fileName) {
        // store bitmap to file
        File appDir = createAppDir();
        // The null from createAppDir is passed on, so callers must handle a null Uri when storage
        // is not mounted writable.
        if (appDir == null) {
            return null;
        }
        // Screenshots get their own subfolder, apart from the CSV files that exportData writes
        // into the parent folder.
        File shareDir = new File(appDir, "ShareScreenshots");
        if (!shareDir.exists() && !shareDir.mkdirs()) {
            return null;
        }
        // A file with the same name is overwritten, because FileOutputStream opens in truncate
        // mode by default.
        File file = new File(shareDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 85 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // some error occurred while writing
            e.printStackTrace();
        }

        // obtain shared uri
        return FileProvider.getUriForFile(
                context,
                "com.gartelor.android_app.free.provider",
                file
        );
    }

    /**
     * Export the darts, throws, legs, sets, games and players to CSV files
     * in the app directory.
     * Will display Toast-Messages on errors or success.
     * Before calling, check if permission is granted using
     * {@link #requestPermission(Activity, int)}
     * @param currentCaller The activity from which the request is made.
     */
    @SuppressWarnings("unchecked")
    public void exportData(Activity currentCaller){
        File outDir;
        outDir = createAppDir();
        // The export stops before touching the database when there is no writable app folder, and
        // the problem is reported both as a toast and in the log.
        if(outDir == null){
            Toast.makeText(currentCaller,
                    R.string.toast_couldNotWirteToStorage,
                    Toast.LENGTH_LONG)
                    .show();
            Log.e(TAG, "Could not write to storage!");
            return;
        }

        // combinations of views, value names and filenames
        Map<String, Pair<View, List<String>>> files = new HashMap<>();
        // Each entry pairs a view from getViewByTypes with the exact columns to emit. The list
        // order is the CSV column order, and the names are also the keys read from each row map,
        // so a repeated name such as unused or bid gives repeated columns holding the same value.
        files.put("darts.csv",
                new Pair(statisticsAccessor.getViewByTypes("dart"),
                    Arrays.asList(
                            "_id",
                            "type",
                            "o",
                            "gp",
                            "tm",
                            "unused",
                            "p",
                            "r",
                            "dt",
                            "ocs",
                            "dct",
                            "dcl",
                            "dcs",
                            "dcg",
                            "unused",
                            "unused",
                            "unused",
                            "ldl",
                            "ns",
                            "in",
                            "9d",
                            "gid",
                            "lds",
                            "ldg",
                            "unused",
                            "unused",
                            "sid",
                            "lid"
                    )));
        files.put("throws.csv",
                new Pair(statisticsAccessor.getViewByTypes("throw"),
                    Arrays.asList(
                            "_id",
                            "type",
                            "o",
                            "gp",
                            "tm",
                            "finished",
                            "in",
                            "d",
                            "ocs",
                            "tcl",
                            "tcs",
                            "tcg",
                            "ltl",
                            "dt",
                            "ts",
                            "9d",
                            "gid",
                            "dart_weight",
                            "unused",
                            "unused",
                            "unused",
                            "c",
                            "unused",
                            "lts",
                            "ltg",
                            "unused",
                            "unused",
                            "sid",
                            "lid"
                    )));
        files.put("legs.csv",
                new Pair(statisticsAccessor.getViewByTypes("leg"),
                    Arrays.asList(
                            "_id",
                            "type",
                            "gp",
                            "gid",
                            "td",
                            "pt",
                            "sp",
                            "bid",
                            "unused",
                            "w",
                            "t",
                            "lcg",
                            "lcs",
                            "rs",
                            "ill",
                            "bid",
                            "dsid",
                            "sid"
                    )));
        files.put("sets.csv",
                new Pair(statisticsAccessor.getViewByTypes("set"),
                    Arrays.asList(
                            "_id",
                            "type",
                            "gp",
                            "gid",
                            "td",
                            "pt",
                            "sp",
                            "bid",
                            "unused",
                            "w",
                            "l",
                            "scg",
                            "ils",
                            "bid",
                            "dsid"
                    )));
        files.put("games.csv",
                new Pair(statisticsAccessor.getViewByTypes("game"),
                Arrays.asList(
                        "_id",
                        "type",
                        "gp",
                        "gid",
                        "td",
                        "pt",
                        "sp",
                        "bid",
                        "unused",
                        "w",
                        "s",
                        "rp",
                        "ct",
                        "bid",
                        "dsid"
                )));
        // Players come from the profiles view instead of a type view, and only three columns are
        // exported for them.
        files.put("players.csv",
                new Pair(statisticsAccessor.getProfilesView(),
                    Arrays.asList(
                            "_id",
                            "type",
                            "n")));

        // Declared outside the loop and reassigned for every file; each pass fetches a new
        // iterator for its own view.
        Iterator<Map<String, Object>> rows;
        try {
            // Files are processed in HashMap iteration order, which is unspecified, so the order
            // of the writes and of any error toasts can change between runs.
            for (Map.Entry<String, Pair<View, List<String>>> currentExport
                    : files.entrySet()){
                // The writer is opened before the query, so an IOException here ends the whole
                // export at the outer catch, and files written earlier stay on disk.
                CSVWriter csvWriter = new CSVWriter(new FileWriter(
                        new File(
                                outDir + File.separator + currentExport.getKey()
                        )), ',');
                View tableView = currentExport.getValue().first;
                List<String> fields = currentExport.getValue().second;
                try {
                    // A NotInDatabaseException from this fetch is caught for this file only, so a
                    // failing view shows a toast and the loop goes on with the remaining files.
                    rows = statisticsAccessor.fetchMultiple(tableView,
                            null);
                    // The column list is written first as the header row, so every file starts
                    // with the field names exactly as listed above.
                    csvWriter.writeNext(fields.toArray(
                            new String[fields.size()]
                    ));
                    while (rows.hasNext()) {
                        Map<String, Object> currentResult =
                                (Map<String, Object>)rows.next();
                        List<String> toWrite = new ArrayList<>();
                        // Each row is projected onto the column list, and a key that is absent or
                        // maps to null becomes a null cell; for example, a players row {_id=a,
                        // type=b} yields [a, b, null].
                        for (String field : fields){
                            if (currentResult.containsKey(field)
                                    && currentResult.get(field) != null) {
                                // Non-null values are written through toString, so numbers,
                                // booleans and nested lists appear in their Java string form.
                                toWrite.add(currentResult.get(field)
                                        .toString());
                            } else {
                                toWrite.add(null);
                            }
                        }
                        csvWriter.writeNext(toWrite.toArray(
                                new String[toWrite.size()]
                        ));
                    }
                    // Closing flushes the writer; buffered header and row text may not reach the
                    // file before this point.
                    csvWriter.close();
                } catch (NotInDatabaseException e) {
                    Log.e(TAG, "Could not query the database!", e);
                    Toast.makeText(currentCaller,
                            R.string.toast_couldNotQuery,Toast.LENGTH_LONG)
                            .show();
                }
            }
            // The success toast names the output folder so the user can find the CSV files.
            Toast.makeText(currentCaller,
                    currentCaller.getString(R.string.toast_dataExportet)
                            + outDir + ".",
                    Toast.LENGTH_LONG)
                    .show();
        } catch (IOException e) {
            Log.e(TAG, "Could not open CSV file for writing!", e);
            Toast.makeText(currentCaller,
                    R.string.toast_couldNotOpenCSV,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Asks for the permission to write to external storage.
     * @param currentCaller The Activity from which the request is made.
     * @param requestCode The request code to identify this permission
     *                    request.
     */
    public void requestPermission(Activity currentCaller, int requestCode) {
        // The dialog is shown only when the permission is missing and the system says an
        // explanation is due. Its OK button passes this exporter, the activity and the request
        // code to DataExportPermissionListener, and the dialog cannot be dismissed any other way.
        if (ContextCompat.checkSelfPermission(currentCaller,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(currentCaller,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(currentCaller)
                        .setMessage(currentCaller.getString(R.string.popUp_dataExporter)
                                + currentCaller.getString(R.string.popUp_dataExporter2))
                        .setTitle(R.string.popUp_dataExporterTitle)
                        .setPositiveButton("OK",
                                new DataExportPermissionListener(this, currentCaller, requestCode))
                        .setCancelable(false)
                        .create().show();
            } else {
                // With no rationale needed, the system prompt is shown at once; the answer comes
                // back through the activity's permission-result callback under requestCode.
                ActivityCompat.requestPermissions(currentCaller,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            }
        } else {
            // The already-granted case also calls requestPermissions, so the result reaches the
            // activity through the same callback as a fresh grant, not through a direct call.
            ActivityCompat.requestPermissions(currentCaller,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        }
    }
}
