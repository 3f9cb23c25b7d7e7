// Part of the MPAndroidChart stand-in (not served): a plain View that keeps the data and settings it is given; the renderer is not rebuilt.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private OnChartGestureListener gestureListener;
    private boolean highlightPerTap = true;
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected final float[] viewPortOffsets = new float[4];

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; notifyDataSetChanged(); }
    /**
     * Only redraws; MPAndroidChart also recomputes its axes and offsets here.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    /**
     * Stored but never read: this view handles no touches, so the gesture listener is never
     * called.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    /**
     * Kept as given, while MPAndroidChart clamps it to the range 0 to 0.999.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    /** Drawn at once, without animation. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left; viewPortOffsets[1] = top; viewPortOffsets[2] = right; viewPortOffsets[3] = bottom;
    }
}
