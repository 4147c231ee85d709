// Stand-in for MPAndroidChart's Chart (chart library): a plain View that keeps its data and draws it
// simply, with a one-row legend on top; no animation, touch gestures or highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }

    /** The entries are read afresh at each draw, so nothing is recomputed here. */
    public void notifyDataSetChanged() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing at all is drawn here, while the library shows its no-data text
        // instead.
        if (mData == null) return;
        // The legend takes a row above the chart here; the library's default legend sits at the
        // bottom left.
        float top = getPaddingTop() + (legend.isEnabled() ? drawLegend(canvas) : 0);
        drawChart(canvas, getPaddingLeft(), top, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /** Draws the data inside the given box. */
    protected abstract void drawChart(Canvas canvas, float left, float top, float right, float bottom);

    /** The legend entries: the custom ones, else one per labelled data set or stack. */
    private List<LegendEntry> legendEntries() {
        if (legend.getCustom() != null) return legend.getCustom();
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String[] labels = set instanceof BarDataSet ? ((BarDataSet) set).getStackLabels() : new String[0];
            if (labels.length == 0) labels = new String[] {set.getLabel()};
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] == null || labels[i].isEmpty()) continue;
                LegendEntry e = new LegendEntry();
                e.label = labels[i];
                e.formColor = set.getColor(i);
                entries.add(e);
            }
        }
        return entries;
    }

    /** Draws the legend in one row and returns its height. */
    private float drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legendEntries();
        if (entries.isEmpty()) return 0;
        float size = legend.getTextSize() * density;
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);
        float x = getPaddingLeft() + size / 2;
        float y = getPaddingTop() + size;
        for (LegendEntry e : entries) {
            paint.setColor(e.formColor);
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
            x += size * 1.2f;
            paint.setColor(legend.getTextColor());
            canvas.drawText(e.label, x, y, paint);
            x += paint.measureText(e.label) + legend.getXEntrySpace() * density;
        }
        return size * 1.6f;
    }

    /** Draws a data set's value above the given point when the set asks for values. */
    protected void drawValue(Canvas canvas, IDataSet<?> set, float value, float x, float y) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(value == Math.rint(value) ? Integer.toString((int) value) : String.format("%.1f", value), x, y - 2 * density, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
