// Stand-in for MPAndroidChart's BarChart (chart library): each entry is a filled bar from zero, in its
// data set's colour; a stacked entry stacks one colour per value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return mData;
    }

    /** The x axis always spans the bars fully. */
    public void setFitBars(boolean enabled) {
    }

    /**
     * Moves the n-th entry of every data set into the n-th group, side by side: groups start at fromX
     * and are sets × (bar width + barSpace) + groupSpace wide.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this throws a NullPointerException, and notifyDataSetChanged is never
        // called; MPAndroidChart throws a RuntimeException asking for data, and notifies the chart
        // after grouping.
        List<IBarDataSet> sets = mData.getDataSets();
        float width = mData.getBarWidth();
        float groupWidth = sets.size() * (width + barSpace) + groupSpace;
        for (int k = 0; k < sets.size(); k++) {
            IBarDataSet set = sets.get(k);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2 + k * (width + barSpace) + barSpace / 2 + width / 2);
            }
        }
    }

    @Override
    protected float xPad() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        float half = mData.getBarWidth() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY()) || Float.isInfinite(e.getY())) continue;
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[] {e.getY()};
                // Each value stacks on the running sum, negatives included; MPAndroidChart stacks
                // negative values downward from zero, apart from the positive ones.
                float base = 0;
                for (int k = 0; k < vals.length; k++) {
                    paint.setColor(set.getColor(k));
                    canvas.drawRect(px(e.getX() - half), py(Math.max(base, base + vals[k])), px(e.getX() + half), py(Math.min(base, base + vals[k])), paint);
                    base += vals[k];
                }
                drawValue(canvas, set, e.getY(), px(e.getX()), py(Math.max(0, e.getY())));
            }
        }
    }
}
