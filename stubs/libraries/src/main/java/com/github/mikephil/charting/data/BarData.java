// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { super(dataSets); }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
}
