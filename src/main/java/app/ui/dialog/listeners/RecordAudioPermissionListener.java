/*
 * Click handler for a dialog button that asks the system for RECORD_AUDIO for the given activity,
 * whichever button was pressed. It holds only that activity and the code that tags the answer.
 */
package app.ui.dialog.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * OK of the voice control rationale dialog: asks for the audio recording permission.
 */
public class RecordAudioPermissionListener implements DialogInterface.OnClickListener {
    public final Activity caller;
    /**
     * The caller compares this against the code in onRequestPermissionsResult to pick out the
     * audio permission answer.
     */
    public final int requestCode;

    public RecordAudioPermissionListener(Activity caller, int requestCode) {
        this.caller = caller;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The outcome arrives in the caller's onRequestPermissionsResult with requestCode.
        ActivityCompat.requestPermissions(caller,
                new String[]{Manifest.permission.RECORD_AUDIO},
                requestCode);
    }
}
