/*
 * On confirming the field-selection dialog, turns the checked boxes into a list of field values.
 * It stores that list as the tag of the setup fragment's fields picker.
 */
package app.ui.listeners.cricketsetup;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.gartelor.android_app.ui.fragments.home.start_game.SetupCricketFragment;

import java.util.ArrayList;
import java.util.List;

public class ConfirmFieldsListener implements DialogInterface.OnClickListener {
    public final SetupCricketFragment.SelectFieldsViewHolder holder;
    public final SetupCricketFragment setupFragment;

    public ConfirmFieldsListener(SetupCricketFragment setupFragment, SetupCricketFragment.SelectFieldsViewHolder holder) {
        this.setupFragment = setupFragment;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // collect the checked fields
        List list = new ArrayList();
        // Box index j maps to field j+1, except index 20, which maps to 25. For example, boxes 0,
        // 19 and 20 give [1, 20, 25]. The list keeps box order, and it is empty if nothing is
        // checked.
        for (int j = 0; j < holder.checkBoxes.size(); j++) {
            CheckBox cb = holder.checkBoxes.get(j);
            if (cb.isChecked()) {
                list.add(j == 20 ? 25 : j+1); // adjust check box idx to field value
            }
        }
        setupFragment.npFields.setTag(list);
    }
}
