// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleXEnabled = true, scaleYEnabled = true, dragEnabled = true, pinchZoom, highlightPerDrag = true;
    private float scaleX = 1f, scaleY = 1f, visibleXRangeMaximum = Float.MAX_VALUE, visibleXRangeMinimum, lowestVisibleX;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public void setScaleMinima(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public void setVisibleXRangeMinimum(float range) { visibleXRangeMinimum = range; }
    public float getLowestVisibleX() { return lowestVisibleX; }
    public void moveViewToX(float xValue) { lowestVisibleX = xValue; invalidate(); }
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { moveViewToX(xValue); }
}
