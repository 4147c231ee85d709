/*
 * Turns a dialog button click into a cancel, so any cancel listener on the dialog runs as if the
 * user backed out. The constructor argument is ignored.
 */
package app.ui.listeners.cricketsetup;

import android.content.DialogInterface;

import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;

public class DismissFieldsListener implements DialogInterface.OnClickListener {
    public DismissFieldsListener(SetupCricketFragment setupFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
