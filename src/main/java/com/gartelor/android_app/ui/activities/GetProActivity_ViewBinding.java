/*
 * Connects GetProActivity's three buttons to its handler methods: the constructor finds each view
 * in the given root, keeps it, and sets a debouncing click listener that calls onDonate,
 * onGetNoAds or onRedeemCode; unbind undoes all of this.
 */
package com.gartelor.android_app.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class GetProActivity_ViewBinding implements Unbinder {
  public GetProActivity target;

  public View viewDonate;

  public View viewGetNoAds;

  public View viewRedeemCode;

  @UiThread
  public GetProActivity_ViewBinding(GetProActivity target) {
    // Uses the window's decor view as the root, so this form works only once the activity's
    // content is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetProActivity_ViewBinding(final GetProActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the handler method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btnDonate, "method 'onDonate'");
    viewDonate = view;
    // The debouncing listener drops clicks that arrive before the main thread has processed the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDonate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetProFeature1, "method 'onGetNoAds'");
    viewGetNoAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGetNoAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeemCode, "method 'onRedeemCode'");
    viewRedeemCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRedeemCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the listeners are removed and the view fields nulled so this binding
    // no longer holds the activity or its buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDonate.setOnClickListener(null);
    viewDonate = null;
    viewGetNoAds.setOnClickListener(null);
    viewGetNoAds = null;
    viewRedeemCode.setOnClickListener(null);
    viewRedeemCode = null;
  }
}
