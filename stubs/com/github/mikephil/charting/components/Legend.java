// Stand-in for MPAndroidChart's Legend (chart library): its entries come from the data sets unless set by setCustom.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE, LINE }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private List<LegendEntry> custom;
    private float xEntrySpace = 6f;

    /**
     * These setters do nothing here; the library places and lays out the legend by them.
     */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) { }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { }
    public void setOrientation(LegendOrientation orientation) { }
    public void setDrawInside(boolean inside) { }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setYEntrySpace(float space) { }
    public void setCustom(List<LegendEntry> entries) { custom = entries; }
    public List<LegendEntry> getCustom() { return custom; }
}
