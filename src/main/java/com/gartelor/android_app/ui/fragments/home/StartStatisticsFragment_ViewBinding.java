/*
 * Connects the fragment to its inflated layout. The constructor looks up footerContainer and six
 * buttons in source, keeps the buttons here, and attaches click listeners that call the matching
 * fragment handler. unbind undoes all of this, clearing the fragment's field, the listeners and
 * the stored views, and may run only once per binding.
 */
package com.gartelor.android_app.ui.fragments.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class StartStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public StartStatisticsFragment target;

  public View boardStatsButton;

  public View graphStatsButton;

  public View textStatsButton;

  public View customStatsButton;

  public View compareX01StatsButton;

  public View personalProfileButton;

  @UiThread
  public StartStatisticsFragment_ViewBinding(final StartStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout,
    // naming the field or method in the message. A layout edit that drops one of these ids
    // therefore fails at bind time rather than on a click.
    target.footerContainer = Utils.findRequiredViewAsType(source, R.id.footerContainer, "field 'footerContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBoardStats, "method 'onBoardStats'");
    boardStatsButton = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBoardStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGraphStats, "method 'onGraphStats'");
    graphStatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGraphStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTextStats, "method 'onTextStats'");
    textStatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCustomStats, "method 'onCustomStats'");
    customStatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomStats();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCompareX01Stats, "method 'onCompareX01Stats'");
    compareX01StatsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompareX01Stats();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPersonalProfile, "method 'onPersonalProfile'");
    personalProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonalProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartStatisticsFragment target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled button fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerContainer = null;

    // Removing each listener breaks the view's reference to the anonymous listener, and through it
    // to the fragment, before the fields are cleared.
    boardStatsButton.setOnClickListener(null);
    boardStatsButton = null;
    graphStatsButton.setOnClickListener(null);
    graphStatsButton = null;
    textStatsButton.setOnClickListener(null);
    textStatsButton = null;
    customStatsButton.setOnClickListener(null);
    customStatsButton = null;
    compareX01StatsButton.setOnClickListener(null);
    compareX01StatsButton = null;
    personalProfileButton.setOnClickListener(null);
    personalProfileButton = null;
  }
}
