/*
 * When the field-selection dialog is cancelled, puts the cricket setup back on its default field
 * choice.
 */
package app.ui.listeners.cricketsetup;

import android.content.DialogInterface;

import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;

import java.util.Arrays;

public class CancelFieldsListener implements DialogInterface.OnCancelListener {
    public final SetupCricketFragment setupFragment;

    public CancelFieldsListener(SetupCricketFragment setupFragment) {
        this.setupFragment = setupFragment;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // reset to the default fields
        setupFragment.npFields.setValue(0);
        setupFragment.selectedFieldsIndex = 0;
        // The tag holds the chosen field values, which ConfirmFieldsListener otherwise fills from
        // the checked boxes. This default list is the same kind of value.
        setupFragment.npFields.setTag(Arrays.asList(20, 19, 18, 17, 16, 15, 25));
    }
}
