// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int gradientStart, gradientEnd;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public void setGradientColor(int startColor, int endColor) { gradientStart = startColor; gradientEnd = endColor; }
    public int getGradientStart() { return gradientStart == 0 && gradientEnd == 0 ? getColor() : gradientStart; }
    public int getGradientEnd() { return gradientStart == 0 && gradientEnd == 0 ? getColor() : gradientEnd; }
}
