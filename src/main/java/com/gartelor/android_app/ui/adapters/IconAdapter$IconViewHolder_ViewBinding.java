/*
 * Binds the ImageView with id profileIcon to the icon field of an IconAdapter.IconViewHolder,
 * failing if the id is missing. ButterKnife.bind finds this class by its name. unbind clears the
 * field once; a second call throws.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class IconAdapter$IconViewHolder_ViewBinding implements Unbinder {
  public IconAdapter.IconViewHolder target;

  @UiThread
  public IconAdapter$IconViewHolder_ViewBinding(IconAdapter.IconViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAdapter.IconViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
