/*
 * Binds HelpActivity's clear-purchases button and help list: it finds each view, casts it into the
 * activity's field, and attaches listeners that forward to clearInAppPurchases and onItemClicked.
 * unbind clears both the fields and the listeners.
 */
package com.gartelor.android_app.ui.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  public View viewClearInAppPurchases;

  public View viewHelpList;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClearInAppPurchases, "field 'btnClearInAppPurchases' and method 'clearInAppPurchases'");
    // castView throws if the view with this id is not a Button, naming the field in the message.
    target.btnClearInAppPurchases = Utils.castView(view, R.id.btnClearInAppPurchases, "field 'btnClearInAppPurchases'", Button.class);
    viewClearInAppPurchases = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearInAppPurchases();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpListView, "field 'helpListView' and method 'onItemClicked'");
    target.helpListView = Utils.castView(view, R.id.helpListView, "field 'helpListView'", ListView.class);
    viewHelpList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClicked(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first while the activity's
    // fields stay reachable for nulling.
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClearInAppPurchases = null;
    target.helpListView = null;

    viewClearInAppPurchases.setOnClickListener(null);
    viewClearInAppPurchases = null;
    ((AdapterView<?>) viewHelpList).setOnItemClickListener(null);
    viewHelpList = null;
  }
}
