/*
 * Looks up the pager and tab views of a Game501Activity by id, stores them in its fields, and
 * clears them again on unbind. The binding keeps a reference to the activity until unbind runs,
 * and uses that reference to detect a repeated call.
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

/**
 * Finds and assigns the pager and tabs views for Game501Activity.
 */
public class Game501Activity_ViewBinding implements Unbinder
{
	public Game501Activity activity;

	@UiThread
	public Game501Activity_ViewBinding(Game501Activity target)
	{
		// Without an explicit root view, the window's decor view is searched.
		this(
				target,
				target
						.getWindow()
						.getDecorView()
		);
	}

	/**
	 * The fields are assigned in this order, so a missing tabs view throws after pager has already
	 * been set.
	 */
	@UiThread
	public Game501Activity_ViewBinding(Game501Activity target, View source)
	{
		this.activity = target;

		// Throws if the view is missing or of the wrong type.
		target.pager = Utils.findRequiredViewAsType(
				source,
				R.id.game501pager,
				"field 'pager'",
				ViewPager.class
		);
		target.tabs = Utils.findRequiredViewAsType(
				source,
				R.id.game501tabs,
				"field 'tabs'",
				TabLayout.class
		);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		Game501Activity target = this.activity;

		// unbind may run only once; a second call throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// The binding drops its own reference before the view fields are cleared, so it no
			// longer holds the activity.
			this.activity = null;

			target.pager = null;
			target.tabs = null;
		}
	}
}
