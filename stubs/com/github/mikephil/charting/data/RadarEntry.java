// Stand-in for MPAndroidChart's RadarEntry (chart library): one spoke's value; spokes follow entry order.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0, value);
    }
}
