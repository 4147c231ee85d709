/*
 * Connects AIInputView's fields to the views in its layout by id and sends finish-button clicks to
 * onFinish. unbind clears those fields and the listener. Each required lookup throws when its id
 * is missing from the source view.
 */
package com.gartelor.android_app.ui.custom_views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class AIInputView_ViewBinding implements Unbinder {
  public AIInputView target;

  public View btnFinishView;

  @UiThread
  public AIInputView_ViewBinding(AIInputView target) {
    // Uses the view itself as the source for every lookup.
    this(target, target);
  }

  @UiThread
  public AIInputView_ViewBinding(final AIInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap calls onFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    target.aimTarget = Utils.findRequiredViewAsType(source, R.id.aimTarget, "field 'aimTarget'", TextView.class);
    // The list follows pointsDart1 to pointsDart3, which is the dart index 0 to 2 that update
    // relies on.
    target.pointsDarts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pointsDart1, "field 'pointsDarts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pointsDart2, "field 'pointsDarts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pointsDart3, "field 'pointsDarts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AIInputView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinish = null;
    target.aimTarget = null;
    target.pointsDarts = null;

    // Detaching the listener stops the button from calling onFinish on a view whose fields are
    // already null.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
