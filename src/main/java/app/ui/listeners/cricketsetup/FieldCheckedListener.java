/*
 * Keeps the field checkboxes within a limit each time one is toggled. It counts the checked boxes,
 * locks or unlocks the unchecked ones, and enables the given button only while at least one box is
 * checked.
 */
package app.ui.listeners.cricketsetup;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;

public class FieldCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SetupCricketFragment.SelectFieldsViewHolder holder;
    public final Button button;

    public FieldCheckedListener(SetupCricketFragment setupFragment, SetupCricketFragment.SelectFieldsViewHolder holder, Button button) {
        this.holder = holder;
        this.button = button;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int numChecked = 0;
        for (CheckBox checkBox : holder.checkBoxes) {
            if(checkBox.isChecked()) {
                numChecked++;
            }
        }
        // Eight checked boxes is the cap. At 8 or more, every unchecked box is disabled, so a
        // ninth can't be picked. Checked boxes stay enabled, so unchecking one drops the count to
        // 7 and the else branch re-enables the rest.
        if(numChecked >= 8) {
            // no more additional fields can be added
            for (CheckBox checkBox : holder.checkBoxes) {
                if(!checkBox.isChecked()) {
                    checkBox.setEnabled(false);
                }
            }
        } else {
            // reenable disabled ones
            for (CheckBox checkBox : holder.checkBoxes) {
                if(!checkBox.isChecked()) {
                    checkBox.setEnabled(true);
                }
            }
        }
        button.setEnabled(numChecked>0);
    }
}
