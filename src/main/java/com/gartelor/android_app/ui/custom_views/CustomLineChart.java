package com.gartelor.android_app.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Line chart that keeps hold of the drag while zoomed in, so scrolling parents do not steal the
 * gesture.
 */
public class CustomLineChart extends LineChart {

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // TOUCH EVENT CONFLICT

        if (!isFullyZoomedOut()) {
            // if user has zoomed in then force the parent view to not intercept the touch
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // The result is ignored and true is returned, so this view always takes the whole gesture,
        // even fully zoomed out.
        super.onTouchEvent(me);

        return true;
    }
}
