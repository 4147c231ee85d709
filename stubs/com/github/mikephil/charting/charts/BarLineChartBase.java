// Stand-in for MPAndroidChart's BarLineChartBase (chart library): x/y charts, drawn at full extent with
// the y labels on the left and the x labels below; zooming is not offered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int gridBackgroundColor;
    // The value range of the last draw and the box it maps to.
    protected float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    /**
     * The right axis is kept but never drawn here, unlike the library, which draws a right y axis
     * by default.
     */
    public YAxis getAxisRight() { return axisRight; }
    /**
     * The colour is only stored here; the library fills the grid area with it when grid background
     * drawing is turned on.
     */
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }

    /** The chart always shows all of its data. */
    public boolean isFullyZoomedOut() {
        // Always true here, since this stub has no zoom; the library gives false once the view has
        // been zoomed in.
        return true;
    }

    /** Half the width an entry takes on the x axis. */
    protected float xPad() {
        return 0;
    }

    protected float px(float x) { return left + (x - xMin) / (xMax - xMin) * (right - left); }
    protected float py(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }

    @Override
    protected void drawChart(Canvas canvas, float l, float t, float r, float b) {
        xMin = Float.MAX_VALUE; xMax = -Float.MAX_VALUE; yMin = 0; yMax = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY()) || Float.isInfinite(e.getY())) continue;
                xMin = Math.min(xMin, e.getX() - xPad());
                xMax = Math.max(xMax, e.getX() + xPad());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (xMax - xMin < 1e-3f) { xMin -= 0.5f; xMax += 0.5f; }
        if (yMax - yMin < 1e-3f) yMax = yMin + 1;
        XAxis xAxis = getXAxis();
        float textSize = axisLeft.getTextSize() * density;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        float labelWidth = 0;
        // The y axis always gets five labels here, whatever its label count, where the library
        // spaces its labels by that count.
        for (int i = 0; i <= 4; i++) labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(yMin + (yMax - yMin) * i / 4)));
        left = l + (axisLeft.isEnabled() ? labelWidth + 4 * density : 0);
        top = t + textSize;
        right = r - textSize;
        bottom = b - (xAxis.isEnabled() ? textSize * 1.6f : 0);
        if (right <= left || bottom <= top) return;
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                float v = yMin + (yMax - yMin) * i / 4;
                canvas.drawText(axisLeft.getFormattedLabel(v), left - 2 * density, py(v) + textSize / 3, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float shift = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0;
            float step = Math.max(xAxis.getGranularity(), (float) Math.ceil((xMax - xMin) / Math.max(1, xAxis.getLabelCount())));
            for (float v = (float) Math.floor(xMin); v <= xMax; v += step) {
                if (v + shift >= xMin) canvas.drawText(xAxis.getFormattedLabel(v), px(v + shift), bottom + textSize * 1.2f, paint);
            }
            paint.setTextAlign(Paint.Align.LEFT);
        }
        paint.setColor(axisLeft.getTextColor());
        paint.setStrokeWidth(density);
        // Only the two axis lines are drawn here; the library also draws grid lines by default.
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        drawData(canvas);
    }

    /** Draws the visible data sets, using px and py. */
    protected abstract void drawData(Canvas canvas);
}
