/*
 * Binds the two views of a draggable player row: the constructor finds profileIcon and playerName
 * by id in the row view and stores them on the holder, and unbind clears them again.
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

public class DraggableGamePlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DraggableGamePlayerAdapter.ViewHolder target;

    @UiThread
    public DraggableGamePlayerAdapter$ViewHolder_ViewBinding(DraggableGamePlayerAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with this field name when the id is absent, so a layout
        // lacking either view fails at bind time.
        target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraggableGamePlayerAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileIcon = null;
        target.playerName = null;
    }
}
