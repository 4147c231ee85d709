/*
 * Binds the single text view with the platform id text1 into a
 * DisplayableTimeFrameAdapter.ViewHolder and throws if it is absent. unbind clears the field and
 * the target, and it throws when called a second time.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DisplayableTimeFrameAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DisplayableTimeFrameAdapter.ViewHolder target;

  @UiThread
  public DisplayableTimeFrameAdapter$ViewHolder_ViewBinding(DisplayableTimeFrameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both platform spinner layouts used by the adapter contain this id.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayableTimeFrameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
