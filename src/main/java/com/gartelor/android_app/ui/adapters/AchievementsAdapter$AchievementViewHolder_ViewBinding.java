/*
 * Binds the stages container of an achievement row into an
 * AchievementsAdapter.AchievementViewHolder by looking it up by id in the source view, and unbind
 * nulls that field again; a second unbind throws because the target is already cleared.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class AchievementsAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  public AchievementsAdapter.AchievementViewHolder target;

  @UiThread
  public AchievementsAdapter$AchievementViewHolder_ViewBinding(
      AchievementsAdapter.AchievementViewHolder target, View source) {
    this.target = target;

    // The view is found by the id stages_container but stored in the field named root.
    target.root = Utils.findRequiredViewAsType(source, R.id.stages_container, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsAdapter.AchievementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
