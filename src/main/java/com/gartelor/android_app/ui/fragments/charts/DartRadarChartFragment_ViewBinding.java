/*
 * Binds the fragment's root LinearLayout from the inflated view and clears it again on unbind.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class DartRadarChartFragment_ViewBinding implements Unbinder {
  public DartRadarChartFragment target;

  @UiThread
  public DartRadarChartFragment_ViewBinding(DartRadarChartFragment target, View source) {
    this.target = target;

    // Throws if the view with id root_view is absent or is not a LinearLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DartRadarChartFragment target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
