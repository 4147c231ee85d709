/*
 * Gives RtcFragment its container view on top of what the GameModeFragment binding already binds.
 * The super constructor runs first, so the inherited views are bound before container. unbind
 * clears container first and the inherited views last.
 */
package com.gartelor.android_app.ui.fragments.rtc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gartelor.android_app.R;
import com.gartelor.android_app.ui.fragments.GameModeFragment_ViewBinding;

public class RtcFragment_ViewBinding extends GameModeFragment_ViewBinding {
	public RtcFragment target;

	@UiThread
	public RtcFragment_ViewBinding(RtcFragment target, View source) {
		super(target, source);

		this.target = target;

		// This throws if the source view has no R.id.container or if that view is not a
		// FrameLayout.
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		RtcFragment target = this.target;
		if (target == null) {
			// Unbinding a second time fails here, because target was set to null by the first
			// unbind.
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.container = null;
			super.unbind();
		}
	}
}
