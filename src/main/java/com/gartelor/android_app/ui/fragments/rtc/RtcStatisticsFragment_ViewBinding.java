/*
 * Binds RtcStatisticsFragment's five view fields to views of an inflated layout and clears them
 * again. The constructor looks each one up by id in source and casts it to the field's type, and
 * unbind nulls the same fields and drops the target.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.R;

public class RtcStatisticsFragment_ViewBinding implements Unbinder {
  private RtcStatisticsFragment target;

  @UiThread
  public RtcStatisticsFragment_ViewBinding(RtcStatisticsFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.timeFrameSelector1 = Utils.findRequiredViewAsType(source, R.id.statSelector1, "field 'timeFrameSelector1'", Spinner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.rtcStatisticsTabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.rtcStatisticsPager, "field 'pager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtcStatisticsFragment target = this.target;
    // A second unbind fails at once instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeFrameSelector1 = null;
    target.tabs = null;
    target.pager = null;
    target.progressBar = null;
    target.container = null;
  }
}
