package com.zenvotia.app.ui.main.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

// Toolbar that does not consume touch events, so they pass through to the views below.
public class PassThroughToolbar extends Toolbar {

    public PassThroughToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also skips Toolbar's own touch handling, so no gesture ever starts here.
        return false;
    }
}
