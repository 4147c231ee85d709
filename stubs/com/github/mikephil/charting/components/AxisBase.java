// Stand-in for MPAndroidChart's AxisBase (chart library): an axis and how its labels are made.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected float granularity = 1f;
    protected IAxisValueFormatter formatter;
    protected boolean centerAxisLabels;
    protected int labelCount = 6;
    protected boolean drawLabels = true;

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setValueFormatter(IAxisValueFormatter formatter) { this.formatter = formatter; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setLabelCount(int count) { labelCount = count; }
    /**
     * The force flag is ignored here; in the library it makes exactly count evenly spaced labels.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public float getGranularity() { return granularity; }

    /** The label for a value: the formatter's, else the value with at most one decimal. */
    public String getFormattedLabel(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        return value == Math.rint(value) ? Integer.toString((int) value) : String.format("%.1f", value);
    }
}
