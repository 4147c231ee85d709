/*
 * Butter Knife binding for RtcGameActivity: the constructor looks up the ViewPager and TabLayout
 * by id under the given root and stores them in the activity, and unbind clears them again.
 */
package com.gartelor.android_app.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartelor.android_app.R;

public class RtcGameActivity_ViewBinding implements Unbinder
{
	public RtcGameActivity activity;

	@UiThread
	public RtcGameActivity_ViewBinding(RtcGameActivity target)
	{
		// Without an explicit root, the window's decor view is searched, so the activity's content
		// must already be set.
		this(
				target,
				target
						.getWindow()
						.getDecorView()
		);
	}

	@UiThread
	public RtcGameActivity_ViewBinding(RtcGameActivity target, View source)
	{
		this.activity = target;

		target.pager = Utils.findRequiredViewAsType(
				source,
				R.id.rtcpager,
				"field 'pager'",
				ViewPager.class
		);
		target.tabs = Utils.findRequiredViewAsType(
				source,
				R.id.rtctabs,
				"field 'tabs'",
				TabLayout.class
		);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		RtcGameActivity target = this.activity;

		if (target == null) {
			// unbind works once; activity is cleared first, so a second call ends up here.
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.activity = null;

			target.pager = null;
			target.tabs = null;
		}
	}
}
