/*
 * Connects AverageChartFragment's chart and title views from an inflated layout and routes title
 * clicks to setTitleAverageChart through a ButterKnife debounced listener that ignores rapid
 * repeat taps. The constructor fills the target's fields from the source view and keeps the title
 * view, so that unbind can later detach the listener and null both fields. A second call to unbind
 * throws.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.gartelor.android_app.R;

public class AverageChartFragment_ViewBinding implements Unbinder {
  public AverageChartFragment target;

  public View titleAverageChartView;

  @UiThread
  public AverageChartFragment_ViewBinding(final AverageChartFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes ButterKnife fail here, with the quoted description
    // in the error message.
    target.averageChart = Utils.findRequiredViewAsType(source, R.id.averageChart, "field 'averageChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.titleAverageChart, "field 'titleAverageChart' and method 'setTitleAverageChart'");
    target.titleAverageChart = Utils.castView(view, R.id.titleAverageChart, "field 'titleAverageChart'", TextView.class);
    titleAverageChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTitleAverageChart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AverageChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.averageChart = null;
    target.titleAverageChart = null;

    titleAverageChartView.setOnClickListener(null);
    titleAverageChartView = null;
  }
}
