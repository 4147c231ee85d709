/*
 * Connects the fragment's five view fields to views found by ID under a root view, and clears them
 * again when unbind is called. The constructor runs on the UI thread once the layout exists.
 * Butter Knife's findRequiredViewAsType throws if a required ID is missing or the view has a
 * different type, and it names the quoted field in that error.
 */
package com.gartelor.android_app.ui.fragments.game_501;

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

public class Game501StatisticsFragment_ViewBinding implements Unbinder {
  public Game501StatisticsFragment target;

  @UiThread
  public Game501StatisticsFragment_ViewBinding(Game501StatisticsFragment target, View source) {
    this.target = target;

    target.timeFrameSelector1 = Utils.findRequiredViewAsType(source, R.id.statSelector1, "field 'timeFrameSelector1'", Spinner.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.game501StatisticsPager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.game501StatisticsTabs, "field 'tabs'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Game501StatisticsFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently doing nothing. Subclasses that override unbind must call super because of
    // @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeFrameSelector1 = null;
    target.pager = null;
    target.tabs = null;
    target.progressBar = null;
    target.container = null;
  }
}
