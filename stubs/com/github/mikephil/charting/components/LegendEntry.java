// Stand-in for MPAndroidChart's LegendEntry (chart library): one legend line, a coloured form and a label.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    /**
     * Never read: Chart always draws a square.
     */
    public Legend.LegendForm form = Legend.LegendForm.SQUARE;
    public int formColor;

    public LegendEntry() {
    }
}
