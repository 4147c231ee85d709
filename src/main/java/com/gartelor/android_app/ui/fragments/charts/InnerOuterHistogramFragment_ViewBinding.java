/*
 * Binds the fragment's root LinearLayout, found by id root_view, when the view is inflated, and
 * clears it on unbind.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class InnerOuterHistogramFragment_ViewBinding implements Unbinder {
  public InnerOuterHistogramFragment target;

  @UiThread
  public InnerOuterHistogramFragment_ViewBinding(InnerOuterHistogramFragment target, View source) {
    this.target = target;

    // Throws if root_view is missing or is not a LinearLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerOuterHistogramFragment target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
