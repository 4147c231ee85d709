// Stand-in for MPAndroidChart's RadarChart (chart library): a web of one spoke per entry, labelled by the
// x axis formatter, and each data set as a polygon in its colour; it does not rotate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getYAxis() { return yAxis; }
    public void setWebLineWidth(float width) { webLineWidth = width; }
    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }
    public void setWebColor(int color) { webColor = color; }
    public void setWebColorInner(int color) { webColorInner = color; }
    public void setWebAlpha(int alpha) { webAlpha = alpha; }
    /**
     * Ignored: this chart never rotates, while the library's radar chart turns by touch when
     * rotation is enabled, as it is by default.
     */
    public void setRotationEnabled(boolean enabled) { }

    @Override
    protected void drawChart(Canvas canvas, float l, float t, float r, float b) {
        int n = 0;
        float max = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            n = Math.max(n, set.getEntryCount());
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        if (n == 0) return;
        if (max <= 0) max = 1;
        float textSize = getXAxis().getTextSize() * density;
        float cx = (l + r) / 2, cy = (t + b) / 2;
        float radius = Math.min(r - l, b - t) / 2 - textSize * 1.5f;
        if (radius <= 0) return;
        paint.setStyle(Paint.Style.STROKE);
        // Always four rings here, where the library draws one ring per y-axis label.
        for (int ring = 1; ring <= 4; ring++) {
            paint.setColor(webColorInner);
            paint.setAlpha(webAlpha);
            paint.setStrokeWidth(webLineWidthInner * density);
            canvas.drawPath(polygon(n, cx, cy, radius * ring / 4, null, 0), paint);
        }
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, cx + dx(i, n, radius), cy + dy(i, n, radius), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (getXAxis().isEnabled()) {
            paint.setColor(getXAxis().getTextColor());
            for (int i = 0; i < n; i++) {
                float lr = radius + textSize;
                canvas.drawText(getXAxis().getFormattedLabel(i), cx + dx(i, n, lr), cy + dy(i, n, lr) + textSize / 3, paint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            paint.setColor(yAxis.getTextColor());
            for (int ring = 1; ring <= 4; ring++) {
                canvas.drawText(yAxis.getFormattedLabel(max * ring / 4), cx, cy - radius * ring / 4, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        for (IRadarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            Path path = polygon(set.getEntryCount(), cx, cy, radius, set, max);
            if (set instanceof RadarDataSet && ((RadarDataSet) set).isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the set's line colour here, while the library uses the data set's
                // separate fill colour.
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(2 * density);
            canvas.drawPath(path, paint);
        }
    }

    /** The closed path through n spokes at the set's values, or at the given radius when set is null. */
    private Path polygon(int n, float cx, float cy, float radius, IRadarDataSet set, float max) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float rr = set == null ? radius : radius * set.getEntryForIndex(i).getY() / max;
            if (i == 0) path.moveTo(cx + dx(i, n, rr), cy + dy(i, n, rr));
            else path.lineTo(cx + dx(i, n, rr), cy + dy(i, n, rr));
        }
        path.close();
        return path;
    }

    // Spoke i of n points up for i = 0 and goes clockwise.
    private static float dx(int i, int n, float r) { return (float) (r * Math.sin(2 * Math.PI * i / n)); }
    private static float dy(int i, int n, float r) { return (float) (-r * Math.cos(2 * Math.PI * i / n)); }
}
