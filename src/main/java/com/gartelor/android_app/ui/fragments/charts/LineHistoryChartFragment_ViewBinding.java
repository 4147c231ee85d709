/*
 * Connects a LineHistoryChartFragment's fields and handlers to views in an inflated layout. The
 * constructor looks up chart, title and toggle_average_history, failing if a view is missing or of
 * the wrong type. It sends title clicks to onTitleClick and checkbox changes to
 * onToggleAverageHistory. unbind reverses all of this and can succeed only once.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.gartelor.android_app.R;

public class LineHistoryChartFragment_ViewBinding implements Unbinder {
  public LineHistoryChartFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's fields are cleared.
   */
  public View titleView;

  public View checkboxView;

  @UiThread
  public LineHistoryChartFragment_ViewBinding(final LineHistoryChartFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // The title view serves both as a field and as a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.chart_title, "field 'title' and method 'onTitleClick'");
    target.title = Utils.castView(view, R.id.chart_title, "field 'title'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one burst of taps opens a
    // single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTitleClick();
      }
    });
    target.toggle_average_history = Utils.findRequiredViewAsType(source, R.id.toggle_average_history, "field 'toggle_average_history'", TextView.class);
    // The checkbox has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onToggleAverageHistory'");
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checks that the button is a CheckBox before forwarding its checked state.
        Utils.castParam(button, "onCheckedChanged", 0, "onToggleAverageHistory", 0, CheckBox.class);
        target.onToggleAverageHistory(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineHistoryChartFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.title = null;
    target.toggle_average_history = null;

    titleView.setOnClickListener(null);
    titleView = null;
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
