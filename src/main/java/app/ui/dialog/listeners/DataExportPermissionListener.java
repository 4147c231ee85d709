/*
 * Click handler for a dialog button that asks the system for WRITE_EXTERNAL_STORAGE on behalf of
 * the given activity. onClick ignores which button fired it, so it makes the request from whatever
 * button it is attached to. The answer reaches that activity tagged with requestCode.
 */
package app.ui.dialog.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gartelor.android_app.ui.DataExporter;

/**
 * OK of the data export rationale dialog: asks for the storage permission.
 */
public class DataExportPermissionListener implements DialogInterface.OnClickListener {
    public final DataExporter dataExporter;
    public final Activity caller;
    /**
     * The activity must check this same code in onRequestPermissionsResult, or it cannot tell this
     * answer from other permission results.
     */
    public final int requestCode;

    public DataExportPermissionListener(DataExporter dataExporter, Activity caller, int requestCode) {
        this.dataExporter = dataExporter;
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The outcome arrives in the caller's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions(caller,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }
}
