/*
 * Binds the icon and name views of a game player list row: the constructor finds both by id in the
 * row view and stores them on the holder, failing if either is missing, and unbind clears them. A
 * second unbind throws, because target is already null.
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

public class GamePlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GamePlayerAdapter.ViewHolder target;

    @UiThread
    public GamePlayerAdapter$ViewHolder_ViewBinding(GamePlayerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GamePlayerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileIcon = null;
        target.name = null;
    }
}
