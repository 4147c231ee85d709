/*
 * Binds the fragment's statsTable field to the statsTable TableLayout found in the given view, and
 * clears it again on unbind.
 */
package com.gartelor.android_app.ui.fragments.charts;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class TextStatisticsFragment_ViewBinding implements Unbinder {
  public TextStatisticsFragment target;

  @UiThread
  public TextStatisticsFragment_ViewBinding(TextStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, rather than leaving statsTable null, when the layout lacks
    // that view or it has another type.
    target.statsTable = Utils.findRequiredViewAsType(source, R.id.statsTable, "field 'statsTable'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextStatisticsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statsTable = null;
  }
}
