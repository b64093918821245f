// Stand-in for MPAndroidChart (not served here): a y-axis of the chart; it keeps what the app sets.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
