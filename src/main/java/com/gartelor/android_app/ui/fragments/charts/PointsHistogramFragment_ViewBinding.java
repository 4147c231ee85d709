/*
 * Binds the fragment's root field to the root_view LinearLayout found in the given view, and
 * clears it again on unbind.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class PointsHistogramFragment_ViewBinding implements Unbinder {
  public PointsHistogramFragment target;

  @UiThread
  public PointsHistogramFragment_ViewBinding(PointsHistogramFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, rather than leaving root null, when the layout lacks that view
    // or it has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsHistogramFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
