/*
 * Binds the views of the cricket statistics layout to the fragment's fields for ButterKnife and
 * releases them again. The constructor looks up five views by id in the inflated source view,
 * checking each against the expected type, and assigns them to the target; unbind nulls the same
 * fields and drops the target reference.
 */
package com.gartelor.android_app.ui.fragments.cricket;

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

public class CricketStatisticsFragment_ViewBinding implements Unbinder {
  public CricketStatisticsFragment target;

  @UiThread
  public CricketStatisticsFragment_ViewBinding(CricketStatisticsFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when a required view is absent or of another
    // type.
    target.timeFrameSelector1 = Utils.findRequiredViewAsType(source, R.id.statSelector1, "field 'timeFrameSelector1'", Spinner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.cricketStatisticsTabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.cricketStatisticsPager, "field 'pager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CricketStatisticsFragment target = this.target;
    // A second unbind call is rejected because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeFrameSelector1 = null;
    target.tabs = null;
    target.pager = null;
    target.progressBar = null;
    target.container = null;
  }
}
