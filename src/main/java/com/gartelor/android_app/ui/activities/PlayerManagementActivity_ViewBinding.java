/*
 * ButterKnife binding for PlayerManagementActivity. The constructor looks up views in the given
 * root and stores the list view into the activity. It also keeps the two button views so that
 * unbind can remove their click listeners. unbind may run only once.
 */
package com.gartelor.android_app.ui.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

/**
 * Binds the player list and wires the two add buttons; unbind clears the list field and detaches
 * the listeners again.
 */
public class PlayerManagementActivity_ViewBinding implements Unbinder {
  public PlayerManagementActivity target;

  public View viewAddPlayer;

  public View viewAddAIPlayer;

  @UiThread
  public PlayerManagementActivity_ViewBinding(PlayerManagementActivity target) {
    // With no root given, the activity's window decor view is searched, which covers the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerManagementActivity_ViewBinding(final PlayerManagementActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent, so a layout without these views fails at
    // binding time rather than later.
    target.playerManagementListView = Utils.findRequiredViewAsType(source, R.id.playerManagementListView, "field 'playerManagementListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_addPlayer, "method 'onAddPlayer'");
    viewAddPlayer = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a fast double tap
    // does not call onAddPlayer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addAIPlayer, "method 'onAddAIPlayer'");
    viewAddAIPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAIPlayer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerManagementActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerManagementListView = null;

    viewAddPlayer.setOnClickListener(null);
    viewAddPlayer = null;
    viewAddAIPlayer.setOnClickListener(null);
    viewAddAIPlayer = null;
  }
}
