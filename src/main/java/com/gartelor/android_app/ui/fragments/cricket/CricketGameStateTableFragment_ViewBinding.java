/*
 * Binds the fragment's gameStateTable to the R.id.gameStateTable TableLayout and undoes that on
 * unbind; findRequiredViewAsType throws IllegalStateException when the id is missing or the view
 * has another type.
 */
package com.gartelor.android_app.ui.fragments.cricket;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class CricketGameStateTableFragment_ViewBinding implements Unbinder {
    public CricketGameStateTableFragment fragment;

    @UiThread
    public CricketGameStateTableFragment_ViewBinding(CricketGameStateTableFragment fragment, View source) {
        this.fragment = fragment;
        fragment.gameStateTable = Utils.findRequiredViewAsType(source, R.id.gameStateTable, "field 'gameStateTable'", TableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CricketGameStateTableFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.gameStateTable = null;
    }
}
