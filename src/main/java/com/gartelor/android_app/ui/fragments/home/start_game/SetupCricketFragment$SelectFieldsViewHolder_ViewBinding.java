/*
 * Binds the custom-field dialog's twenty-one checkboxes into SelectFieldsViewHolder.checkBoxes
 * when it is constructed, and clears that list again on unbind. The constructor runs on the UI
 * thread and needs a source view that contains every listed id, and each binding can be unbound
 * once.
 */
package com.gartelor.android_app.ui.fragments.home.start_game;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class SetupCricketFragment$SelectFieldsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the binding as already released.
   */
  public SetupCricketFragment.SelectFieldsViewHolder target;

  @UiThread
  public SetupCricketFragment$SelectFieldsViewHolder_ViewBinding(
      SetupCricketFragment.SelectFieldsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or is not a CheckBox, so the dialog
    // layout must contain all twenty-one. Argument order fixes list positions: cb1 lands at index
    // 0, cb20 at 19 and cbBull at 20.
    target.checkBoxes = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.cb1, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb2, "field 'checkBoxes'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb3, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb4, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb5, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb6, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb7, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb8, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb9, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb10, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb11, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb12, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb13, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb14, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb15, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb16, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb17, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb18, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb19, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cb20, "field 'checkBoxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.cbBull, "field 'checkBoxes'", CheckBox.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupCricketFragment.SelectFieldsViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the list so the holder no longer references the dialog's checkboxes.
    target.checkBoxes = null;
  }
}
