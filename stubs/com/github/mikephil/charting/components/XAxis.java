// Stand-in for MPAndroidChart's XAxis (chart library); its labels are always drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    /**
     * Ignored here; the library's default is TOP.
     */
    public void setPosition(XAxisPosition position) { }
}
