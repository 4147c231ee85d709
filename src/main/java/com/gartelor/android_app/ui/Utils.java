/*
 * Static view helpers: converting dp to pixels with the context's display metrics, and finding a
 * view's bounds on screen.
 */
package com.gartelor.android_app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class Utils {

	/**
	 * Scales by display density, so 10 dp at density 2.0 gives 20.0 pixels.
	 */
	public static double dip2pixels(Context context, int dip){
		return TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				(float) dip,
				context.getResources().getDisplayMetrics()
				);
	}

	public static Rect locateView(View v){
		if (v == null) {
			return null;
		}
		int[] location = new int[2];
		try{
			v.getLocationOnScreen(location);
		}catch (NullPointerException npe){
			//Happens when the view doesn't exist on screen anymore.
			return null;
		}
		// The rectangle is in screen coordinates: the top-left corner from getLocationOnScreen
		// plus the view's current width and height.
		Rect location_rect = new Rect();
		location_rect.left = location[0];
		location_rect.top = location[1];
		location_rect.right = location_rect.left + v.getWidth();
		location_rect.bottom = location_rect.top + v.getHeight();
		return location_rect;
	}
}
