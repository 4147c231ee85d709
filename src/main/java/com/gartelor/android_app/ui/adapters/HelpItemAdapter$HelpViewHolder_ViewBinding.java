/*
 * Binds the shortDescription TextView of a HelpItemAdapter.HelpViewHolder by id from the row view,
 * failing if the id is absent. ButterKnife.bind finds this class by its name. unbind clears the
 * field and works once; a second call throws because target is already null.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class HelpItemAdapter$HelpViewHolder_ViewBinding implements Unbinder {
  public HelpItemAdapter.HelpViewHolder target;

  @UiThread
  public HelpItemAdapter$HelpViewHolder_ViewBinding(HelpItemAdapter.HelpViewHolder target, View source) {
    this.target = target;

    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.shortDescription, "field 'shortDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpItemAdapter.HelpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortDescription = null;
  }
}
