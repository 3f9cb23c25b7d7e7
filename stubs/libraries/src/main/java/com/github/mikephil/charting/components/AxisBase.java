// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    private float granularity = 1f, axisMinimum, axisMaximum;
    private int labelCount = 6;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public int getLabelCount() { return labelCount; }
    /**
     * Kept as given; MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
}
