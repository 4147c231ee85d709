/*
 * Binds the four views of one achievement stage row into an
 * AchievementsAdapter.AchievementStageViewHolder and later releases them. The constructor looks
 * each view up by id in the given source view and stores it in the holder. unbind clears those
 * holder fields and drops the holder reference, and it may run only once.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class AchievementsAdapter$AchievementStageViewHolder_ViewBinding implements Unbinder {
  public AchievementsAdapter.AchievementStageViewHolder target;

  @UiThread
  public AchievementsAdapter$AchievementStageViewHolder_ViewBinding(
      AchievementsAdapter.AchievementStageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the stage layout
    // must contain all four views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.shortDescription, "field 'shortDescription'", TextView.class);
    target.longDescription = Utils.findRequiredViewAsType(source, R.id.longDescription, "field 'longDescription'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsAdapter.AchievementStageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.shortDescription = null;
    target.longDescription = null;
    target.progress = null;
  }
}
