/*
 * Binds GameModeFragment's root field to the FrameLayout with id root inside the given view, and
 * clears it again on unbind.
 */
package com.gartelor.android_app.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class GameModeFragment_ViewBinding implements Unbinder {
  public GameModeFragment target;

  @UiThread
  public GameModeFragment_ViewBinding(GameModeFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameModeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
