/*
 * When constructed, finds the gameStateTable TableLayout in the source view and sets it on the
 * fragment. unbind clears that field and drops the fragment reference, so a second unbind throws
 * instead of clearing again.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class RtcGameStateTableFragment_ViewBinding implements Unbinder {
    public RtcGameStateTableFragment fragment;

    @UiThread
    public RtcGameStateTableFragment_ViewBinding(RtcGameStateTableFragment fragment, View source) {
        this.fragment = fragment;
        // This throws if the view is missing or is not a TableLayout, so the layout must contain
        // R.id.gameStateTable.
        fragment.gameStateTable = Utils.findRequiredViewAsType(source, R.id.gameStateTable, "field 'gameStateTable'", TableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RtcGameStateTableFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.gameStateTable = null;
    }
}
