/*
 * Connects a PerDartAverageChartFragment's chart and title fields to views in an inflated layout,
 * failing if either is missing or of the wrong type, and sends title clicks to
 * setTitlePerDartAverageChart. unbind nulls both fields, removes the click listener and throws if
 * called a second time.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.custom_views.CustomBarChart;

public class PerDartAverageChartFragment_ViewBinding implements Unbinder {
  public PerDartAverageChartFragment target;

  public View titleView;

  @UiThread
  public PerDartAverageChartFragment_ViewBinding(final PerDartAverageChartFragment target,
      View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.dartAverageChart, "field 'chart'", CustomBarChart.class);
    // One lookup serves both the title field and the click handler.
    view = Utils.findRequiredView(source, R.id.titlePerDartAverageChart, "field 'titlePerDartAverageChart' and method 'setTitlePerDartAverageChart'");
    target.titlePerDartAverageChart = Utils.castView(view, R.id.titlePerDartAverageChart, "field 'titlePerDartAverageChart'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTitlePerDartAverageChart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerDartAverageChartFragment target = this.target;
    // target is cleared by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.titlePerDartAverageChart = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
