/*
 * Binds the four TextViews of a GameStatisticsAdapter.ViewHolder by id from the row view, and
 * clears them again. ButterKnife.bind in that holder's constructor finds this class by its name.
 * Construction fails if any of the ids is missing from source. unbind may run once: it sets target
 * to null, so a second call throws.
 */
package com.gartelor.android_app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class GameStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameStatisticsAdapter.ViewHolder target;

  @UiThread
  public GameStatisticsAdapter$ViewHolder_ViewBinding(GameStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.game_type = Utils.findRequiredViewAsType(source, R.id.game_type, "field 'game_type'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.players = Utils.findRequiredViewAsType(source, R.id.players, "field 'players'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_type = null;
    target.result = null;
    target.players = null;
    target.time = null;
  }
}
