// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given and draws
// them plainly (a line through each line data set, a bar per bar entry); MPAndroidChart's renderers are not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleXEnabled = true, scaleYEnabled = true, dragEnabled = true, pinchZoom, highlightPerDrag = true;
    /**
     * Zoom, visible-range and drag settings are only stored here; onDraw never reads them, unlike
     * MPAndroidChart, which applies them to the view port.
     */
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
    /**
     * lowestVisibleX is just the last value given here (0 before any call), and drawing still
     * starts at x 0, whereas MPAndroidChart scrolls the view port and reads that edge back from
     * it.
     */
    public void moveViewToX(float xValue) { lowestVisibleX = xValue; invalidate(); }
    /**
     * Jumps at once and ignores yValue, axis and duration, where MPAndroidChart animates the move.
     */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) { moveViewToX(xValue); }

    /**
     * x from 0 to the largest x across the width, y from 0 to the left axis maximum (or the largest y) up the height,
     * both within the view port offsets; bars (4 dp wide) in their gradient colours, lines in the data set's colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        T data = getData();
        if (data == null) return;
        float xMax = 0, yMax = axisLeft.getAxisMaximum();
        for (DataSet<?> set : data.getDataSets()) { xMax = Math.max(xMax, set.getXMax()); yMax = Math.max(yMax, set.getYMax()); }
        float left = viewPortOffsets[0], top = viewPortOffsets[1];
        float width = getWidth() - left - viewPortOffsets[2], bottom = getHeight() - viewPortOffsets[3];
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2 * density);
        for (DataSet<?> set : data.getDataSets()) {
            boolean bars = set instanceof BarDataSet;
            paint.setStyle(bars ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setShader(bars ? new LinearGradient(0, top, 0, bottom, ((BarDataSet) set).getGradientStart(), ((BarDataSet) set).getGradientEnd(), Shader.TileMode.CLAMP) : null);
            Path line = new Path();
            for (Entry e : set.getValues()) {
                float x = left + (xMax > 0 ? e.getX() / xMax : 0.5f) * width, y = bottom - (yMax > 0 ? e.getY() / yMax : 0) * (bottom - top);
                if (bars) canvas.drawRect(x - 2 * density, y, x + 2 * density, bottom, paint);
                else if (line.isEmpty()) line.moveTo(x, y);
                else line.lineTo(x, y);
            }
            canvas.drawPath(line, paint);
        }
    }
}
