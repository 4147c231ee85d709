/*
 * ButterKnife binding for SquareButton: the constructor finds the container and text view in the
 * inflated layout and stores them in the button's fields, and unbind clears them once.
 */
package com.gartelor.android_app.ui.custom_views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class SquareButton_ViewBinding implements Unbinder {
  public SquareButton target;

  @UiThread
  public SquareButton_ViewBinding(SquareButton target) {
    this(target, target);
  }

  /**
   * Each lookup throws with its quoted description if the id is missing or names another view
   * type.
   */
  @UiThread
  public SquareButton_ViewBinding(SquareButton target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  /**
   * A second unbind throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SquareButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textView = null;
  }
}
