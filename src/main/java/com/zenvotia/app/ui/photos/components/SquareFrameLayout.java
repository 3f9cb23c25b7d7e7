/*
 * Measures the frame by passing its width spec as both the width and height spec, so the height
 * follows the same constraint as the width.
 */
package com.zenvotia.app.ui.photos.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // Note: Forms a square.
    }
}
