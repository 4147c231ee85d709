// Stand-in for MPAndroidChart's LineChart (chart library): each visible data set is a line through its
// entries in its colour, dashed if asked, with optional circles at the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            // The line width is fixed at 2 dp here, where the library's line data set has its own
            // settable width.
            paint.setStrokeWidth(2 * density);
            paint.setPathEffect(lineSet != null ? lineSet.getDashPathEffect() : null);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (lineSet == null || lineSet.isDrawCirclesEnabled()) {
                    // Circles take the line's colour here, while the library uses the data set's
                    // separate circle colours.
                    paint.setColor(set.getColor(0));
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
                }
                drawValue(canvas, set, e.getY(), px(e.getX()), py(e.getY()));
            }
        }
    }
}
