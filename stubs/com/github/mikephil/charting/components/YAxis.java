// Stand-in for MPAndroidChart's YAxis (chart library).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
