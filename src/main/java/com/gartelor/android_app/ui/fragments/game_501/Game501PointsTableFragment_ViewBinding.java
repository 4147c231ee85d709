/*
 * Binds the points table view of a Game501PointsTableFragment through ButterKnife when
 * constructed, and clears that binding on unbind.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartelor.android_app.R;

public class Game501PointsTableFragment_ViewBinding implements Unbinder {
    public Game501PointsTableFragment fragment;

    @UiThread
    public Game501PointsTableFragment_ViewBinding(Game501PointsTableFragment fragment, View source) {
        this.fragment = fragment;
        // Throws, naming pointsTable, if the source view lacks that id or the found view is not a
        // TableLayout.
        fragment.pointsTable = Utils.findRequiredViewAsType(source, R.id.pointsTable, "field 'pointsTable'", TableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Game501PointsTableFragment fragment = this.fragment;
        // A second unbind throws because the reference is nulled just below; the table field is
        // then cleared so the fragment keeps no stale view.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.pointsTable = null;
    }
}
