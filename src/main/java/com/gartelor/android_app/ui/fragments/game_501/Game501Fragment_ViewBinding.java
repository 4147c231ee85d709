/*
 * ButterKnife binding that first lets the parent binding bind its views, then looks up the root
 * and container frame layouts in the inflated view, and clears them again on unbind.
 */
package com.gartelor.android_app.ui.fragments.game_501;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.fragments.GameModeFragment_ViewBinding;

public class Game501Fragment_ViewBinding extends GameModeFragment_ViewBinding {
	public Game501Fragment target;

	@UiThread
	public Game501Fragment_ViewBinding(Game501Fragment target, View source) {
		super(target, source);

		this.target = target;

		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		Game501Fragment target = this.target;
		// A second unbind throws, because the first one sets target to null before it clears the
		// fields.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.root = null;
			target.container = null;
			super.unbind();
		}
	}
}
