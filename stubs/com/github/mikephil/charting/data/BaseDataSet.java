// Stand-in for MPAndroidChart's BaseDataSet (chart library): entries, label, colours and value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private boolean visible = true;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public BaseDataSet(List<T> entries, String label) {
        // A null list is kept as given here, so later calls throw; the library's DataSet puts an
        // empty list in its place.
        this.entries = entries;
        this.label = label;
    }

    @Override public void clear() { entries.clear(); }
    @Override public boolean addEntry(T e) { return entries.add(e); }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public T getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor(int index) { return colors[index % colors.length]; }
    @Override public String getLabel() { return label; }
    @Override public boolean isVisible() { return visible; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public float getValueTextSize() { return valueTextSize; }

    public void setColor(int color) { colors = new int[] {color}; }
    public void setColors(int... colors) { this.colors = colors; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTextSize(float size) { valueTextSize = size; }
}
