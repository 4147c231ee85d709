/*
 * Binds the pager, tabs and progress bar of a Game501StatsActivity to the views with matching ids,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root. Holding target until unbind lets the class detect
 * and reject a second unbind.
 */
package com.gartelor.android_app.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.R;

public class Game501StatsActivity_ViewBinding implements Unbinder {
  public Game501StatsActivity target;

  @UiThread
  public Game501StatsActivity_ViewBinding(Game501StatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Game501StatsActivity_ViewBinding(Game501StatsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so a layout that
    // lacks any of these ids fails here.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Game501StatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so a later call fails the check above.
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.progressBar = null;
  }
}
